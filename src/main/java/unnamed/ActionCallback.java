package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * A no-argument callback on one captured value; kind picks what it does. Only kind 8 (open the
 * home screen's category chooser) is used yet.
 */
public final class ActionCallback implements BackAction {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ActionCallback kind " + this.kind + " is not here yet");
        }
    }
}
