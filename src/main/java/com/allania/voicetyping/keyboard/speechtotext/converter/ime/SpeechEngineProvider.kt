package com.allania.voicetyping.keyboard.speechtotext.converter.ime

import android.content.ComponentCallbacks

import app.settings.SettingsManager

import i.a.a.q

import kotlin.jvm.internal.Lambda

// Lazily resolves the SettingsManager from the root scope of the DI container.
class SpeechEngineProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: n.a.c.n.a?,
    parameters: (() -> Any?)?
) :
    Lambda<SettingsManager>(0), () -> SettingsManager {
    override fun invoke(): SettingsManager {
        // Every call performs a fresh container lookup with no qualifier or parameters, so nothing
        // is cached here.
        return callbacks.q().a.c().a(SettingsManager::class, null, null)
    }
}
