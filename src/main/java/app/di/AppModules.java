/*
 * Declares a Koin module, exposed as appModule, whose body registers four singletons and two
 * factories in the module's root scope. Each registration pairs a class with one of the definition
 * lambdas in this package, and Koin calls that lambda with the scope and parameters when the class
 * is requested. Dependencies are fetched inside those lambdas: TranslatorViewModel's definition
 * pulls the PreferenceStore and ApiRepository singletons, and LanguageViewModel's pulls
 * TranslatorViewModel. Three definitions resolve Context from the scope, though this module
 * declares none.
 */
package app.di;

import app.api.ApiRepository;
import app.settings.PreferenceStore;
import app.settings.SettingsManager;
import app.translate.TranslatorViewModel;
import app.viewmodel.DictionaryViewModel;
import app.viewmodel.LanguageViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import org.koin.dsl.ModuleKt;

public final class AppModules {
    public static final AppModules INSTANCE = new AppModules();
    /**
     * Built when the class is first loaded; module() applies AppModuleConfig to the new Module, so
     * every definition below is saved at that point.
     */
    public static final Module appModule = ModuleKt.module(false, false, AppModuleConfig.INSTANCE);

    public static final class AppModuleConfig extends Lambda implements Function1 {
        public static final AppModuleConfig INSTANCE = new AppModuleConfig();

        public AppModuleConfig() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Module module = (Module) o;
            Intrinsics.checkParameterIsNotNull(module, "$receiver");

            // singletons
            ContextDbDefinition preferenceStoreDefinition = ContextDbDefinition.INSTANCE;
            ScopeDefinition preferenceScope = module.getRootScope();
            // Both option flags are false, so the singleton is built on its first request rather
            // than when Koin starts.
            Options preferenceOptions = module.makeOptions(false, false);
            // One empty list is shared by every definition as its extra bound types, so each is
            // resolvable only by its own class.
            EmptyList emptyList = EmptyList.INSTANCE;
            Kind singleKind;
            // Kind.Single means Koin builds one PreferenceStore on first request and returns that
            // same instance afterwards; singleKind is reused for the next three registrations.
            preferenceScope.save(new BeanDefinition<>(preferenceScope,
                    Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, preferenceStoreDefinition,
                    singleKind = Kind.Single, emptyList, preferenceOptions, new Properties(), new Callbacks<>()),
                    false);
            SuggestionDbDefinition settingsDefinition = SuggestionDbDefinition.INSTANCE;
            ScopeDefinition settingsScope = module.getRootScope();
            Options settingsOptions = module.makeOptions(false, false);
            // SettingsManager comes from SuggestionDbDefinition, which reads Context from the
            // scope.
            settingsScope.save(new BeanDefinition<>(settingsScope,
                    Reflection.getOrCreateKotlinClass(SettingsManager.class), null, settingsDefinition, singleKind,
                    emptyList, settingsOptions, new Properties(), new Callbacks<>()), false);
            PrefsDefinition apiDefinition = PrefsDefinition.INSTANCE;
            ScopeDefinition apiScope = module.getRootScope();
            Options apiOptions = module.makeOptions(false, false);
            // ApiRepository is built by PrefsDefinition from the scoped Context.
            apiScope.save(new BeanDefinition<>(apiScope, Reflection.getOrCreateKotlinClass(ApiRepository.class), null,
                    apiDefinition, singleKind, emptyList, apiOptions, new Properties(), new Callbacks<>()), false);
            RepositoryDefinition translatorDefinition = RepositoryDefinition.INSTANCE;
            ScopeDefinition translatorScope = module.getRootScope();
            Options translatorOptions = module.makeOptions(false, false);
            // As a singleton, this one TranslatorViewModel is shared by every LanguageViewModel
            // the factory below produces.
            translatorScope.save(new BeanDefinition<>(translatorScope,
                    Reflection.getOrCreateKotlinClass(TranslatorViewModel.class), null, translatorDefinition,
                    singleKind, emptyList, translatorOptions, new Properties(), new Callbacks<>()), false);

            // factories
            ViewModelDefinition languageDefinition = ViewModelDefinition.INSTANCE;
            ScopeDefinition languageScope = module.getRootScope();
            Options languageOptions = module.makeOptions(false, false);
            Kind factoryKind;
            // Kind.Factory means each request runs ViewModelDefinition again and yields a new
            // LanguageViewModel.
            BeanDefinition languageBean = new BeanDefinition<>(languageScope,
                    Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null, languageDefinition,
                    factoryKind = Kind.Factory, emptyList, languageOptions, new Properties(), new Callbacks<>());
            languageScope.save(languageBean, false);
            // Only the two Factory definitions are also marked as view models.
            ModuleExtKt.setIsViewModel(languageBean);
            FactoryDefinition dictionaryDefinition = FactoryDefinition.INSTANCE;
            ScopeDefinition dictionaryScope = module.getRootScope();
            Options dictionaryOptions = module.makeOptions(false, false);
            // DictionaryViewModel's definition takes nothing from the scope, so each request just
            // constructs a fresh one.
            BeanDefinition dictionaryBean = new BeanDefinition<>(dictionaryScope,
                    Reflection.getOrCreateKotlinClass(DictionaryViewModel.class), null, dictionaryDefinition,
                    factoryKind, emptyList, dictionaryOptions, new Properties(), new Callbacks<>());
            dictionaryScope.save(dictionaryBean, false);
            ModuleExtKt.setIsViewModel(dictionaryBean);
            return Unit.INSTANCE;
        }
    }
}
