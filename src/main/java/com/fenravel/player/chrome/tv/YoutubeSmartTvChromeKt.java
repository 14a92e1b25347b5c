package com.fenravel.player.chrome.tv;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The lambda body of the YouTube chrome's timeline that ActionWrapper mode 1 calls: an action (the
 * controls revealed) and then focus on the play button, a requester not attached being no fault.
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
}
