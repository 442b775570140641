/*
 * Holds one language as a Gson-mapped name and code, plus a selection flag that defaults to false.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LanguageEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    var isSelectedLng: Boolean = false
)
