package app.ads;

import android.util.Log;

import k.s.b.g_2;

public final class AdLoadFailedListener extends c.e.b.d.a.c_2 {
      @Override
      public void r(c.e.b.d.a.o loadAdError) {
            g_2.f(loadAdError, "loadAdError");
            // The callback, if any, receives loadAdError.b, the same text logged first.
            Log.e("Add Failed", loadAdError.b + "-ECode " + loadAdError.a);
            if (this.callback != null) {
                  k.s.a.l_2 listener = this.callback;

                  k.n_2 unit = (k.n_2)listener.g(loadAdError.b);
            }

      }

      public AdLoadFailedListener(k.s.a.l_2 callback) {
            super();
            this.callback = callback;
      }

      public final k.s.a.l_2 callback;
}
