package unnamed;

import android.view.Choreographer;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final lk0 block;
    public final zn continuation;

    public FrameContinuation(zn continuation, xa frameClock, lk0 block) {
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object result;
        lk0 block = this.block;
        // A throwing block still resumes the continuation, with the error wrapped in dy1, so the
        // waiting coroutine is never left suspended.
        try {
            result = block.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable error) {
            result = new dy1(error);
        }
        this.continuation.resumeWith(result);
    }
}
