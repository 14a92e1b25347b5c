/*
 * Carries a channel's text fields as one immutable, serializable value object.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/**
 * The defaults make every field optional when decoding, so absent keys become empty strings.
 */
@Serializable
data class YoutubeChannel(
    val id: String = "",
    val title: String = "",
    val thumbnail: String = "",
    val banner: String = "",
    val subscriberCountText: String = "",
    val videoCountText: String = "",
    val description: String = ""
)
