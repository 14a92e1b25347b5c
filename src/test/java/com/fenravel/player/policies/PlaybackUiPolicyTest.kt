/*
 * Checks isLoading, which decides from a player state number and two flags whether to show
 * loading. State 2 loads. State 1 loads only with the second flag false. A set third flag gives
 * false.
 */
package com.fenravel.player.policies

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaybackUiPolicyTest {
    @Test
    fun bufferingIsLoading() {
        assertTrue(PlaybackUiPolicy.INSTANCE.isLoading(2, true, false))
    }

    @Test
    fun idleIsLoadingOnlyWhileNotPlaying() {
        assertTrue(PlaybackUiPolicy.INSTANCE.isLoading(1, false, false))
        assertFalse(PlaybackUiPolicy.INSTANCE.isLoading(1, true, false))
    }

    @Test
    fun neverLoadingAfterUserPause() {
        // The third flag wins even in state 2.
        assertFalse(PlaybackUiPolicy.INSTANCE.isLoading(2, false, true))
    }
}
