package com.allania.voicetyping.keyboard.speechtotext.converter.model

import androidx.annotation.Keep

import c.e.e.z.b

@Keep
data class LanguagesModel(
    @b("languages")
    val languages: List<LanguageEntity>
) {
    override fun toString(): String {
        return "PhraseBookModel(languages=$languages)"
    }
}
