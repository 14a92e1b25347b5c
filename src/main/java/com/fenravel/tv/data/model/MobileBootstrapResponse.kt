/*
 * Decodes a bootstrap payload with kotlinx.serialization; every property has a default, so a
 * missing key becomes zero, null, an empty collection or a default object.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName reads the JSON key continue into continueWatching; other properties use their own
 * names as keys.
 */
@Serializable
data class MobileBootstrapResponse(
    val schema: Int = 0,
    val generation: Long = 0,
    val profile: Profile? = null,
    val parental: MobileParental = MobileParental(),
    val categories: CategoriesResponse = CategoriesResponse(),
    val hero: MediaItem? = null,
    val home: List<MobileRail> = emptyList(),
    @SerialName("new") val new: List<MobileRail> = emptyList(),
    val topTen: List<MediaItem> = emptyList(),
    val myList: List<MediaItem> = emptyList(),
    @SerialName("continue") val continueWatching: List<MobileContinue> = emptyList(),
    val watchedEpisodes: Map<String, List<String>> = emptyMap()
)
