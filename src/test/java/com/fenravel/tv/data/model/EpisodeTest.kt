/*
 * Checks how Episode.getMinutes derives whole minutes from the seconds field or the clock-style
 * duration string.
 */
package com.fenravel.tv.data.model

import org.junit.Assert.assertEquals
import org.junit.Test

class EpisodeTest {
    private fun minutes(duration: String, durationSecs: String = "") =
        Episode(info = EpisodeInfo(duration = duration, durationSecs = durationSecs)).getMinutes()

    @Test
    fun positiveSecondsWin() {
        // 150 seconds give 2 minutes, so a positive seconds value outranks the string and is
        // rounded down.
        assertEquals(2, minutes("1:30:05", durationSecs = "150"))
    }

    @Test
    fun threePartsReadAsHoursMinutesSeconds() {
        // 1:30:05 gives 60 + 30 = 90, and the 5 seconds are dropped.
        assertEquals(90, minutes("1:30:05"))
    }

    @Test
    fun twoPartsReadAsMinutesSeconds() {
        assertEquals(45, minutes("45:30"))
    }

    @Test
    fun unreadableDurationGivesZero() {
        assertEquals(0, minutes("soon"))
    }
}
