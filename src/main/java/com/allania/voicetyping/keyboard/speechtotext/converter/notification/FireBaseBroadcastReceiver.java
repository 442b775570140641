/*
 * Copies a broadcast's "title" and "body" extras into the private "preferenceName" preferences as
 * "title" and "detail", and sets the "notification" and "isOpenNotification" flags so readers of
 * that file, such as callers of getPreferences, can show the stored notification. A broadcast
 * without extras changes nothing.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class FireBaseBroadcastReceiver extends BroadcastReceiver {
    /**
     * Same private "preferenceName" file that onReceive writes, so its callers read the
     * stored notification.
     */
    public static final SharedPreferences getPreferences(Context context) {
        // Fails at once on a null context, before any preferences file is opened.
        Intrinsics.checkParameterIsNotNull(context, "$this$getPref");
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "getSharedPreferences(Con…me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // With no extras there is nothing to store, so values from an earlier broadcast stay as
        // they are.
        if (extras != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere…e,  Context.MODE_PRIVATE)");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Log.e("Notification Data Wrong", "e.toString()");
            try {
                // A missing extra gives null, and putString with null removes that key, so an
                // older title or detail does not survive.
                edit.putString("title", extras.getString("title"));
                edit.putString("detail", extras.getString("body"));
                // Both flags go into the same edit as the text, so they are written together with
                // it.
                edit.putBoolean("notification", true);
                edit.putBoolean("isOpenNotification", true);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so onReceive does not wait on storage.
                edit.apply();
            } catch (Exception e) {
                Log.e("Notification Data Wrong", e.toString());
            }
        }
    }
}
