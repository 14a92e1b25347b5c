package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import java.io.IOException;

/**
 * Serves either as an HTTP response callback that resumes a task, or as a channel callback whose
 * behaviour is chosen by variant.
 */
public final class CallbackWrapper implements ResponseCallback, ChannelCallback {
    public final int variant;
    public final Object subject;
    public final Object target;

    public CallbackWrapper(Object subject, Object target, int i) {
        this.variant = i;
        this.subject = subject;
        this.target = target;
    }

    @Override // unnamed.ResponseCallback
    public final void onFailure(CallHandle call, IOException exception) {
        // A canceled call reports nothing, so the task is never resumed with an exception after
        // cancellation.
        if (((HttpCall) call).canceled) {
            return;
        }
        ((TaskRef) this.target).resumeWith(new FailureResult(exception));
    }

    @Override // unnamed.ResponseCallback
    public final void onResponse(CallHandle call, HttpResponse response) {
        ((TaskRef) this.target).resumeWith(response);
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        Object subject = this.subject;
        switch (i) {
            // Variant 0 is a cancellation hook. Any cause cancels the HTTP call, and errors thrown
            // by cancel are swallowed.
            case 0:
                Throwable cause = (Throwable) obj;
                try {
                    ((HttpCall) subject).cancel();
                } catch (Throwable ignored) {
                }
                return unit;
            default:
                KeyEvent keyEvent = ((KeyEventHolder) obj).nativeKeyEvent;
                keyEvent.getClass();
                // on key up of the toggle key: clear the first state and flip the second
                if (KeyEvents.getType(keyEvent) == 1) {
                    long keyCode = UiHelpers.intToHighLong(keyEvent.getKeyCode());
                    if (ColorValue.keysEqual(keyCode, ColorValue.TOGGLE_KEY)) {
                        ((MutableState) subject).setValue(Boolean.FALSE);
                        ((MutableState) target).setValue(Boolean.valueOf(!((Boolean) ((MutableState) target).getValue()).booleanValue()));
                        // TRUE marks the key event as consumed. Every other event returns FALSE.
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
        }
    }
}
