/*
 * Checks how PlayerConfig picks its buffer preset. With no explicit buffer, the live flag chooses
 * between the mobile live and VOD presets; a buffer passed in is returned as given. It runs under
 * Robolectric because PlayerConfig takes an Android context.
 */
package com.fenravel.player.core

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerConfigTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun presetFollowsLiveHint() {
        assertEquals(PlayerBufferConfig.MOBILE_LIVE, PlayerConfig(context, isLive = true).resolvedBuffer)
        // Leaving isLive out is expected to give the VOD preset, the same as not live.
        assertEquals(PlayerBufferConfig.MOBILE_VOD, PlayerConfig(context).resolvedBuffer)
    }

    @Test
    fun explicitBufferWins() {
        // TV_LIVE is passed without isLive, so a preset taken from the live flag would give
        // MOBILE_VOD; getting TV_LIVE back shows the explicit value is used over it.
        assertEquals(PlayerBufferConfig.TV_LIVE, PlayerConfig(context, bufferConfig = PlayerBufferConfig.TV_LIVE).resolvedBuffer)
    }
}
