/*
 * Serializable wrapper pairing a schema number with one video; both fields have defaults.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeVideoResponse(
    val schema: Int = 1,
    val video: YoutubeVideo = YoutubeVideo()
)
