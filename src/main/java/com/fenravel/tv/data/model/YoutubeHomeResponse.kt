/*
 * Serializable home payload of recent and recommended videos; any field missing from the input
 * decodes to its default.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeHomeResponse(
    val schema: Int = 1,
    val recent: List<YoutubeVideo> = emptyList(),
    val recommendations: List<YoutubeVideo> = emptyList(),
    val algorithmVersion: Int = 1,
)
