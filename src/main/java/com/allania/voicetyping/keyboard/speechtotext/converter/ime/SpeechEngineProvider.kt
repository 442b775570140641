/*
 * Wraps a Koin lookup as a zero-argument function, so a SettingsManager is fetched through the
 * Android component's container only when invoked.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.ime

import android.content.ComponentCallbacks

import app.settings.SettingsManager

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

// Lazily resolves the SettingsManager from the root scope of the DI container.
class SpeechEngineProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: (() -> Any?)?
) :
    Lambda<SettingsManager>(0), () -> SettingsManager {
    override fun invoke(): SettingsManager {
        // Each call asks the root scope again, with no qualifier or parameters, so the
        // constructor's qualifier and parameters play no part in which SettingsManager is
        // returned.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(SettingsManager::class, null, null)
    }
}
