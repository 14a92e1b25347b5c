/*
 * Serializable page of YouTube channels and videos plus a cursor; any field absent from the JSON
 * takes its default.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubePageResponse(
    val schema: Int = 1,
    val channels: List<YoutubeChannel> = emptyList(),
    val items: List<YoutubeVideo> = emptyList(),
    val cursor: String? = null
)
