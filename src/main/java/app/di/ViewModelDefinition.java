package app.di;

import app.translate.TranslatorViewModel;
import app.viewmodel.LanguageViewModel;

import k.s.a.p;
import k.s.b.g_2;
import k.s.b.h_2;
import k.s.b.k_2;

import n.a.c.p.a;

/**
 * Builds a LanguageViewModel around the TranslatorViewModel from the scope. That type is
 * registered with kind Single, while this one is registered as Factory.
 */
public final class ViewModelDefinition extends h_2 implements p {
    public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

    public ViewModelDefinition() {
        super(2);
    }

    @Override
    public Object f(Object receiver, Object parameters) {
        a scope = (a) receiver;
        n.a.c.m.a params = (n.a.c.m.a) parameters;
        g_2.f(scope, "$receiver");
        g_2.f(params, "it");
        Object translatorViewModel = scope.a(k_2.a(TranslatorViewModel.class), null, null);
        return new LanguageViewModel((TranslatorViewModel) translatorViewModel);
    }
}
