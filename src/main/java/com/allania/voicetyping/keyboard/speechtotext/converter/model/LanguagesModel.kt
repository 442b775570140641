/*
 * Wraps the list of languages that Gson reads from a JSON object's languages field.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LanguagesModel(
    @SerializedName("languages")
    val languages: List<LanguageEntity>
) {
    override fun toString(): String {
        // Log output carries the label PhraseBookModel rather than LanguagesModel.
        return "PhraseBookModel(languages=$languages)"
    }
}
