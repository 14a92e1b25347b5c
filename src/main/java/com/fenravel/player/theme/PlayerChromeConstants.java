package com.fenravel.player.theme;

/**
 * Timing and layout constants for the player chrome.
 *
 *  - [AutoHideMs]          auto-hide delay of the chrome.
 *  - [SeekStepMs]          seek step.
 *  - [LockedAffordanceMs]  how long the locked affordance stays visible.
 *  - [TopShadeFraction] / [BottomShadeFraction]  height fractions of the readability shades.
 */
public final class PlayerChromeConstants {
    public static final int $stable = 0;
    /**
     * 3500 ms keeps the chrome up for 3.5 s. PlayerDimens.PlayerAutoHideMs is a separate value of
     * 4000.
     */
    public static final long AutoHideMs = 3500L;
    /**
     * These are fractions of the player height. At 1080 px tall, the bottom shade is about 410 px
     * and the top shade about 389 px.
     */
    public static final float BottomShadeFraction = 0.38F;
    public static final long LockedAffordanceMs = 2500L;
    /**
     * 10000 ms moves playback 10 s per step.
     */
    public static final long SeekStepMs = 10000L;
    public static final float TopShadeFraction = 0.36F;
    public static final PlayerChromeConstants INSTANCE = new PlayerChromeConstants();

    private PlayerChromeConstants() {}
}
