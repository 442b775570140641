/*
 * Wraps private SharedPreferences access on the stored context. Strings go to the file VoiceShare,
 * while putBoolean and putInt write to the file preferenceName. Values are therefore split across
 * two files, and getString sees only the string file.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public  Context appContext;

    public PreferenceStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.appContext = context;
    }

    public final String getString(String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(defaultValue, "default");
        // The file is looked up again on every call rather than cached.
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("VoiceShare", Context.MODE_PRIVATE);
        // Asserts that the lookup returned an object; the message text is used only if that check
        // fails.
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026 Constant.preferenceMode)");
        String value = sharedPreferences.getString(key, defaultValue);
        // Returns defaultValue when the key is absent, and this extra null check keeps the result
        // non-null.
        return value != null ? value : defaultValue;
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkParameterIsNotNull(key, "key");

        // Writes to preferenceName, not VoiceShare, so getString cannot read what this stores.
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("preferenceName", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026 Constant.preferenceMode)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        edit.apply();
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("preferenceName", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026 Constant.preferenceMode)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public final void putString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // A null value is rejected, so this method cannot be used to remove a key.
        Intrinsics.checkParameterIsNotNull(value, "value");

        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("VoiceShare", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026 Constant.preferenceMode)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }


}
