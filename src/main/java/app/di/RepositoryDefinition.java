package app.di;

import app.api.ApiRepository;
import app.settings.PreferenceStore;
import app.translate.TranslatorViewModel;

import k.s.a.p;
import k.s.b.g_2;
import k.s.b.h_2;
import k.s.b.k_2;

import n.a.c.p.a;

/**
 * TranslatorViewModel needs a PreferenceStore and an ApiRepository. AppModules registers both of
 * them before this definition.
 */
public final class RepositoryDefinition extends h_2 implements p {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object f(Object receiver, Object parameters) {
        a scope = (a) receiver;
        n.a.c.m.a params = (n.a.c.m.a) parameters;
        g_2.f(scope, "$receiver");
        g_2.f(params, "it");
        Object preferenceStore = scope.a(k_2.a(PreferenceStore.class), null, null);
        Object apiRepository = scope.a(k_2.a(ApiRepository.class), null, null);
        return new TranslatorViewModel((PreferenceStore) preferenceStore, (ApiRepository) apiRepository);
    }
}
