/*
 * Adapts a HandlerWrapper to Executor: execute never runs the task itself, it only posts it, so
 * the task runs later on the handler's thread.
 */
package unnamed;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

// Executor that posts submitted runnables to a HandlerWrapper.
public final class HandlerExecutor implements Executor {

    public final int kind;

    public final HandlerWrapper handler;

    public HandlerExecutor(HandlerWrapper handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }

}
