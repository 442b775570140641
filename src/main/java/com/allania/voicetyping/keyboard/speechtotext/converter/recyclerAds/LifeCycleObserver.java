package com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds;

import g.o.h_2;
import g.o.k_2;
import g.o.l_2;
import g.o.m_2;
import g.o.t;

import k.s.b.g_2;

/**
 * Every lifecycle handler here is empty, so a subclass must override one to act on that event.
 */
public class LifeCycleObserver implements k_2 {
    public final l_2 owner;

    public LifeCycleObserver(l_2 owner) {
        g_2.f(owner, "owner");
        this.owner = owner;
    }

    @t(h_2.a.ON_CREATE)
    public void onCreate() {
    }

    @t(h_2.a.ON_DESTROY)
    public void onDestroy() {
    }

    @t(h_2.a.ON_PAUSE)
    public void onPause() {
    }

    @t(h_2.a.ON_RESUME)
    public void onResume() {
    }

    @t(h_2.a.ON_START)
    public void onStart() {
    }

    @t(h_2.a.ON_STOP)
    public void onStop() {
    }

    /**
     * Removes this observer from the owner's registry. Any Throwable is caught here rather than
     * rethrown.
     */
    public final void detach() {
        try {
            m_2 registry = (m_2) this.owner.a();
            registry.d("removeObserver");
            registry.a_4.m(this);
        } catch (Throwable e) {
            i.a.a.m_2.l(e);
        }
    }
}
