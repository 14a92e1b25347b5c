/*
 * Serializable response wrapping a schema number and playlist entries, which default to an empty
 * list.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubePlaylistItemsResponse(
    val schema: Int = 1,
    val items: List<YoutubePlaylistEntry> = emptyList(),
)
