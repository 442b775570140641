/*
 * Koin definition that builds the ApiRepository singleton registered in AppModules, passing it the
 * Context resolved from the scope.
 */
package app.di;

import android.content.Context;

import app.api.ApiRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PrefsDefinition extends Lambda implements Function2 {
    public static final PrefsDefinition INSTANCE = new PrefsDefinition();

    public PrefsDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // Resolved by class with no qualifier or parameters; a missing Context definition makes
        // this lookup fail before ApiRepository is constructed.
        Context context = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new ApiRepository(context);
    }
}
