/*
 * CancellationException whose stack trace is set by traceMode rather than captured: modes 0, 2 and
 * 3 leave it empty, 1 uses StackTraceCache.elements, and any other value uses
 * StackTraceStore.elements.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {
    public final int traceMode;

    public StacklessCancellationException(String message, int mode) {
        // The super call already runs fillInStackTrace, before the mode is set; it runs again
        // once the mode is known.
        super(message);
        traceMode = mode;
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
        // During the super call traceMode still holds 0, so that first pass always sets an empty
        // trace, which the second call replaces for mode 1 or the default.
        switch (this.traceMode) {
            case 0:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 1:
                setStackTrace(StackTraceCache.elements);
                return this;
            case 2:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 3:
                setStackTrace(new StackTraceElement[0]);
                return this;
            default:
                setStackTrace(StackTraceStore.elements);
                return this;
        }
    }
}
