package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Callback taking a loaded native ad; on each call it hides the shimmer placeholder.
 */
public final class ShimmerHideCallback extends k.s.b.h_2 implements k.s.a.l_2 {

    public ShimmerHideCallback(Context context, FrameLayout container, int index, ShimmerFrameLayout shimmerLayout) {
        super(1);
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public Object g(Object value) {
        // The cast throws if a non-null value of another type is passed.
        c.e.b.d.a.c0.b value1 = (c.e.b.d.a.c0.b) value;
        this.shimmerLayout.setVisibility(View.GONE);
        return k.n_2.a;

    }

    public final FrameLayout container;
    public final ShimmerFrameLayout shimmerLayout;
}
