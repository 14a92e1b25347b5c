/*
 * Groups fixed player sizes and timings as compile-time constants; the private constructor leaves
 * INSTANCE as the only object. Fields ending in Dp are sizes, fields ending in Ms are
 * milliseconds.
 */
package com.fenravel.player.theme;

/** Spacing and component dimensions for the player. */
public final class PlayerDimens {
    public static final int $stable = 0;
    public static final int OverscanH = 48;
    public static final int OverscanV = 27;
    public static final long PlayerAutoHideMs = 4000L;
    public static final long PlayerSeekStepMs = 10000L;
    public static final int TimelineBarHeightDp = 4;
    public static final int TimelineThumbRadiusDp = 7;
    public static final int TouchTarget = 48;
    /**
     * Focused TV sizes exceed their unfocused pairs: thumb 22 over 16, track 8 over 5.
     */
    public static final int TvTimelineThumbFocusedSizeDp = 22;
    public static final int TvTimelineThumbSizeDp = 16;
    public static final int TvTimelineTrackFocusedHeightDp = 8;
    public static final int TvTimelineTrackHeightDp = 5;
    public static final PlayerDimens INSTANCE = new PlayerDimens();

    private PlayerDimens() {}
}
