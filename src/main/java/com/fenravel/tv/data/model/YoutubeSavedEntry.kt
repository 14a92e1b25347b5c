/*
 * Serializable pairing of a YoutubeVideo with an addedAt Long, both defaulted when missing.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeSavedEntry(
    val video: YoutubeVideo = YoutubeVideo(),
    val addedAt: Long = 0L,
)
