// Stand-in for Google Mobile Ads: LoadAdError. Every load here ends in the no-fill error, code 3,
// "No fill.".
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
