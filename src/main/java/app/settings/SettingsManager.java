/*
 * Holds app settings in two scopes. Per-instance state covers the context, TTS helper, billing and
 * subscription flags, language name and voice code. Static values are shared by every instance:
 * speech rates, language strings and subscription SKUs. The static language setters forward to the
 * companion object, which rejects null before writing the static field. Static initialization
 * builds the SKU list before any instance exists.
 */
package app.settings;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsManager {

    public static final SettingsManager.SettingsCompanion companion = new  SettingsManager.SettingsCompanion(null);

    public final Context appContext;
    /**
     * Null until assigned from outside; forSpeakAndSave throws while it is unset.
     */
    public TtsService myts;
    public boolean isBillingReady;


    public boolean isInitialized;
    public boolean isPremium;
    public boolean isSubscribed;

    public  String languageName;
    public static final List<String> subscriptionSkus;

    /**
     * Points at the same list object as subscriptionSkus, not a copy.
     */
    public static final List<String> defaultSubscriptionSkus;
    public  String voiceCode;

    public boolean isAdShown;

    /**
     * Both rates are static, so changing either affects every instance; the defaults are 1.0 and
     * 0.7.
     */
    public static  float speechRate = 1.0F;

    public static  float slowSpeechRate = 0.7F;

    /**
     * These four start empty rather than null and change only through the static setters or direct
     * assignment.
     */
    public static  String inputLanguage = "";

    public static  String outputLanguage = "";

    public static  String selectedLanguage = "";

    public static  String selectedLanguageCode = "";

    /**
     * languageName and voiceCode start as empty strings; myts and the flags keep their defaults.
     */
    public SettingsManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.appContext = context;
        this.languageName = "";
        this.voiceCode = "";
    }

    /**
     * If myts was never set, this never returns a helper. If
     * throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException.
     */
    public final TtsService forSpeakAndSave() {
        TtsService helper = this.myts;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myts");
            throw null;
        }

        return helper;
    }

    static {


        subscriptionSkus = CollectionsKt.listOf(new String[]{"sku_vs_itech_monthlysub", "sku_annualsub_vs_itech"});
        defaultSubscriptionSkus = subscriptionSkus;
    }

    /**
     * Each static setter forwards to the companion, which throws on null before storing.
     */
    public static void setInputLanguage(String value) { companion.setInputLanguage(value); }
    public static void setOutputLanguage(String value) { companion.setOutputLanguage(value); }
    public static void setSelectedLanguage(String value) { companion.setSelectedLanguage(value); }
    public static void setSelectedLanguageCode(String value) { companion.setSelectedLanguageCode(value); }

    public static final class SettingsCompanion {

        /**
         * The argument is ignored; the one call here passes null.
         */
        public SettingsCompanion(DefaultConstructorMarker marker) {

        }

        public final void setInputLanguage(String value) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            SettingsManager.inputLanguage = value;
        }

        public final void setOutputLanguage(String value) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            SettingsManager.outputLanguage = value;
        }

        public final void setSelectedLanguage(String value) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            SettingsManager.selectedLanguage = value;
        }

        public final void setSelectedLanguageCode(String value) {
            Intrinsics.checkParameterIsNotNull(value, "<set-?>");
            SettingsManager.selectedLanguageCode = value;
        }

    }
}
