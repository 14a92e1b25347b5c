package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

/**
 * Opens after a number of consecutive I/O failures and rejects calls until the cooldown has passed.
 */
public final class CircuitBreaker {

    public final Function0 clock;

    public final int failureThreshold;

    public final long cooldownMillis;

    public int failureCount;

    public long openUntilMillis;

    /**
     * The threshold is fixed at 3 failures and the cooldown at 60000 ms. clock supplies the
     * current time in milliseconds.
     */
    public CircuitBreaker(Function0 clock) {
        this.failureThreshold = 3;
        this.cooldownMillis = 60000L;
        this.clock = clock;
    }

    public final Object execute(Function0 request) {
        try {
            synchronized (this) {
                // The lock covers only the checks and counters, never the request, so several
                // requests can run at once.
                if (((Number) this.clock.invoke()).longValue() < this.openUntilMillis) {
                    throw new IOException("YouTube metadata circuit open");
                }
            }
            try {
                Object obj = request.invoke();
                synchronized (this) {
                    this.failureCount = 0;
                    this.openUntilMillis = 0L;
                }
                return obj;
            } catch (Throwable e) {
                // Only IOException and YouTubeParseException are counted. A third straight
                // failure at time 1000 blocks calls until 61000. The count is not reset when the
                // cooldown ends, so one more failure reopens at once; only a success clears it.
                if (e instanceof IOException || e instanceof YouTubeParseException) {
                    synchronized (this) {
                        if (++this.failureCount >= this.failureThreshold) {
                            this.openUntilMillis = ((Number) this.clock.invoke()).longValue() + this.cooldownMillis;
                        }
                    }
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions are rethrown unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
