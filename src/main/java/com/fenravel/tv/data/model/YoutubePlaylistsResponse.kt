/*
 * Serializable payload of a schema number (default 1) and playlists (default empty).
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubePlaylistsResponse(
    val schema: Int = 1,
    val items: List<YoutubePlaylist> = emptyList(),
)
