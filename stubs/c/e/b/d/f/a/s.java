// Stand-in for Google Mobile Ads: the internal video-options parcel.
package c.e.b.d.f.a;

import com.google.android.gms.ads.VideoOptions;

public final class s {
    public s(VideoOptions videoOptions) {
    }
}
