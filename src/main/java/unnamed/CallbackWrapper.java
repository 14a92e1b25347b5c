/*
 * Bridges an OkHttp call to a suspended coroutine and, in its other variant, handles a Compose key
 * event; variant picks what invoke does and what subject and target hold. In the call use, subject
 * is the Call and target the Continuation: onResponse resumes it with the response, onFailure
 * resumes it with a failure, and invoke with variant 0 cancels the call. In the key use, subject
 * and target are both Boolean MutableStates that a key press changes.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key_androidKt;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallbackWrapper implements Callback, ChannelCallback {
    public final int variant;
    public final Object subject;
    public final Object target;

    public CallbackWrapper(Object subject, Object target, int i) {
        this.variant = i;
        this.subject = subject;
        this.target = target;
    }

    @Override // unnamed.ResponseCallback
    public final void onFailure(Call call, IOException exception) {
        // A canceled call is not resumed with its failure here, so the continuation gets nothing
        // further from this path.
        if (call.isCanceled()) {
            return;
        }
        ((Continuation) this.target).resumeWith(ResultKt.createFailure(exception));
    }

    @Override // unnamed.ResponseCallback
    public final void onResponse(Call call, Response response) {
        ((Continuation) this.target).resumeWith(response);
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        Object subject = this.subject;
        switch (i) {
            case 0:
                Throwable cause = (Throwable) obj;
                // Any Throwable from cancel is swallowed so invoke still returns Unit.
                try {
                    ((Call) subject).cancel();
                } catch (Throwable ignored) {
                }
                return unit;
            default:
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                keyEvent.getClass();
                // on key up of the toggle key: clear the first state and flip the second
                if (KeyEvents.actionOf(keyEvent) == 1) {
                    long keyCode = Key_androidKt.Key(keyEvent.getKeyCode());
                    if (ColorValue.matches(keyCode, ColorValue.TOGGLE_KEY)) {
                        ((MutableState) subject).setValue(Boolean.FALSE);
                        ((MutableState) target).setValue(Boolean.valueOf(!((Boolean) ((MutableState) target).getValue()).booleanValue()));
                        // TRUE tells the caller the event was consumed; any other key or action
                        // falls through to FALSE.
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
        }
    }
}
