package app.ads;

import c.e.b.d.a.u;

/**
 * The builder runs once, when the class is first loaded.
 */
public final class AdConfig {
      public static final AdConfig INSTANCE;

      public static c.e.b.d.a.n_2 configuration;

      static {
            INSTANCE = null;

            u.a builder = new u.a();
            builder.a = true;
            builder.a();
      }


}
