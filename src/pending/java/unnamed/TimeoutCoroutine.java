package unnamed;

public final class TimeoutCoroutine extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    /**
     * The context comes from the continuation, so the coroutine runs in the caller's context.
     */
    public TimeoutCoroutine(long timeMillis, CoroutineContinuation continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + timeMillis + ")";
    }

    /**
     * Cancels this coroutine with a message such as "Timed out waiting for 500 ms".
     */
    @Override
    public final void run() {
        DelayHelper.getDelay(context);
        String message = "Timed out waiting for " + timeMillis + " ms";
        cancelCoroutine(new CoroutineTimeoutException(message, this));
    }
}
