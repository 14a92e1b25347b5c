/*
 * Holds a segment's start and end in seconds and gives them as milliseconds only when they are
 * finite and within 0 to 21,600 seconds.
 */
package com.fenravel.player.model

import kotlinx.serialization.Serializable

@Serializable
data class PlaybackSegment(
    val start: Double? = null,
    val end: Double? = null,
) {
    val validStartMs: Long?
        get() = start?.takeIf { it.isFinite() && it in 0.0..21_600.0 }?.let { (it * 1_000.0).toLong() }

    val validEndMs: Long?
        get() {
            val startMs = validStartMs ?: return null
            val endMs = end?.takeIf { it.isFinite() && it in 0.0..21_600.0 }?.let { (it * 1_000.0).toLong() }
            // An end counts only with a valid start and only when it is strictly after it; for
            // example, start 30.0 with end 30.0 gives null.
            return endMs?.takeIf { it > startMs }
        }
}
