/*
 * Two static helpers: one opens the app's private "mySharedPrefs" preferences file, the other
 * reports whether the device has a connected active network.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AdUtilsKt {
    public static final SharedPreferences getMyPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // MODE_PRIVATE restricts the file to this app, and every caller that uses this name reads
        // and writes the same file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "getSharedPreferences(\"my…s\", Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean flag;
        check:
        {
            // flag starts false, so every exit from the labeled block other than the connected
            // case reports no connection.
            flag = false;
            try {
                // Any exception inside the try is caught and gives false, including the
                // NullPointerException from a null context or a null service.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager.getActiveNetworkInfo() != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                    if (networkInfo.isConnected()) {

                        flag = true;
                        break check;
                    }
                    break check;
                }
            } catch (Exception exception) {
                // Any failure is treated as no connection
            }
        }

        return flag;
    }
}
