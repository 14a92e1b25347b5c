/*
 * Holds one channel playlist for kotlinx serialization.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so keys missing from decoded input come out blank
 * instead of failing.
 */
@Serializable
data class YoutubeChannelPlaylist(
    val id: String = "",
    val title: String = "",
    val thumbnail: String = "",
    val videoCountText: String = "",
    val channelTitle: String = "",
    val firstVideoId: String = "",
)
