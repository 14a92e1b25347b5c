/*
 * Holds a serializable search result, the query with its matching media items, where every field
 * defaults when absent.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileSearchResponse(
    val schema: Int = 0,
    val generation: Long = 0,
    val query: String = "",
    val items: List<MediaItem> = emptyList()
)
