/*
 * Serializable playback description for one video; every field has a default, so decoding accepts
 * missing keys, with manifestType falling back to "dash" and delivery to "direct".
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubePlaybackResponse(
    val schema: Int = 1,
    val videoId: String = "",
    val manifestUrl: String = "",
    val manifestType: String = "dash",
    val fallbackUrl: String = "",
    val delivery: String = "direct",
    val expiresAt: Long = 0L,
    val qualities: List<YoutubePlaybackQuality> = emptyList(),
    val live: Boolean = false,
)
