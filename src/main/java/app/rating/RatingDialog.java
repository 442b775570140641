/*
 * Rating prompt shown over an Activity. onCreate inflates the rating layout, centres the window at
 * full width over a transparent background, and attaches a listener that rewrites the message and
 * button text as the star rating changes. The finish and rate cards get RatingButtonListener
 * actions 0 and 1; that listener reads the same rating bar and uses activity for toasts and
 * intents.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingDialog extends Dialog {

    /**
     * Used for string lookups here and, by RatingButtonListener, for toasts and starting
     * activities.
     */
    public final Activity activity;

    public RatingDialog(Activity context, boolean flag) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.activity = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the lookups below: findViewById finds nothing until the layout is set.
        setContentView(R.layout.rating_dialog);
        // Each window call is guarded separately. The window is centred and gets a transparent
        // background so only the layout's own card shows. It is sized to match the parent's width
        // and wrap its content's height.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Its rating drives both the text here and the action RatingButtonListener takes on click.
        final MaterialRatingBar materialRatingBar = (MaterialRatingBar) findViewById(R.id.ratebar);
        materialRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Same bands as RatingButtonListener: 0 shows do_you_like_our_app, at least 5.0
                // shows rate_app, and anything between, such as 3.0, shows we_r_sorry and relabels
                // the button Feedback.
                if (rating == 0.0f) {
                    TextView textView = (TextView) findViewById(R.id.txtMsgs);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "txtMsgs");
                    textView.setText(activity.getString(R.string.do_you_like_our_app));
                    TextView rateView = (TextView) findViewById(R.id.rate);
                    Intrinsics.checkExpressionValueIsNotNull(rateView, "rate");
                    rateView.setText("Rate Us");
                } else if (rating >= 5.0f) {
                    TextView textView2 = (TextView) findViewById(R.id.txtMsgs);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "txtMsgs");
                    textView2.setText(activity.getString(R.string.rate_app));
                    TextView textView3 = (TextView) findViewById(R.id.rate);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "rate");
                    textView3.setText("Rate Us");
                } else {
                    TextView textView4 = (TextView) findViewById(R.id.txtMsgs);
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "txtMsgs");
                    textView4.setText(activity.getString(R.string.we_r_sorry));
                    TextView textView5 = (TextView) findViewById(R.id.rate);
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "rate");
                    textView5.setText("Feedback");
                }
            }
        });
        ((CardView) findViewById(R.id.finishCardView)).setOnClickListener(new RatingButtonListener(0, this));
        ((CardView) findViewById(R.id.rateCardView)).setOnClickListener(new RatingButtonListener(1, this));
    }
}
