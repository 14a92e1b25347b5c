/*
 * Checks how selectYoutubeManualTrack picks one video track for a requested height. Only
 * candidates at that height whose last flag is true compete. The highest bitrate wins, and a tie
 * goes to the lower second value. With nothing at the height, the result is null.
 */
package com.fenravel.player.core.media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class YoutubeQualitySelectionTest {
    @Test
    fun highestBitrateThenLowestIndexAtTargetHeight() {
        val tracks = listOf(
            YoutubeVideoTrackCandidate(0, 3, 720, 2_500_000, true),
            YoutubeVideoTrackCandidate(0, 0, 720, 2_500_000, true),
            YoutubeVideoTrackCandidate(0, 1, 720, 1_800_000, true),
            YoutubeVideoTrackCandidate(0, 2, 720, 9_000_000, false),
            YoutubeVideoTrackCandidate(1, 0, 1080, 5_000_000, true),
        )
        // tracks[1] ties tracks[0] at 2 500 000 but has 0 against 3 in its second value. The 9 000
        // 000 track is out by its false flag, and the 1080 track by its height.
        assertEquals(tracks[1], YoutubeQualitySelectionKt.selectYoutubeManualTrack(tracks, 720))
    }

    @Test
    fun noTrackAtTargetHeightGivesNull() {
        val tracks = listOf(YoutubeVideoTrackCandidate(0, 0, 720, 1, true))
        // The only track is 720, so a request for 480 finds nothing.
        assertNull(YoutubeQualitySelectionKt.selectYoutubeManualTrack(tracks, 480))
    }
}
