package app.ads;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadFailedListener extends c.e.b.d.a.c_2 {
      @Override
      public void r(c.e.b.d.a.o loadAdError) {
            Intrinsics.checkParameterIsNotNull(loadAdError, "loadAdError");
            // The callback, if any, receives loadAdError.b, the same text logged first.
            Log.e("Add Failed", loadAdError.b + "-ECode " + loadAdError.a);
            if (this.callback != null) {
                  Function1 listener = this.callback;

                  Unit unit = (Unit)listener.invoke(loadAdError.b);
            }

      }

      public AdLoadFailedListener(Function1 callback) {
            super();
            this.callback = callback;
      }

      public final Function1 callback;
}
