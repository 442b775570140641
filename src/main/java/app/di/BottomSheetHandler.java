/*
 * Takes the native ad loaded for the main activity's bottom sheet, shows it there, then opens
 * either that sheet or the rating dialog.
 */
package app.di;

import app.ads.AdUtilsKt;
import app.ads.NativeAdHelper;
import app.rating.RatingDialog2;

import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BottomSheetHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public BottomSheetHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object o) {
        NativeAd nativeAd = (NativeAd) o;
        // Stored even when null, so the activity's reference always matches the latest load
        // result.
        this.activity.nativeAd = nativeAd;
        if (nativeAd != null) {
            new NativeAdHelper(this.activity).showAd(this.activity.bottomSheatBinding.adFramee, R.layout.native_ad_bottom_sheet, nativeAd);
        }

        RatingDialog2 ratingDialog = new RatingDialog2(this.activity);
        // Once the stored flag is true the sheet opens; until then, with the default false, the
        // rating dialog is shown instead.
        if (AdUtilsKt.getMyPreferences(this.activity).getBoolean("isRatingDoneFirstTime", false)) {
            this.activity.bottomSheetDialog.show();
        } else {
            ratingDialog.showRateDialog(true);
        }
        return Unit.INSTANCE;
    }
}
