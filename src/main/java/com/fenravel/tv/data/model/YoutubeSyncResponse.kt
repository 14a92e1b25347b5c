/*
 * Serializable sync payload holding history and saved entries, plus schema and revision metadata.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be absent when decoding.
 */
@Serializable
data class YoutubeSyncResponse(
    val schema: Int = 1,
    val revision: String = "",
    val generatedAt: Long = 0L,
    val historyDays: Int = 7,
    val algorithmVersion: Int = 1,
    val history: List<YoutubeHistoryEntry> = emptyList(),
    val saved: List<YoutubeSavedEntry> = emptyList()
)
