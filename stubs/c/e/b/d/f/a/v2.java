// Stand-in for Google Mobile Ads: the internal native-ad options parcel. Options only matter to a
// served ad, so none is kept.
package c.e.b.d.f.a;

public final class v2 {
    public v2(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, s videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
