package unnamed;

import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.player.chrome.tv.YoutubeSmartTvChromeKt;

import kotlin.Unit;

/**
 * Runs an action and then gives focus: mode 0 the YouTube playlist picker closing, mode 1 the YouTube
 * chrome's timeline handing focus to the play button.
 */
public final class ActionWrapper implements BackAction {
    public final int mode;
    public final BackAction action;
    public final FocusRequester cleanup;

    public ActionWrapper(BackAction action, FocusRequester cleanup, int mode) {
        this.mode = mode;
        this.action = action;
        this.cleanup = cleanup;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            // Runs the action, then requests focus. Any throwable from the focus request is
            // swallowed so it never masks the completed action.
            case 0: {
                BackAction runAction = action;
                FocusRequester focus = cleanup;
                runAction.invoke();
                try {
                    focus.requestFocus();
                } catch (Throwable ignored) {}
                return Unit.INSTANCE;
            }
            default: {
                return YoutubeSmartTvChromeKt.invokeAndFocus(action, cleanup);
            }
        }
    }
}
