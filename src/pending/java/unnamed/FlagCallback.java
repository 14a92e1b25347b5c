/*
 * Zero-argument action with two modes, set by the constructor used. Kind 0 stores flag as a
 * BackCallback's enabled state, then calls its onEnabledChanged listener if one is set. Kind 1
 * runs the wrapped BackAction only when flag is true.
 */
package unnamed;

public final class FlagCallback extends KLambda implements BackAction {
    public final int kind;
    public final boolean flag;
    public final Object callback;

    public FlagCallback(BackCallback backCallback, boolean flag) {
        super(0);
        this.kind = 0;
        this.callback = backCallback;
        this.flag = flag;
    }

    public FlagCallback(boolean flag, BackAction backAction) {
        super(0);
        this.kind = 1;
        this.flag = flag;
        this.callback = backAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EnableableCallback target = (BackCallback) this.callback;
                target.enabled = this.flag;
                BackAction onEnabledChanged = target.onEnabledChanged;
                if (onEnabledChanged != null) {
                    onEnabledChanged.invoke();
                }
                return hk2.a;
            default:
                boolean booleanValue = this.flag;
                // A false flag makes the call do nothing; for example, FlagCallback(false, action)
                // never runs action.
                if (booleanValue) {
                    ((BackAction) this.callback).invoke();
                }
                return hk2.a;
        }
    }
}
