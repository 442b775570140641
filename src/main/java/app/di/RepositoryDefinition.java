/*
 * Koin definition for the TranslatorViewModel singleton: it resolves two other singletons from the
 * scope and passes them to the constructor. Because both are singletons, the view model shares the
 * same PreferenceStore and ApiRepository with every other consumer.
 */
package app.di;

import app.api.ApiRepository;
import app.settings.PreferenceStore;
import app.translate.TranslatorViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // Order matters only on failure: if PreferenceStore cannot be built, ApiRepository is
        // never requested.
        PreferenceStore preferenceStore = scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        ApiRepository apiRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null);
        return new TranslatorViewModel(preferenceStore, apiRepository);
    }
}
