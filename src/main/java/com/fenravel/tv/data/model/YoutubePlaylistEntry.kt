package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/** A video in a YouTube playlist, with the time it was added. */
@Serializable
data class YoutubePlaylistEntry(
    val video: YoutubeVideo = YoutubeVideo(),
    val addedAt: Long = 0L,
)
