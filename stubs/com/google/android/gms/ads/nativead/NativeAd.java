// Stand-in for Google Mobile Ads: NativeAd, one type with the obfuscated native ad c0.b that the
// loaders deliver, so a delivered ad can be cast to it. No ad is served.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd extends c.e.b.d.a.c0.b {
    public abstract static class Image {
    }
}
