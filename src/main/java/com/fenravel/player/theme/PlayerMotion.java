package com.fenravel.player.theme;

/**
 * Animation durations for the player, in milliseconds.
 *
 *  - [SelectionMs]     selection transitions.
 *  - [ChromeMs]        chrome show/hide transitions.
 */
public final class PlayerMotion {
    public static final int $stable = 0;
    /**
     * Chrome and selection share 180 ms, but each is its own constant.
     */
    public static final int ChromeMs = 180;
    public static final int SelectionMs = 180;
    public static final PlayerMotion INSTANCE = new PlayerMotion();

    private PlayerMotion() {}
}
