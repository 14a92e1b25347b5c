/*
 * Checks skipAt, which maps a position in ms to a segment kind and the position to jump to, and
 * creditsReached. Segments are given in seconds and compared in milliseconds. Inside a segment,
 * the skip goes to the segment's end. No skip is offered in its last 150 ms. When segments
 * overlap, the earliest start wins. Credits without an end skip to an initial position or, only on
 * a planned exit, to a six-hour cap.
 */
package com.fenravel.player.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class IntroSegmentsResponseTest {
    /**
     * The intro runs from 30 s to 90 s, that is 30 000 to 90 000 ms.
     */
    private val intro = IntroSegmentsResponse(intro = PlaybackSegment(30.0, 90.0))

    @Test
    fun insideSegmentSkipsToItsEnd() {
        // At exactly the start, 30 000 ms, the skip is already offered, so the start is inclusive.
        assertEquals(PlaybackSkip(PlaybackSegmentKind.INTRO, 90_000), intro.skipAt(30_000))
    }

    @Test
    fun noSkipInLast150Ms() {
        // 89 850 is 150 ms before the 90 000 end, and at that distance no skip is returned.
        assertNull(intro.skipAt(89_850))
    }

    @Test
    fun earliestStartWinsOnOverlap() {
        val segments = intro.copy(recap = PlaybackSegment(10.0, 40.0))
        // At 35 000, both the recap (10–40 s) and the intro (30–90 s) contain the position; the
        // recap starts earlier and wins.
        assertEquals(PlaybackSegmentKind.RECAP, segments.skipAt(35_000)?.kind)
    }

    @Test
    fun creditsWithoutEndSkipToInitialPositionAfterStart() {
        val credits = IntroSegmentsResponse(credits = PlaybackSegment(start = 100.0))
        // Credits start at 100 s with no end, so at 120 000 ms the skip targets the given initial
        // position, 200 000.
        assertEquals(PlaybackSkip(PlaybackSegmentKind.CREDITS, 200_000), credits.skipAt(120_000, initialPositionMs = 200_000))
    }

    @Test
    fun creditsWithoutEndOrPositionSkipToCapOnlyOnPlannedExit() {
        val credits = IntroSegmentsResponse(credits = PlaybackSegment(start = 100.0))
        assertNull(credits.skipAt(120_000))
        // 21 600 000 ms is six hours, the same bound PlaybackSegmentTest uses for a valid start.
        assertEquals(21_600_000L, credits.skipAt(120_000, plannedExit = true)?.endMs)
    }

    @Test
    fun creditsReachedFromTheirStart() {
        val credits = IntroSegmentsResponse(credits = PlaybackSegment(start = 100.0))
        assertFalse(credits.creditsReached(99_999))
        // 100 000 ms is exactly the 100 s start, so reaching it counts.
        assertTrue(credits.creditsReached(100_000))
    }
}
