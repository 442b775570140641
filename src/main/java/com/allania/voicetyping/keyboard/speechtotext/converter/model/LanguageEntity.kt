package com.allania.voicetyping.keyboard.speechtotext.converter.model

import androidx.annotation.Keep

import c.e.e.z.b

/**
 * Toggling isSelectedLng changes equals and hashCode, since it is a constructor property.
 */
@Keep
data class LanguageEntity(
    @b("name")
    val name: String,
    @b("code")
    val code: String,
    var isSelectedLng: Boolean = false
)
