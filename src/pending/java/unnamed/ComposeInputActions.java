/*
 * Runs one of three actions on target, picked by kind each time invoke() is called. The cast
 * applied to target depends on kind, so a target of another type fails with ClassCastException.
 */
package unnamed;

import android.view.inputmethod.BaseInputConnection;

import androidx.compose.runtime.MutableIntState;

// No-argument actions selected by kind: create an input connection, clear and invalidate a holder, or bump a counter.
public final class ComposeInputActions extends Lambda implements BackAction {

    public final int kind;

    public final Object target;

    public ComposeInputActions(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // false for fullEditor gives a basic connection over the host's view.
                return new BaseInputConnection(((InputHost) target).view, false);
            case 1:
                {
                    LazyStateHolder holder = (LazyStateHolder) target;
                    // Clears the pending value first, then requests new semantics, measurement and
                    // draw for the holder, and returns TRUE.
                    holder.pendingValue = null;
                    LazyLayoutKt.invalidateSemantics(holder);
                    ActiveCheck.invalidateMeasurement(holder);
                    FocusUtils.invalidateDraw(holder);
                    return Boolean.TRUE;
                }
            default:
                {
                    // Every kind other than 0 and 1 lands here.
                    ComposeCounter counter = (ComposeCounter) target;
                    int generation = counter.generation;
                    MutableIntState state = counter.counterState;
                    // Bumps only while generation equals the counter: generation 3 with value 3
                    // becomes 4, and a second call with the same generation sees 4 and does
                    // nothing, so repeated calls bump at most once.
                    if (generation == state.getIntValue()) {
                        state.setIntValue(state.getIntValue() + 1);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

}
