package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A no-argument callback on one captured value; kind picks what it does: 3 opens the details
 * screen's season chooser and 8 the home screen's category chooser (a flag state set true), 4 loads
 * the details screen's episodes again (a counter state that its load is keyed on). On the catalog
 * player's seek (a callback taking the offset), 2 goes 10 s back and 3 10 s forward.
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
            case 2:
                ((Function1) this.target).invoke(-10_000L);
                return Unit.INSTANCE;
            case 3:
                if (this.target instanceof Function1) {
                    ((Function1) this.target).invoke(10_000L);
                    return Unit.INSTANCE;
                }
            case 8:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4: {
                MutableState counter = (MutableState) this.target;
                counter.setValue(((Integer) counter.getValue()) + 1);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("ActionCallback kind " + this.kind + " is not here yet");
        }
    }
}
