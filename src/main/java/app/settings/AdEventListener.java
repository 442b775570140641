package app.settings;

import c.e.b.d.a.n_2;
import c.e.b.d.a.o;

import kotlin.jvm.functions.Function1;

/**
 * Both forwarding callbacks receive the same adRequest given at construction.
 */
public final class AdEventListener extends c.e.b.d.a.c_2 {

    public final Function1 onAdClosedCallback;
    public final n_2 adRequest;
    public final Function1 onAdOpenedCallback;

    public AdEventListener(Function1 onAdClosedCallback, n_2 adRequest, Function1 onAdOpenedCallback) {
        super();
        this.onAdClosedCallback = onAdClosedCallback;
        this.adRequest = adRequest;
        this.onAdOpenedCallback = onAdOpenedCallback;
    }

    @Override
    public void i() {
        onAdClosedCallback.invoke(adRequest);

    }

    @Override
    public void r(o error) {

    }

    @Override
    public void z() {
        onAdOpenedCallback.invoke(adRequest);
    }


}
