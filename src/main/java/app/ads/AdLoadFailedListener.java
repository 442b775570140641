/*
 * Listens for a failed ad load, logs the error's message and numeric code under the "Add Failed"
 * tag, and passes the message on to an optional callback given at construction.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadFailedListener extends AdListener {
      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
            Intrinsics.checkParameterIsNotNull(loadAdError, "loadAdError");
            // The callback, if any, receives the error's message, the same text logged first.
            Log.e("Add Failed", loadAdError.getMessage() + "-ECode " + loadAdError.getCode());
            if (this.callback != null) {
                  this.callback.invoke(loadAdError.getMessage());
            }

      }

      /**
       * callback may be null, in which case a failure is only logged.
       */
      public AdLoadFailedListener(Function1 callback) {
            super();
            this.callback = callback;
      }

      public final Function1 callback;
}
