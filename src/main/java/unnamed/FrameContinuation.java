package unnamed;

import androidx.compose.ui.platform.AndroidUiFrameClock;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import android.view.Choreographer;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final Function1 block;
    public final CancellableContinuation continuation;

    public FrameContinuation(CancellableContinuation continuation, AndroidUiFrameClock frameClock, Function1 block) {
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object result;
        Function1 block = this.block;
        // A throwing block still resumes the continuation, with the error wrapped as a failed Result, so the
        // waiting coroutine is never left suspended.
        try {
            result = block.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        this.continuation.resumeWith(result);
    }
}
