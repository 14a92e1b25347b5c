/*
 * Task that schedules a ping on the reader's HTTP/2 connection unless an earlier ping is still
 * unanswered, and turns an expired timeout into SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask extends Task {
    public final ReaderHandle connection;

    public PingTask(ReaderHandle reader) {
        this.connection = reader;
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (isTimedOut()) {
            throw new SocketTimeoutException("timeout");
        }
    }

    @Override
    public final void sendPing() {
        ReaderHandle reader = this.connection;
        reader.setState(9);
        Http2Connection connection = reader.connection;
        // The counters and deadline change under the connection's lock, so two callers cannot both
        // count a ping; the ping itself is scheduled after the lock is released.
        synchronized (connection) {
            long acknowledged = connection.acknowledged;
            long sent = connection.sent;
            // a previous ping is still unanswered
            if (acknowledged < sent) {
                return;
            }
            connection.sent = sent + 1;
            // The reply is expected within one second, which is 1,000,000,000 ns.
            connection.deadline = System.nanoTime() + 1000000000;
        }
        TaskRunner taskRunner = connection.executor;
        taskRunner.schedule(new PingRunnable(0, connection, ComposeRememberHelper.appendLabel(new StringBuilder(), connection.name, " ping")), 0L);
    }

}
