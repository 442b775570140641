package app.di;

import app.api.ApiRepository;
import app.settings.PreferenceStore;
import app.translate.TranslatorViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import n.a.c.p.a;

/**
 * TranslatorViewModel needs a PreferenceStore and an ApiRepository. AppModules registers both of
 * them before this definition.
 */
public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        a scope = (a) receiver;
        n.a.c.m.a params = (n.a.c.m.a) parameters;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        Object preferenceStore = scope.a(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        Object apiRepository = scope.a(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null);
        return new TranslatorViewModel((PreferenceStore) preferenceStore, (ApiRepository) apiRepository);
    }
}
