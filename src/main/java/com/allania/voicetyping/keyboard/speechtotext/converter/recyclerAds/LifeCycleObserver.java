/*
 * Holds a LifecycleOwner and declares hooks for six lifecycle events, all of them empty. The
 * constructor only stores the owner and does not register this observer; detach removes it from
 * the owner's lifecycle.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.recyclerAds;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

public class LifeCycleObserver implements LifecycleObserver {
    /**
     * Kept so detach can reach the same lifecycle this observer may have been added to.
     */
    public final LifecycleOwner owner;

    public LifeCycleObserver(LifecycleOwner owner) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        this.owner = owner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    public final void detach() {
        // Any Throwable from the removal is passed to i.a.a.m_2.l instead of reaching the caller
        // of detach.
        try {
            this.owner.getLifecycle().removeObserver(this);
        } catch (Throwable e) {
            i.a.a.m_2.l(e);
        }
    }
}
