/*
 * Stateless playback stall and recovery decisions: isStalled compares two ProgressSnapshot
 * samples, and actionAfterTimeout turns timeout and fallback flags into an Action. Sampling and
 * counting are left to the caller.
 */
package com.fenravel.player.policies

object PlaybackRecoveryPolicy {
    const val STALL_SAMPLE_INTERVAL_MS = 2_000L
    const val STALL_REQUIRED_SAMPLES = 3

    enum class Action { WAIT, SWITCH_TO_FALLBACK, FAIL }

    /**
     * A sample counts as stalled only if playback is wanted and not suppressed and neither
     * position advanced; a rewind also counts, since both checks use <=.
     */
    fun isStalled(previous: ProgressSnapshot, current: ProgressSnapshot): Boolean {
        // Playback states 2 and 3 are buffering and ready.
        return current.playWhenReady &&
            !current.playbackSuppressed &&
            current.playbackState in listOf(2, 3) &&
            current.positionMs <= previous.positionMs &&
            current.bufferedPositionMs <= previous.bufferedPositionMs
    }

    /**
     * The fallback is offered at most once: when fallbackUsed is true, a reached timeout always
     * yields FAIL.
     */
    fun actionAfterTimeout(timeoutReached: Boolean, fallbackUsed: Boolean, fallbackAvailable: Boolean): Action = when {
        !timeoutReached -> Action.WAIT
        !fallbackUsed && fallbackAvailable -> Action.SWITCH_TO_FALLBACK
        else -> Action.FAIL
    }

    data class ProgressSnapshot(
        val positionMs: Long,
        val bufferedPositionMs: Long,
        val playbackState: Int,
        val playWhenReady: Boolean,
        val playbackSuppressed: Boolean = false
    )
}
