package com.fenravel.player.core

/**
 * All durations are milliseconds, e.g. 120_000 is two minutes.
 */
data class PlayerBufferConfig(
    /** Minimum buffer target (ms). */
    val minBufferMs: Int,

    /** Maximum buffer target (ms). */
    val maxBufferMs: Int,

    /** Buffer required to start playback initially (ms). */
    val bufferForPlaybackMs: Int,

    /** Buffer required to resume after a rebuffer (ms). */
    val bufferForPlaybackAfterRebufferMs: Int,

    /** How much back buffer to keep (ms). */
    val backBufferMs: Int,

    /** Whether to retain the back buffer from the previous keyframe. */
    val retainBackBufferFromKeyframe: Boolean
) {
    /**
     * The live presets keep a shorter forward window than their VOD pairs, such as 30s against 60s
     * on mobile. TV_LIVE alone drops the back buffer entirely and starts playback after 1.5s
     * instead of 2.5s. TV_VOD keeps the widest forward window, 120s.
     */
    companion object {
        /**
         * Default for mobile VOD.
         * 30s min → 60s max.
         */
        val MOBILE_VOD = PlayerBufferConfig(
            minBufferMs = 30_000,
            maxBufferMs = 60_000,
            bufferForPlaybackMs = 2_500,
            bufferForPlaybackAfterRebufferMs = 5_000,
            backBufferMs = 30_000,
            retainBackBufferFromKeyframe = true
        )

        /**
         * Default for mobile Live.
         * Shorter forward buffer and a small back buffer.
         */
        val MOBILE_LIVE = PlayerBufferConfig(
            minBufferMs = 10_000,
            maxBufferMs = 30_000,
            bufferForPlaybackMs = 2_500,
            bufferForPlaybackAfterRebufferMs = 5_000,
            backBufferMs = 10_000,   // small rewind window
            retainBackBufferFromKeyframe = true
        )

        /**
         * Default for TV VOD.
         * Wider forward buffer.
         */
        val TV_VOD = PlayerBufferConfig(
            minBufferMs = 30_000,
            maxBufferMs = 120_000,   // 2 min
            bufferForPlaybackMs = 2_500,
            bufferForPlaybackAfterRebufferMs = 5_000,
            backBufferMs = 30_000,
            retainBackBufferFromKeyframe = true
        )

        /**
         * Default for TV Live.
         */
        val TV_LIVE = PlayerBufferConfig(
            minBufferMs = 15_000,
            maxBufferMs = 40_000,
            bufferForPlaybackMs = 1_500,
            bufferForPlaybackAfterRebufferMs = 4_000,
            backBufferMs = 0,        // no back buffer
            retainBackBufferFromKeyframe = false
        )
    }
}
