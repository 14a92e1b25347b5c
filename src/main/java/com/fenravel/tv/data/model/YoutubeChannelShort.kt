/*
 * Serializable record of five strings; each defaults to empty, so decoding accepts input missing
 * any key.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeChannelShort(
    val id: String = "",
    val title: String = "",
    val thumbnail: String = "",
    val viewCountText: String = "",
    val channelTitle: String = ""
)
