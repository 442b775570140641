/*
 * Koin definition that returns a new DictionaryViewModel, registered in AppModules as a factory
 * flagged as a view model.
 */
package app.di;

import app.viewmodel.DictionaryViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FactoryDefinition extends Lambda implements Function2 {
    public static final FactoryDefinition INSTANCE = new FactoryDefinition();

    public FactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // Scope and parameters are used only for the null checks, so each call yields a separate
        // instance with no dependencies.
        return new DictionaryViewModel();
    }
}
