package app.settings;

import android.content.Context;

import java.util.List;

import k.s.b.e_2;
import k.s.b.g_2;

/**
 * The language and speech-rate fields are static, so every instance and the companion share one
 * copy per process.
 */
public final class SettingsManager {

    public static final SettingsManager.SettingsCompanion companion = new  SettingsManager.SettingsCompanion(null);

    public final Context appContext;
    public TtsService myts;
    public boolean isBillingReady;


    public boolean isInitialized;
    public boolean isPremium;
    public boolean isSubscribed;

    public  String languageName;
    public static final List<String> subscriptionSkus;

    public static final List<String> defaultSubscriptionSkus;
    public  String voiceCode;

    public boolean isAdShown;

    /**
     * slowSpeechRate is 0.7, which is 70% of the 1.0 default speechRate.
     */
    public static  float speechRate = 1.0F;

    public static  float slowSpeechRate = 0.7F;

    public static  String inputLanguage = "";

    public static  String outputLanguage = "";

    public static  String selectedLanguage = "";

    public static  String selectedLanguageCode = "";

    public SettingsManager(Context context) {
        g_2.f(context, "context");
        this.appContext = context;
        this.languageName = "";
        this.voiceCode = "";
    }

    /**
     * If myts was never set, this never returns a helper. If g_2.j returns, throw null
     * raises a NullPointerException.
     */
    public final TtsService forSpeakAndSave() {
        TtsService helper = this.myts;
        if (helper == null) {
            g_2.j("myts");
            throw null;
        }

        return helper;
    }

    static {


        subscriptionSkus = k.p.c_2.c(new String[]{"sku_vs_itech_monthlysub", "sku_annualsub_vs_itech"});
        // Both fields refer to the same list, so they always hold the same two SKUs.
        defaultSubscriptionSkus = subscriptionSkus;
    }

    public static void setInputLanguage(String value) { companion.setInputLanguage(value); }
    public static void setOutputLanguage(String value) { companion.setOutputLanguage(value); }
    public static void setSelectedLanguage(String value) { companion.setSelectedLanguage(value); }
    public static void setSelectedLanguageCode(String value) { companion.setSelectedLanguageCode(value); }

    /**
     * The setters write the shared static fields directly, so a change is seen by every
     * SettingsManager at once.
     */
    public static final class SettingsCompanion {

        /**
         * The marker argument is unused, and companion is built with null.
         */
        public SettingsCompanion(e_2 marker) {

        }

        public final void setInputLanguage(String value) {
            g_2.f(value, "<set-?>");
            SettingsManager.inputLanguage = value;
        }

        public final void setOutputLanguage(String value) {
            g_2.f(value, "<set-?>");
            SettingsManager.outputLanguage = value;
        }

        public final void setSelectedLanguage(String value) {
            g_2.f(value, "<set-?>");
            SettingsManager.selectedLanguage = value;
        }

        public final void setSelectedLanguageCode(String value) {
            g_2.f(value, "<set-?>");
            SettingsManager.selectedLanguageCode = value;
        }

    }
}
