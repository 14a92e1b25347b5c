package unnamed;

import java.util.concurrent.CancellationException;

public final class ContextCancellationException extends CancellationException {
    /**
     * transient keeps context out of Java serialization, so a deserialized exception has it null.
     */
    public final transient yf2 context;

    public ContextCancellationException(String message, yf2 coroutine) {
        super(message);
        this.context = coroutine;
    }
}
