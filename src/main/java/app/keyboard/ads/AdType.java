/*
 * Kinds of ad, passed to AdLoadCallback to say which one finished loading.
 */
package app.keyboard.ads;

public enum AdType {
    ADMOB_BANNER,
    ADMOB_NATIVE,
    ADMOB_INTERSTITIAL,
    FACEBOOK_NATIVE,
    FACEBOOK_INTERSTITIAL
}
