package app.di;

import app.viewmodel.DictionaryViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n.a.c.p.a;

/**
 * DictionaryViewModel takes no dependencies, so neither the scope nor the parameters affect the
 * result.
 */
public final class FactoryDefinition extends Lambda implements Function2 {
    public static final FactoryDefinition INSTANCE = new FactoryDefinition();

    public FactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        a scope = (a) receiver;
        n.a.c.m.a params = (n.a.c.m.a) parameters;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        return new DictionaryViewModel();
    }
}
