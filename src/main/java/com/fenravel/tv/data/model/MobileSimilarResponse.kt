package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/** Items similar to a given title. */
@Serializable
data class MobileSimilarResponse(
    val schema: Int = 0,
    val generation: Long = 0,
    val items: List<MediaItem> = emptyList(),
)
