/*
 * Holds a channel page for kotlinx serialization: the channel itself, lists of videos, playlists,
 * shorts and tabs, and an optional cursor.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/**
 * Keys missing from decoded input fall back to schema 1, an empty channel, empty lists and a null
 * cursor.
 */
@Serializable
data class YoutubeChannelResponse(
    val schema: Int = 1,
    val channel: YoutubeChannel = YoutubeChannel(),
    val items: List<YoutubeVideo> = emptyList(),
    val playlists: List<YoutubeChannelPlaylist> = emptyList(),
    val shorts: List<YoutubeChannelShort> = emptyList(),
    val tabs: List<YoutubeChannelTab> = emptyList(),
    val cursor: String? = null,
)
