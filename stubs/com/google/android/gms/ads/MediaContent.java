// Stand-in for Google Mobile Ads: MediaContent, the media of a native ad. No ad is served.
package com.google.android.gms.ads;

public interface MediaContent {
}
