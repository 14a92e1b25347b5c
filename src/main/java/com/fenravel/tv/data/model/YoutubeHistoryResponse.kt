/*
 * Serializable history payload; any field missing from the input decodes to its default, such as
 * seven days.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeHistoryResponse(
    val schema: Int = 1,
    val days: Int = 7,
    val items: List<YoutubeHistoryEntry> = emptyList(),
)
