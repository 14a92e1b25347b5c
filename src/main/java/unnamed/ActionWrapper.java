package unnamed;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

/**
 * Runs an action and then gives focus (mode 0: the YouTube playlist picker closing). Mode 1 waits in
 * src/pending/java/unnamed/ActionWrapper.java for the YouTube player's chrome.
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
            default:
                throw new IllegalArgumentException("ActionWrapper mode " + mode + " is not here yet");
        }
    }
}
