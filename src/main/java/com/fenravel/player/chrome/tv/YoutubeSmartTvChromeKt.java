package com.fenravel.player.chrome.tv;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ComposeNodeUpdater;

/**
 * Lambda bodies of the YouTube chrome (`YoutubeSmartTvChrome` in PlayerScreen.kt) as its compiled
 * lambdas call them: the timeline's move down (ActionWrapper mode 1: an action, the controls
 * revealed, then focus on the play button, a requester not attached being no fault) and the focus
 * handlers of the back and action buttons (ScreenStateLambda 15, 16).
 */
public final class YoutubeSmartTvChromeKt {
    private YoutubeSmartTvChromeKt() {
    }

    public static Unit invokeAndFocus(Function0 action, FocusRequester focus) {
        action.invoke();
        try {
            focus.requestFocus();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }

    public static Object onBackToggleChanged(MutableState state, FocusState event) {
        return ComposeNodeUpdater.apply(event, state);
    }

    public static Object onPlayerToggleChanged(MutableState state, FocusState event) {
        return ComposeNodeUpdater.apply(event, state);
    }
}
