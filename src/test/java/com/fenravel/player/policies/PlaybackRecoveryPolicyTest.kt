/*
 * Checks PlaybackRecoveryPolicy's two decisions: whether playback stalled between two
 * ProgressSnapshots, and what to do after a timeout. A stall means neither position nor buffered
 * position advanced while playback is not suppressed. After the timeout, the policy switches to
 * the fallback once and fails if the fallback was already used. Before the timeout, it waits.
 */
package com.fenravel.player.policies

import com.fenravel.player.policies.PlaybackRecoveryPolicy.Action
import com.fenravel.player.policies.PlaybackRecoveryPolicy.ProgressSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaybackRecoveryPolicyTest {
    /**
     * This is the baseline snapshot; each test copies it and changes one field to isolate a single
     * rule.
     */
    private val before = ProgressSnapshot(positionMs = 1_000, bufferedPositionMs = 5_000, playbackState = 2, playWhenReady = true)

    @Test
    fun stalledWhenNeitherPositionNorBufferAdvance() {
        // An identical copy shows no progress at all, which counts as a stall.
        assertTrue(PlaybackRecoveryPolicy.isStalled(before, before.copy()))
    }

    @Test
    fun notStalledWhileBufferGrows() {
        // The position stays at 1 000 while the buffer moves from 5 000 to 6 000; a growing buffer
        // alone rules out a stall.
        assertFalse(PlaybackRecoveryPolicy.isStalled(before, before.copy(bufferedPositionMs = 6_000)))
    }

    @Test
    fun notStalledWhenPlaybackIsSuppressed() {
        // Suppression in the later snapshot rules out a stall even with no progress.
        assertFalse(PlaybackRecoveryPolicy.isStalled(before, before.copy(playbackSuppressed = true)))
    }

    @Test
    fun waitsUntilTimeout() {
        // Before the timeout, the answer is WAIT even though a fallback is available.
        assertEquals(Action.WAIT, PlaybackRecoveryPolicy.actionAfterTimeout(timeoutReached = false, fallbackUsed = false, fallbackAvailable = true))
    }

    @Test
    fun switchesToFallbackOnce() {
        assertEquals(Action.SWITCH_TO_FALLBACK, PlaybackRecoveryPolicy.actionAfterTimeout(timeoutReached = true, fallbackUsed = false, fallbackAvailable = true))
        // With fallbackUsed true, the same timeout gives FAIL instead of a second switch.
        assertEquals(Action.FAIL, PlaybackRecoveryPolicy.actionAfterTimeout(timeoutReached = true, fallbackUsed = true, fallbackAvailable = true))
    }
}
