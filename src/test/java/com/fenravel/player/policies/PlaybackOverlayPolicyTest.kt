/*
 * Checks PlaybackOverlayPolicy's choice of overlay, where focus goes, and the skip label for each
 * segment kind. overlay takes an active segment kind, or null, and two flags. A set third flag
 * hides everything. Otherwise an active segment beats the next-episode card, which shows when
 * there is no segment and the second flag is set. focusTarget weighs a flag against the chosen
 * overlay.
 */
package com.fenravel.player.policies

import com.fenravel.player.model.PlaybackSegmentKind
import com.fenravel.player.policies.PlaybackOverlayPolicy.FocusTarget
import com.fenravel.player.policies.PlaybackOverlayPolicy.Overlay
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaybackOverlayPolicyTest {
    private val policy = PlaybackOverlayPolicy.INSTANCE

    @Test
    fun manualLockOverlaySuppressesAll() {
        // With the third flag set, NONE comes back even with an intro active and the second flag
        // set.
        assertEquals(Overlay.NONE, policy.overlay(PlaybackSegmentKind.INTRO, true, true))
    }

    @Test
    fun activeSegmentBeatsNextEpisode() {
        assertEquals(Overlay.SKIP_SEGMENT, policy.overlay(PlaybackSegmentKind.CREDITS, true, false))
    }

    @Test
    fun nextEpisodeWithoutSegment() {
        assertEquals(Overlay.NEXT_EPISODE, policy.overlay(null, true, false))
    }

    @Test
    fun skipButtonTakesFocusOverVisibleControls() {
        // With the first flag true, a skip overlay still takes focus ahead of PLAY.
        assertEquals(FocusTarget.SKIP_SEGMENT, policy.focusTarget(true, Overlay.SKIP_SEGMENT))
    }

    @Test
    fun focusGoesToPlayWithControlsElseRoot() {
        assertEquals(FocusTarget.PLAY, policy.focusTarget(true, Overlay.NEXT_EPISODE))
        // For the next-episode overlay, focus goes to PLAY when the first flag is true, otherwise
        // to ROOT.
        assertEquals(FocusTarget.ROOT, policy.focusTarget(false, Overlay.NEXT_EPISODE))
    }

    @Test
    fun eachSegmentHasItsSkipLabel() {
        // The expected labels follow the declaration order of PlaybackSegmentKind.entries (intro,
        // recap, credits), so reordering the enum changes this list.
        assertEquals(
            listOf("Pular abertura", "Pular recapitulação", "Pular créditos"),
            PlaybackSegmentKind.entries.map(policy::segmentLabel),
        )
    }
}
