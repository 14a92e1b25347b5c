/*
 * Checks how PlaybackSegment turns bounds given in seconds into validated milliseconds, where an
 * invalid value comes back as null.
 */
package com.fenravel.player.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PlaybackSegmentTest {
    @Test
    fun secondsBecomeTruncatedMilliseconds() {
        // 12.3456 s is 12 345.6 ms, truncated to 12 345 rather than rounded.
        assertEquals(12_345L, PlaybackSegment(start = 12.3456).validStartMs)
    }

    @Test
    fun startOutsideSixHoursIsInvalid() {
        // 21 600 s is six hours; half a second past it makes the start invalid, even with an end
        // after it.
        assertNull(PlaybackSegment(start = 21_600.5, end = 21_700.0).validStartMs)
    }

    @Test
    fun endMustFollowStart() {
        // Equal start and end give no valid end.
        assertNull(PlaybackSegment(start = 30.0, end = 30.0).validEndMs)
    }
}
