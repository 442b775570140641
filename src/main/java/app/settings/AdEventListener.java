package app.settings;

import c.e.b.d.a.n_2;
import c.e.b.d.a.o;

import k.s.a.l_2;

/**
 * Both forwarding callbacks receive the same adRequest given at construction.
 */
public final class AdEventListener extends c.e.b.d.a.c_2 {

    public final l_2 onAdClosedCallback;
    public final n_2 adRequest;
    public final l_2 onAdOpenedCallback;

    public AdEventListener(l_2 onAdClosedCallback, n_2 adRequest, l_2 onAdOpenedCallback) {
        super();
        this.onAdClosedCallback = onAdClosedCallback;
        this.adRequest = adRequest;
        this.onAdOpenedCallback = onAdOpenedCallback;
    }

    @Override
    public void i() {
        onAdClosedCallback.g(adRequest);

    }

    @Override
    public void r(o error) {

    }

    @Override
    public void z() {
        onAdOpenedCallback.g(adRequest);
    }


}
