/*
 * Watches a view group and makes each ImageView added to it keep its aspect ratio and fill its
 * bounds with CENTER_CROP, cropping whatever overflows. Other children and removals are left
 * alone.
 */
package app.keyboard.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AdChildViewListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View view, View child) {
        Intrinsics.checkParameterIsNotNull(child, "view1");
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void onChildViewRemoved(View view, View child) {
    }
}
