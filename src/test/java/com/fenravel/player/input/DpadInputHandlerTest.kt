/*
 * Drives DpadInputHandler with key events and records which actions it calls on a fake
 * PlayerInputHandler. The fake reports a playing 600 000 ms item at position 0, with fixed YouTube
 * and live flags per test. It logs each action as a string, so tests compare the exact order of
 * calls. handleKey_YhN2O0w returns whether the key was consumed. Its second argument changes how
 * D-pad keys are treated: with it true, DPAD_UP is not consumed.
 */
package com.fenravel.player.input

import android.app.Application
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DpadInputHandlerTest {
    /**
     * isPlaying is always true and position always 0. bump records nothing, so it never appears in
     * calls even if the handler uses it.
     */
    private class Actions(private val youtube: Boolean = false, private val live: Boolean = false) : PlayerInputHandler {
        val calls = mutableListOf<String>()
        override fun isYoutube() = youtube
        override fun isLive() = live
        override fun isPlaying() = true
        override fun getDurationMs() = 600_000L
        override fun getCurrentPositionMs() = 0L
        override fun bump() {}
        override fun showControls() { calls += "controls" }
        override fun hideControls() { calls += "hide" }
        override fun openQuality() { calls += "quality" }
        override fun openSuggestions() { calls += "suggestions" }
        override fun openEpg() { calls += "epg" }
        override fun openEpisodes() { calls += "episodes" }
        override fun openInfo() { calls += "info" }
        override fun playNext() { calls += "next" }
        override fun toggleSaved() { calls += "saved" }
        override fun togglePlay() { calls += "toggle" }
        override fun seekBy(deltaMs: Long) { calls += "seek $deltaMs" }
        override fun seekTo(positionMs: Long) { calls += "seekTo $positionMs" }
        override fun back() { calls += "back" }
    }

    /**
     * Only key-down is built here; tests that need ACTION_UP construct that event inline.
     */
    private fun down(code: Int) = KeyEvent(KeyEvent.ACTION_DOWN, code)

    @Test
    fun playKeyTogglesAndShowsControls() {
        val actions = Actions()
        assertTrue(DpadInputHandler(actions).handleKey_YhN2O0w(down(KeyEvent.KEYCODE_MEDIA_PLAY), true))
        // The toggle is expected before controls are shown.
        assertEquals(listOf("toggle", "controls"), actions.calls)
    }

    @Test
    fun keyUpIsNotHandled() {
        val actions = Actions()
        // Key-up with the same code is not consumed and calls nothing, so a press acts once, on
        // key-down.
        assertFalse(DpadInputHandler(actions).handleKey_YhN2O0w(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY), false))
        assertEquals(emptyList<String>(), actions.calls)
    }

    @Test
    fun fastForwardSeeksOneStepExceptLive() {
        val catalog = Actions()
        DpadInputHandler(catalog).handleKey_YhN2O0w(down(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD), true)
        // Outside live, fast forward seeks a fixed 10 000 ms step and then shows controls.
        assertEquals(listOf("seek 10000", "controls"), catalog.calls)
        val live = Actions(live = true)
        // On live, the key is still reported as consumed, yet nothing is called.
        assertTrue(DpadInputHandler(live).handleKey_YhN2O0w(down(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD), true))
        assertEquals(emptyList<String>(), live.calls)
    }

    @Test
    fun dpadActsOnlyWhileControlsAreNotFocused() {
        val actions = Actions()
        val handler = DpadInputHandler(actions)
        // With the flag true, DPAD_UP is passed on and calls nothing. With it false, UP opens
        // quality and DOWN opens suggestions.
        assertFalse(handler.handleKey_YhN2O0w(down(KeyEvent.KEYCODE_DPAD_UP), true))
        assertTrue(handler.handleKey_YhN2O0w(down(KeyEvent.KEYCODE_DPAD_UP), false))
        assertTrue(handler.handleKey_YhN2O0w(down(KeyEvent.KEYCODE_DPAD_DOWN), false))
        assertEquals(listOf("quality", "suggestions"), actions.calls)
    }

    @Test
    fun unknownHiddenKeyIsPassedOn() {
        // An unmapped key such as A, with the flag false, is passed on.
        assertFalse(DpadInputHandler(Actions()).handleKey_YhN2O0w(down(KeyEvent.KEYCODE_A), false))
    }

    @Test
    fun youtubeSeeksAccelerateAndCenterResets() {
        val actions = Actions(youtube = true)
        val handler = DpadInputHandler(actions)
        // Two RIGHT presses on YouTube seek 5 000 then 10 000 ms. These are the steps
        // PlayerPolicyTest expects from youtubeProgressiveSeekStepMs for repeats 1 and 2.
        handler.handleKey_YhN2O0w(down(KeyEvent.KEYCODE_DPAD_RIGHT), false)
        handler.handleKey_YhN2O0w(down(KeyEvent.KEYCODE_DPAD_RIGHT), false)
        // The feedback shows the latest step, +10 s, not the 15 s total.
        assertEquals("Avançando +10 s", handler.youtubeSeekFeedback)
        handler.handleKey_YhN2O0w(down(KeyEvent.KEYCODE_DPAD_CENTER), false)
        // CENTER clears the feedback to null, and the log shows it toggled play.
        assertNull(handler.youtubeSeekFeedback)
        assertEquals(listOf("seek 5000", "controls", "seek 10000", "controls", "toggle", "controls"), actions.calls)
    }
}
