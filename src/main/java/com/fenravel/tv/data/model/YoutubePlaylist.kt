/*
 * Serializable playlist summary where every field defaults to empty or zero, so decoding accepts
 * any missing key.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubePlaylist(
    val id: String = "",
    val name: String = "",
    val itemCount: Int = 0,
    val coverThumbnail: String = "",
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
)
