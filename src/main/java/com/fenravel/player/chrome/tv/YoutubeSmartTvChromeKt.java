package com.fenravel.player.chrome.tv;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import unnamed.ComposeNodeUpdater;

/**
 * The focus handlers of the YouTube chrome's back button and action buttons
 * (`YoutubeChromeBackButton`, `YoutubePlayerActionButton` in PlayerScreen.kt) as the compiled
 * chrome calls them (ScreenStateLambda 15, 16).
 */
public final class YoutubeSmartTvChromeKt {
    public static Object onBackToggleChanged(MutableState state, FocusState event) {
        return ComposeNodeUpdater.apply(event, state);
    }

    public static Object onPlayerToggleChanged(MutableState state, FocusState event) {
        return ComposeNodeUpdater.apply(event, state);
    }
}
