/*
 * Serializable response holding a schema number and one playlist, each falling back to its default
 * when absent.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubePlaylistCreateResponse(
    val schema: Int = 1,
    val playlist: YoutubePlaylist = YoutubePlaylist(),
)
