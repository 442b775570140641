// Stand-in for Google Mobile Ads: AdSize (BANNER, INVALID, and whether a size is an anchored
// adaptive one). The size only matters to a served ad, so it is not kept.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
    }
}
