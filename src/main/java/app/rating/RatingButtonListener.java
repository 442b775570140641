/*
 * Handles both buttons of RatingDialog, chosen by action: 0 just closes the dialog, 1 acts on the
 * current star rating. With no stars it shows a toast and keeps the dialog open; a rating of at
 * least 5.0 opens the app's store page, and any other rating opens an email draft for feedback,
 * first through one mail app's package, then through a chooser of mail clients. Either rating path
 * dismisses the dialog afterwards, even when no app could be started.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingButtonListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a RatingDialog; every use casts it.
     */
    public final Object owner;

    public RatingButtonListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            if (this.action != 1) {
                // Only actions 0 and 1 are handled; any other value throws a NullPointerException
                // here.
                throw null;
            } else if (((MaterialRatingBar) ((RatingDialog) this.owner).findViewById(R.id.ratebar)).getRating() == 0.0f) {
                Toast.makeText(((RatingDialog) this.owner).activity, "Kindly Rate Our Application", Toast.LENGTH_SHORT).show();
            } else {
                // The rating is read from the bar at click time. Example: 5.0 goes to the store
                // page, while 4.5 or 1.0 go to feedback.
                if (((MaterialRatingBar) ((RatingDialog) this.owner).findViewById(R.id.ratebar)).getRating() >= 5.0f) {
                    final RatingDialog dialog = (RatingDialog) this.owner;
                    try {
                        dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.allania.voicetyping.keyboard.speechtotext.converter")));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(dialog.activity, "No app store installed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    final RatingDialog dialog = (RatingDialog) this.owner;
                    final String[] emailIds = {"feedback@apps.example"};
                    String subject = "Tamil Voice Typing Keyboard Feedback";
                    String body = "Kindly share your feedback here, Because your feedback is valueable for us to improve our Application for you.";
                    Context mContext = dialog.activity;
                    Intrinsics.checkParameterIsNotNull(mContext, "mContext");
                    try {
                        final Intent intent = new Intent("android.intent.action.SEND");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setType("plain/text");
                        // Pinning the package makes startActivity throw if that app is missing,
                        // which falls through to the catch below.
                        intent.setPackage("com.google.android.gm");
                        intent.putExtra("android.intent.extra.EMAIL", emailIds);
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", body);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        // Gmail is not available, fall back to any mail client
                        final Intent intent2 = new Intent("android.intent.action.SENDTO");
                        // A mailto: URI with SENDTO limits the chooser to apps that handle email,
                        // addressed to the first entry.
                        intent2.setData(Uri.parse("mailto:" + emailIds[0]));
                        intent2.putExtra("android.intent.extra.SUBJECT", subject);
                        intent2.putExtra("android.intent.extra.TEXT", body);
                        try {
                            final String chooserTitle = "Send email using...";
                            mContext.startActivity(Intent.createChooser(intent2, chooserTitle));
                        } catch (ActivityNotFoundException e2) {
                            Toast.makeText(mContext, "No email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                ((RatingDialog) this.owner).dismiss();
            }
            // Returning here skips the final dismiss, which only action 0 reaches.
            return;
        }
        ((RatingDialog) this.owner).dismiss();
    }
}
