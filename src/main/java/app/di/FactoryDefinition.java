package app.di;

import app.viewmodel.DictionaryViewModel;

import k.s.a.p;
import k.s.b.g_2;
import k.s.b.h_2;

import n.a.c.p.a;

/**
 * DictionaryViewModel takes no dependencies, so neither the scope nor the parameters affect the
 * result.
 */
public final class FactoryDefinition extends h_2 implements p {
    public static final FactoryDefinition INSTANCE = new FactoryDefinition();

    public FactoryDefinition() {
        super(2);
    }

    @Override
    public Object f(Object receiver, Object parameters) {
        a scope = (a) receiver;
        n.a.c.m.a params = (n.a.c.m.a) parameters;
        g_2.f(scope, "$receiver");
        g_2.f(params, "it");
        return new DictionaryViewModel();
    }
}
