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

import n.a.c.l.a;
import n.a.c.p.b;

/**
 * Holds the application module: four definitions of kind Single, then two of kind Factory, each
 * keyed by its class.
 */
public final class AppModules {
    public static final AppModules INSTANCE = new AppModules();
    /**
     * Built once, when AppModules is first loaded.
     */
    public static final a appModule = i.a.a.m_2.I(false, false, AppModuleConfig.INSTANCE, 3);

    public static final class AppModuleConfig extends Lambda implements Function1 {
        public static final AppModuleConfig INSTANCE = new AppModuleConfig();

        public AppModuleConfig() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            a module = (a) o;
            Intrinsics.checkParameterIsNotNull(module, "$receiver");

            // singletons
            ContextDbDefinition preferenceStoreDefinition = ContextDbDefinition.INSTANCE;
            b preferenceScope = module.a;
            n.a.c.h.d preferenceOptions = module.a(false, false);
            EmptyList emptyList = EmptyList.INSTANCE;
            // singleKind is assigned inside the first registration and reused by the next three,
            // so that registration has to stay first or this will not compile.
            n.a.c.h.c_2 singleKind;
            b.a(preferenceScope, new n.a.c.h.a<>(preferenceScope, Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                    preferenceStoreDefinition, singleKind = n.a.c.h.c_2.Single, emptyList, preferenceOptions,
                    null, null, 384), false, 2);
            SuggestionDbDefinition settingsDefinition = SuggestionDbDefinition.INSTANCE;
            b settingsScope = module.a;
            n.a.c.h.d settingsOptions = module.a(false, false);
            b.a(settingsScope, new n.a.c.h.a<>(settingsScope, Reflection.getOrCreateKotlinClass(SettingsManager.class), null, settingsDefinition,
                    singleKind, emptyList, settingsOptions, null, null, 384), false, 2);
            PrefsDefinition apiDefinition = PrefsDefinition.INSTANCE;
            b apiScope = module.a;
            n.a.c.h.d apiOptions = module.a(false, false);
            b.a(apiScope, new n.a.c.h.a<>(apiScope, Reflection.getOrCreateKotlinClass(ApiRepository.class), null, apiDefinition, singleKind,
                    emptyList, apiOptions, null, null, 384), false, 2);
            // The types TranslatorViewModel depends on, PreferenceStore and ApiRepository, are
            // registered above.
            RepositoryDefinition translatorDefinition = RepositoryDefinition.INSTANCE;
            b translatorScope = module.a;
            n.a.c.h.d translatorOptions = module.a(false, false);
            b.a(translatorScope, new n.a.c.h.a<>(translatorScope, Reflection.getOrCreateKotlinClass(TranslatorViewModel.class), null,
                    translatorDefinition, singleKind, emptyList, translatorOptions, null, null, 384), false, 2);

            // factories
            ViewModelDefinition languageDefinition = ViewModelDefinition.INSTANCE;
            b languageScope = module.a;
            n.a.c.h.d languageOptions = module.a(false, false);
            // factoryKind is assigned inside the LanguageViewModel registration and reused for
            // DictionaryViewModel, so the two must keep this order.
            n.a.c.h.c_2 factoryKind;
            n.a.c.h.a languageBean = new n.a.c.h.a<>(languageScope, Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null,
                    languageDefinition, factoryKind = n.a.c.h.c_2.Factory, emptyList, languageOptions, null, null, 384);
            b.a(languageScope, languageBean, false, 2);
            // Only the two Factory definitions are also passed to i.a.a.m_2.N.
            i.a.a.m_2.N(languageBean);
            FactoryDefinition dictionaryDefinition = FactoryDefinition.INSTANCE;
            b dictionaryScope = module.a;
            n.a.c.h.d dictionaryOptions = module.a(false, false);
            n.a.c.h.a dictionaryBean = new n.a.c.h.a<>(dictionaryScope, Reflection.getOrCreateKotlinClass(DictionaryViewModel.class), null,
                    dictionaryDefinition, factoryKind, emptyList, dictionaryOptions, null, null, 384);
            b.a(dictionaryScope, dictionaryBean, false, 2);
            i.a.a.m_2.N(dictionaryBean);
            return Unit.INSTANCE;
        }
    }
}
