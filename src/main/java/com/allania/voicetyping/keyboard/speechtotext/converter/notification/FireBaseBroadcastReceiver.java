package com.allania.voicetyping.keyboard.speechtotext.converter.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import k.s.b.g_2;

public final class FireBaseBroadcastReceiver extends BroadcastReceiver {
    /**
     * Same private "preferenceName" file that onReceive writes, so its callers read the
     * stored notification.
     */
    public static final SharedPreferences getPreferences(Context context) {
        g_2.f(context, "$this$getPref");
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferenceName", 0);
        g_2.b(sharedPreferences, "getSharedPreferences(Con…me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        g_2.f(context, "context");
        g_2.f(intent, "intent");
        Bundle extras = intent.getExtras();
        // Without extras nothing is written, and earlier stored values stay unchanged.
        if (extras != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("preferenceName", 0);
            g_2.b(sharedPreferences, "context.getSharedPrefere…e,  Context.MODE_PRIVATE)");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Log.e("Notification Data Wrong", "e.toString()");
            try {
                edit.putString("title", extras.getString("title"));
                // The "body" extra is stored under the key "detail", so readers must use "detail".
                edit.putString("detail", extras.getString("body"));
                edit.putBoolean("notification", true);
                edit.putBoolean("isOpenNotification", true);
                // apply writes asynchronously, so onReceive can return before the data reaches
                // disk.
                edit.apply();
            } catch (Exception e) {
                Log.e("Notification Data Wrong", e.toString());
            }
        }
    }
}
