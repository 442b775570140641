package app.di;

import android.content.Context;

import app.api.ApiRepository;

import k.s.a.p;
import k.s.b.g_2;
import k.s.b.h_2;
import k.s.b.k_2;

import n.a.c.p.a;

/**
 * Builds a new ApiRepository from the Context taken from the receiver scope. The parameters play
 * no part in the result.
 */
public final class PrefsDefinition extends h_2 implements p {
    public static final PrefsDefinition INSTANCE = new PrefsDefinition();

    public PrefsDefinition() {
        super(2);
    }

    @Override
    public Object f(Object receiver, Object parameters) {
        a scope = (a) receiver;
        n.a.c.m.a params = (n.a.c.m.a) parameters;
        g_2.f(scope, "$receiver");
        g_2.f(params, "it");
        Object context = scope.a(k_2.a(Context.class), null, null);
        return new ApiRepository((Context) context);
    }
}
