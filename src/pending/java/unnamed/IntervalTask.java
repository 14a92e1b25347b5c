/*
 * Periodic ping for a MultiplexedConnection. Each run first checks, under the connection's lock,
 * that every ping so far has a pong, then counts and writes a new ping. An unanswered ping closes
 * the connection with codes 2 and 2 and returns -1 in place of the interval; otherwise the next
 * delay is intervalMillis.
 */
package unnamed;

import java.io.IOException;

public final class IntervalTask extends QueueTask {
    public final long intervalMillis;
    public final MultiplexedConnection owner;

    public IntervalTask(String name, MultiplexedConnection connection, long interval) {
        super(name, true);
        this.owner = connection;
        this.intervalMillis = interval;
    }

    @Override
    public final long runOnce() {
        MultiplexedConnection connection = this.owner;
        boolean missingPong;
        synchronized (connection) {
            MultiplexedConnection lockedConnection = this.owner;
            long pongs = lockedConnection.pongsReceived;
            long pings = lockedConnection.pingsSent;
            if (pongs < pings) {
                missingPong = true;
            } else {
                lockedConnection.pingsSent = pings + 1;
                missingPong = false;
            }
        }
        if (missingPong) {
            this.owner.close(2, 2, null);
            return -1;
        }
        try {
            // the writer throws IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            // An IOException from the write closes the connection with that exception, yet the
            // interval is still returned.
            this.owner.frameWriter.ping(1, 0, false);
        } catch (IOException e) {
            this.owner.close(2, 2, e);
        }
        return this.intervalMillis;
    }
}
