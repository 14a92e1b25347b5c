/*
 * Serializable caption cue with millisecond timing; absent keys fall back to defaults.
 */
package com.fenravel.tv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeCaptionCue(
    val startMs: Long = 0,
    val durationMs: Long = 0,
    val text: String = ""
)
