/*
 * Koin definition for LanguageViewModel, registered as a factory: each call builds a new instance
 * around the TranslatorViewModel fetched from the scope.
 */
package app.di;

import app.translate.TranslatorViewModel;
import app.viewmodel.LanguageViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ViewModelDefinition extends Lambda implements Function2 {
    public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

    public ViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // TranslatorViewModel is a singleton, so every LanguageViewModel made here wraps the same
        // instance; the first fetch may also build PreferenceStore and ApiRepository.
        TranslatorViewModel translatorViewModel = scope.get(Reflection.getOrCreateKotlinClass(TranslatorViewModel.class), null, null);
        return new LanguageViewModel(translatorViewModel);
    }
}
