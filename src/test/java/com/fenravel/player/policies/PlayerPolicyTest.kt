/*
 * Checks PlayerPolicy's pure helpers: back handling, unlock hold, touch gestures, seeking, YouTube
 * seek steps and fullscreen, season order and orientation. Each takes plain numbers or flags, so
 * every expected value can be traced by hand. Most numeric helpers clamp their result into a range
 * instead of failing on out-of-range input.
 */
package com.fenravel.player.policies

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayerPolicyTest {
    @Test
    fun backWhileLockedShowsLockAffordance() {
        // Locked wins over fullscreen: back shows the lock affordance instead of leaving
        // fullscreen.
        assertEquals(PlayerBackAction.SHOW_LOCK_AFFORDANCE, PlayerPolicy.backAction(locked = true, fullscreen = true, embeddedMobile = false))
    }

    @Test
    fun backInFullscreenLeavesFullscreen() {
        assertEquals(PlayerBackAction.LEAVE_FULLSCREEN, PlayerPolicy.backAction(locked = false, fullscreen = true, embeddedMobile = false))
    }

    @Test
    fun backInEmbeddedMobileExits() {
        // Embedded mobile exits even while fullscreen, ahead of the fullscreen rule.
        assertEquals(PlayerBackAction.EXIT_PLAYER, PlayerPolicy.backAction(locked = false, fullscreen = true, embeddedMobile = true))
    }

    @Test
    fun unlockNeedsFullHold() {
        assertFalse(PlayerPolicy.canUnlock(holding = true, holdMs = 3_999))
        // The hold needs at least 4 000 ms; 3 999 is one short.
        assertTrue(PlayerPolicy.canUnlock(holding = true, holdMs = 4_000))
    }

    @Test
    fun upwardSwipeNeedsThresholdAndFiniteDelta() {
        // A delta of -50 against a threshold of 50 counts as upward, so upward is negative y and
        // the threshold is inclusive.
        assertTrue(PlayerPolicy.isUpwardSwipe(-50f, 50f))
        // Negative infinity exceeds any threshold, yet it is rejected as not finite.
        assertFalse(PlayerPolicy.isUpwardSwipe(Float.NEGATIVE_INFINITY, 50f))
    }

    @Test
    fun gestureCenterIncludesMarginsAndNeedsRoom() {
        // x=100 with margin 100 on width 1000 counts as inside, so the margin edge is included.
        assertTrue(PlayerPolicy.isInPlayerGestureCenter(x = 100f, width = 1000f, margin = 100f))
        // With width 100 and margin 50, even the middle point 50 is rejected.
        assertFalse(PlayerPolicy.isInPlayerGestureCenter(x = 50f, width = 100f, margin = 50f))
    }

    @Test
    fun verticalGestureRaisesOnUpwardDragAndClamps() {
        // Dragging up 200 over a 400 extent adds 0.5 to the 0.5 start, landing on the upper bound
        // 1.
        assertEquals(1f, PlayerPolicy.verticalGestureValue(start = 0.5f, deltaY = -200f, extent = 400f), 0f)
    }

    @Test
    fun verticalGestureWithNanStartUsesLowerBoundOfSwappedRange() {
        // min 1 and max 0.2 arrive swapped; a NaN start resolves to 0.2, the lower end of the
        // range.
        assertEquals(0.2f, PlayerPolicy.verticalGestureValue(start = Float.NaN, deltaY = 0f, extent = 400f, min = 1f, max = 0.2f), 0f)
    }

    @Test
    fun seekPositionClampsToTimeline() {
        // x=150 on width 100 is past the end and clamps to the full duration. Zero width gives 0.
        assertEquals(10_000L, PlayerPolicy.seekPosition(x = 150f, width = 100f, durationMs = 10_000))
        assertEquals(0L, PlayerPolicy.seekPosition(x = 50f, width = 0f, durationMs = 10_000))
    }

    @Test
    fun relativeSeekStaysInsideDuration() {
        // 5 000 − 10 000 clamps to 0, and 55 000 + 10 000 clamps to the 60 000 duration.
        assertEquals(0L, PlayerPolicy.relativeSeekPosition(currentMs = 5_000, deltaMs = -10_000, durationMs = 60_000))
        assertEquals(60_000L, PlayerPolicy.relativeSeekPosition(currentMs = 55_000, deltaMs = 10_000, durationMs = 60_000))
    }

    @Test
    fun timelineRatioWithoutTotalIsZero() {
        // A zero total gives 0, and 7 000 of 5 000 clamps to 1.
        assertEquals(0f, PlayerPolicy.timelineRatio(currentMs = 5_000, totalMs = 0), 0f)
        assertEquals(1f, PlayerPolicy.timelineRatio(currentMs = 7_000, totalMs = 5_000), 0f)
    }

    @Test
    fun youtubeSeekStepGrowsWithRepeats() {
        // Repeat counts 1, 2, 4, 7 and 10 give 5 s, 10 s, 30 s, 1 min and 2 min; counts between
        // them are not checked.
        assertEquals(listOf(5_000L, 10_000L, 30_000L, 60_000L, 120_000L), listOf(1, 2, 4, 7, 10).map(PlayerPolicy::youtubeProgressiveSeekStepMs))
    }

    @Test
    fun embeddedMobileIgnoresYoutubeFullscreen() {
        // Embedded mobile turns down the YouTube fullscreen request when not fullscreen.
        assertFalse(PlayerPolicy.useYoutubeFullscreen(youtubeFullscreen = true, fullscreen = false, embeddedMobile = true))
    }

    @Test
    fun seasonsSortNumericallyThenByName() {
        // Numeric names sort by value, so 2 comes before 10. Other names follow alphabetically.
        assertEquals(listOf("2", "10", "Extras", "Specials"), PlayerPolicy.sortedSeasons(listOf("Specials", "10", "Extras", "2")))
    }

    @Test
    fun portraitAnglesAreNearUprightOrUpsideDown() {
        // 0, 350 and 180 are expected to be portrait; 90 and 360 are not.
        assertEquals(listOf(true, true, true, false, false), listOf(0, 350, 180, 90, 360).map(PlayerPolicy::isPortraitAngle))
    }
}
