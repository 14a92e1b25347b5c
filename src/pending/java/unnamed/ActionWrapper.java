package unnamed;

import com.fenravel.player.chrome.tv.YoutubeSmartTvChromeKt;

public final class ActionWrapper implements BackAction {
    public final int mode;
    public final BackAction action;
    public final FocusHandle cleanup;

    public ActionWrapper(BackAction action, FocusHandle cleanup, int mode) {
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
                FocusHandle focus = cleanup;
                runAction.invoke();
                try {
                    focus.request();
                } catch (Throwable ignored) {}
                return UnitResult.INSTANCE;
            }
            default: {
                return YoutubeSmartTvChromeKt.invokeAndFocus(action, cleanup);
            }
        }
    }
}
