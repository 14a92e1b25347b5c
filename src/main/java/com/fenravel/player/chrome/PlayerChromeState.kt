package com.fenravel.player.chrome

/**
 * State the player chrome needs to drive the chrome auto-hide + lock.
 */
data class PlayerChromeState(
    val controlsVisible: Boolean = true,
    val locked: Boolean = false,
    val lockAffordanceVisible: Boolean = true,
    val unlockHolding: Boolean = false,
    val manualLandscape: Boolean = false,
    val manualPortrait: Boolean = false,
    val showEpisodes: Boolean = false,
    val showEpg: Boolean = false,
    val showQuality: Boolean = false,
    val showSuggestions: Boolean = false,
    val showYoutubeInfo: Boolean = false
) {
    /** True when any modal panel is open. */
    val isModalPanelVisible: Boolean
        get() = showEpisodes || showEpg || showQuality || showSuggestions || showYoutubeInfo
}
