/*
 * A one-argument function object that, when invoked with a native ad, hides the stored shimmer
 * layout and returns Unit.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShimmerHideCallback extends Lambda implements Function1 {

    public ShimmerHideCallback(Context context, FrameLayout container, int index, ShimmerFrameLayout shimmerLayout) {
        super(1);
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a NativeAd or null, or the cast throws ClassCastException.
        NativeAd value1 = (NativeAd) value;
        // The shimmer is only set to GONE here; its animation is not stopped.
        this.shimmerLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;

    }

    public final FrameLayout container;
    public final ShimmerFrameLayout shimmerLayout;
}
