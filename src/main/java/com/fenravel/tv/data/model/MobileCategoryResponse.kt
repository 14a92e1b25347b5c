/*
 * Holds one decoded category page of media items with a nullable next-page cursor; every field
 * defaults when its key is absent.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileCategoryResponse(
    val schema: Int = 0,
    val generation: Long = 0L,
    val type: String = "",
    val categoryId: String = "",
    val items: List<MediaItem> = emptyList(),
    val nextCursor: String? = null
)
