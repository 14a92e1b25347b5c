/*
 * Holds one playback-progress record as a kotlinx-serializable value; every property has a
 * default, so decoding input with missing keys still succeeds.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable
import unnamed.IdSerializer

/**
 * Only id is read and written through IdSerializer instead of the plain String serializer.
 */
@Serializable
data class MobileProgress(
    val type: String = "",
    @Serializable(with = IdSerializer::class)
    val id: String = "",
    val position: Double = 0.0,
    val duration: Double = 0.0,
    val updatedAt: Long = 0L,
    val episodeId: Long = 0L,
    val season: Int = 0,
    val episodeNum: Int = 0,
    val epTitle: String = "",
    val ext: String = "",
    val episodeImage: String = "",
    val watchedEpisodes: List<String> = emptyList(),
)
