/*
 * Holds one video's data, including channel details, counts, caption and audio tracks and
 * comments, as an immutable value that kotlinx.serialization can encode and decode.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default of an empty string, zero, false or an empty list, so decoding
 * succeeds when keys are absent.
 */
@Serializable
data class YoutubeVideo(
    val id: String = "",
    val title: String = "",
    val channelId: String = "",
    val channelTitle: String = "",
    val channelThumbnail: String = "",
    val subscriberCountText: String = "",
    val thumbnail: String = "",
    val durationSeconds: Int = 0,
    val publishedAt: Long = 0L,
    val viewCount: Long = 0L,
    val isLive: Boolean = false,
    val isShort: Boolean = false,
    val topics: List<String> = emptyList(),
    val description: String = "",
    val comments: List<YoutubeComment> = emptyList(),
    val positionSeconds: Int = 0,
    val progressDurationSeconds: Int = 0,
    val watchedAt: Long = 0L,
    val captionTracks: List<YoutubeCaptionTrack> = emptyList(),
    val audioTracks: List<YoutubeAudioTrack> = emptyList(),
    val loudnessDb: Float = 0f,
    val bannerThumbnail: String = ""
)
