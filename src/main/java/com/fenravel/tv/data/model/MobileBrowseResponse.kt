/*
 * Holds one decoded browse page of rails with a nullable next-page cursor; every field has a
 * default, so absent keys still decode.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MobileBrowseResponse(
    val schema: Int = 0,
    val generation: Long = 0L,
    val type: String = "",
    val rows: List<MobileRail> = emptyList(),
    val nextCursor: String? = null
)
