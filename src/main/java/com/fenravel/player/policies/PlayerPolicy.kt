/*
 * Stateless rules for player UI and gestures: back handling, lock and unlock, swipe and seek
 * mapping, fullscreen choices, season ordering and orientation. Nothing is stored, and the numeric
 * functions clamp their results to valid ranges.
 */
package com.fenravel.player.policies

object PlayerPolicy {
    const val UNLOCK_HOLD_MS = 4_000L
    const val NEXT_EPISODE_COUNTDOWN_S = 5

    /**
     * Lock is checked first, so a locked player never leaves fullscreen or exits on back; embedded
     * mobile in fullscreen exits instead of leaving fullscreen.
     */
    fun backAction(locked: Boolean, fullscreen: Boolean, embeddedMobile: Boolean): PlayerBackAction = when {
        locked -> PlayerBackAction.SHOW_LOCK_AFFORDANCE
        fullscreen && !embeddedMobile -> PlayerBackAction.LEAVE_FULLSCREEN
        else -> PlayerBackAction.EXIT_PLAYER
    }

    fun canUnlock(holding: Boolean, holdMs: Long): Boolean =
        holding && holdMs >= UNLOCK_HOLD_MS

    fun isUpwardSwipe(deltaY: Float, threshold: Float): Boolean =
        deltaY.isFinite() && threshold > 0f && deltaY <= -threshold

    fun isInPlayerGestureCenter(x: Float, width: Float, margin: Float): Boolean {
        // The width check rejects margins that leave no center, which also keeps the range from
        // inverting.
        return width > margin * 2f && x in margin..(width - margin)
    }

    fun verticalGestureValue(
        start: Float,
        deltaY: Float,
        extent: Float,
        min: Float = 0f,
        max: Float = 1f,
        intensity: Float = 1f
    ): Float {
        // Bounds are normalized so swapped min and max still work.
        val lowerBound = kotlin.math.min(min, max)
        val upperBound = kotlin.math.max(min, max)
        // A non-finite start falls back to the lower bound.
        val safeStart = start.takeIf(Float::isFinite)?.coerceIn(lowerBound, upperBound) ?: lowerBound
        if (!deltaY.isFinite()) return safeStart
        if (extent <= 0f) return safeStart
        val safeIntensity = if (intensity.isFinite() && intensity > 0f) intensity else 1f
        // Upward drags (negative deltaY) raise the value, e.g. start 0.5, deltaY -100, extent 400
        // gives 0.75.
        return (safeStart - (deltaY / extent) * safeIntensity).coerceIn(lowerBound, upperBound)
    }

    /**
     * Maps a tap to a time, e.g. x 150 on width 300 of 60000 ms gives 30000; taps outside clamp to
     * the ends.
     */
    fun seekPosition(x: Float, width: Float, durationMs: Long): Long {
        if (width <= 0f || durationMs <= 0L) return 0L
        val fraction = (x / width).coerceIn(0f, 1f)
        return (durationMs * fraction).toLong()
    }

    /**
     * A negative duration is treated as 0, pinning every result to 0.
     */
    fun relativeSeekPosition(currentMs: Long, deltaMs: Long, durationMs: Long): Long =
        (currentMs + deltaMs).coerceIn(0L, durationMs.coerceAtLeast(0L))

    fun timelineRatio(currentMs: Long, totalMs: Long): Float {
        if (totalMs <= 0L) return 0f
        return (currentMs.toDouble() / totalMs.toDouble()).coerceIn(0.0, 1.0).toFloat()
    }

    /**
     * The step grows with held-key repeats, e.g. repeatCount 5 gives 30000 ms.
     */
    fun youtubeProgressiveSeekStepMs(repeatCount: Int): Long = when {
        repeatCount >= 10 -> 120_000L
        repeatCount >= 7 -> 60_000L
        repeatCount >= 4 -> 30_000L
        repeatCount >= 2 -> 10_000L
        else -> 5_000L
    }

    fun isBackButtonVisible(controlsVisible: Boolean, unlockHintVisible: Boolean): Boolean =
        controlsVisible || unlockHintVisible

    fun useFullscreenLayout(fullscreen: Boolean, forceFullscreen: Boolean): Boolean =
        fullscreen || forceFullscreen

    fun useImmersiveSystemBars(fullscreen: Boolean, forceFullscreen: Boolean): Boolean =
        fullscreen || forceFullscreen

    fun useYoutubeFullscreen(
        youtubeFullscreen: Boolean,
        fullscreen: Boolean,
        embeddedMobile: Boolean
    ): Boolean = fullscreen || (youtubeFullscreen && !embeddedMobile)

    /**
     * Numeric names sort by value before non-numeric ones; ties such as "1" and "01" fall back to
     * string order.
     */
    fun sortedSeasons(seasons: Collection<String>): List<String> =
        seasons.sortedWith(
            compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }
                .thenBy { it }
        )

    /**
     * True within 35 degrees of 0 or 180, e.g. 215 is true and 216 false; angles outside 0 to 359
     * are always false.
     */
    fun isPortraitAngle(angle: Int): Boolean {
        return angle in 0 until 36 ||
            angle in 325 until 360 ||
            angle in 145 until 216
    }
}
