package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/**
 * İzleme geçmişi kaydı.
 */
@Serializable
data class YoutubeHistoryEntry(
    val video: YoutubeVideo = YoutubeVideo(),
    val watchedAt: Long = 0L,
    val positionSeconds: Int = 0,
    val durationSeconds: Int = 0,
    val watchCount: Int = 0
)
