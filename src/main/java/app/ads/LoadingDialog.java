/*
 * A full-screen white dialog that shows layout_app_open_loading and keeps the Activity it was
 * built with, so that dismiss can check whether that activity is finishing.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.allania.voicetyping.keyboard.speechtotext.converter.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_app_open_loading);
        // Each getWindow result is checked for null before use; the window is centred, given a
        // white background and stretched to fill the screen.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        window = this.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    @Override
    public void dismiss() {
        // dismiss does nothing when the dialog isn't showing or its activity is finishing, so
        // calling it then is harmless.
        if (this.isShowing() && !this.activity.isFinishing()) {
            super.dismiss();
        }

    }

    public LoadingDialog(Activity context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.activity = context;
    }

    public Activity activity;
}
