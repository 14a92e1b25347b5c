/*
 * Turns recap, intro and credits segments into at most one skip for a playback position. Each
 * segment yields a skip only while the position is inside its window, and skipAt keeps the one
 * whose segment starts earliest.
 */
package com.fenravel.player.model

import kotlinx.serialization.Serializable

@Serializable
data class IntroSegmentsResponse(
    val intro: PlaybackSegment = PlaybackSegment(),
    val recap: PlaybackSegment = PlaybackSegment(),
    val credits: PlaybackSegment = PlaybackSegment(),
    val directLookup: IntroDirectLookup? = null,
) {
    fun skipAt(
        positionMs: Long,
        initialPositionMs: Long = 0L,
        plannedExit: Boolean = false,
    ): PlaybackSkip? =
        listOfNotNull(
            recap.asSkip(PlaybackSegmentKind.RECAP, positionMs),
            intro.asSkip(PlaybackSegmentKind.INTRO, positionMs),
            credits.asCreditsSkip(positionMs, initialPositionMs, plannedExit),
        ).minByOrNull { skip ->
            when (skip.kind) {
                // When windows overlap, the earlier-starting segment wins, and equal starts keep
                // list order: recap, intro, then credits.
                PlaybackSegmentKind.RECAP -> recap.validStartMs ?: Long.MAX_VALUE
                PlaybackSegmentKind.INTRO -> intro.validStartMs ?: Long.MAX_VALUE
                PlaybackSegmentKind.CREDITS -> credits.validStartMs ?: Long.MAX_VALUE
            }
        }

    fun creditsReached(positionMs: Long): Boolean {
        val start = credits.validStartMs ?: return false
        return positionMs >= start
    }

    private fun PlaybackSegment.asSkip(
        kind: PlaybackSegmentKind,
        positionMs: Long,
    ): PlaybackSkip? {
        val start = validStartMs ?: return null
        val end = validEndMs ?: return null
        // No skip is offered in the last 150 ms before the end, so a position already at the
        // target stops offering it; for example, an end of 90000 allows skips only below 89850.
        if (positionMs < start || positionMs >= end - 150L) return null
        return PlaybackSkip(kind, end)
    }

    private fun PlaybackSegment.asCreditsSkip(
        positionMs: Long,
        initialPositionMs: Long,
        plannedExit: Boolean,
    ): PlaybackSkip? {
        val start = validStartMs ?: return null
        // Without an explicit end, fall back to the given position if it lies after the start, else to the cap.
        val end = validEndMs ?: initialPositionMs.takeIf { it >= start + 1L && it <= MAX_CREDITS_TARGET_MS }
            ?: MAX_CREDITS_TARGET_MS.takeIf { plannedExit } ?: return null
        // With no end, a skip needs plannedExit or an initial position past the start; for
        // example, a start of 1000 and an initial position of 5000 give a target of 5000.
        if (positionMs < start || positionMs >= end - 150L) return null
        return PlaybackSkip(PlaybackSegmentKind.CREDITS, end)
    }

    companion object {
        /**
         * Six hours in milliseconds, the same bound PlaybackSegment applies in seconds.
         */
        const val MAX_CREDITS_TARGET_MS = 21_600_000L
    }
}
