package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/** One mobile rail: a title and a page of items. */
@Serializable
data class MobileRail(
    val id: String = "",
    val title: String = "",
    val layout: String = "poster",
    val playDirect: Boolean = false,
    val categoryId: String = "",
    val itemCount: Int = 0,
    val nextCursor: String? = null,
    val items: List<MediaItem> = emptyList()
)
