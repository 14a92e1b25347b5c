/*
 * Serializable audio track record whose defaulted fields let decoding succeed when keys are
 * absent.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeAudioTrack(
    val id: String = "",
    val languageCode: String = "",
    val displayName: String = "",
    val isDefault: Boolean = false,
    val isAiTranslated: Boolean = false
)
