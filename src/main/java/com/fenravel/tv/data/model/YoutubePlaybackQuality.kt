/*
 * Serializable playback quality option; absent JSON fields fall back to empty strings, zero width
 * and height, and an "mp4" container.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubePlaybackQuality(
    val id: String = "",
    val label: String = "",
    val height: Int = 0,
    val width: Int = 0,
    val container: String = "mp4"
)
