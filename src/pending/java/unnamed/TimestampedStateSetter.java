/*
 * A coroutine body that, when enabled, marks one state visible and then stamps another with the
 * current wall-clock millis. create copies the three captured values into a fresh instance bound
 * to the given continuation. invoke builds that instance and runs its body at once, then returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class TimestampedStateSetter extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final MutableState visibleState;
    public final MutableState timestampState;

    public TimestampedStateSetter(boolean enabled, MutableState visibleState, MutableState timestampState, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.visibleState = visibleState;
        this.timestampState = timestampState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState visibleState = this.visibleState;
        MutableState timestampState = this.timestampState;
        return new TimestampedStateSetter(this.enabled, visibleState, timestampState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TimestampedStateSetter setter = (TimestampedStateSetter) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before any state changes, and when enabled is false nothing
        // is written.
        UiHelpers.throwOnFailure(result);
        if (this.enabled) {
            PlayerScreenKt.setVisible(this.visibleState, true);
            MutableState timestampState = this.timestampState;
            PlayerScreenKt.setTimestamp(System.currentTimeMillis(), timestampState);
        }
        return Unit.INSTANCE;
    }
}
