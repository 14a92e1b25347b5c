/*
 * Work item for an HTTP/2 connection's task queue, where kind selects the job. Kind 0 reports
 * applied settings to the connection listener and kind 1 reports a new stream. Any other kind
 * merges newly received peer settings into the connection, schedules a kind-0 task with the
 * result, sends the settings acknowledgement and then resizes every stream's send window. runOnce
 * returns -1 for each kind.
 */
package unnamed;

import java.io.IOException;

public final class Http2Task extends QueueTask {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public Http2Task(String name, Object owner, Object payload, int kind) {
        super(name, true);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final long runOnce() {
        switch (kind) {
            case 0: { // notify the listener of the applied settings
                H2Connection connection = (H2Connection) owner;
                // The payload is the ValueRef filled by the merge path, so the listener sees the
                // merged settings.
                connection.listener.onSettings(connection, (H2Settings) ((ValueRef) payload).value);
                return -1L;
            }
            case 1: { // notify the listener of a new stream
                try {
                    // the call may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    ((H2Connection) owner).listener.onStream((H2Stream) payload);
                } catch (IOException e) {
                    // On a listener failure the message is logged and the stream is closed with
                    // code 2.
                    PlatformLog logger = PlatformLog.INSTANCE;
                    PlatformLog owner = PlatformLog.INSTANCE;
                    String msg = "Http2Connection.Listener failure for " + ((H2Connection) this.owner).connectionName;
                    owner.getClass();
                    PlatformLog.logMessage(msg, e, 4);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((H2Stream) payload).close(e, 2);
                    } catch (IOException ignored) {
                    }
                }
                return -1L;
            }
            default: { // merge and apply new peer settings
                // Here owner is an ActionLambda whose first element is the connection and payload
                // is the newly received settings.
                ActionLambda action = (ActionLambda) owner;
                H2Settings settings = (H2Settings) payload;
                ValueRef mergedRef = new ValueRef();
                H2Connection conn = (H2Connection) action.first;
                long delta;
                H2Stream[] arr;
                // Takes the writer lock and then the connection lock; the writer lock stays held
                // until the ack is sent, so no other holder of it can write between the update and
                // the ack. Taking these locks in the other order elsewhere could deadlock.
                synchronized (conn.writer) {
                    synchronized (conn) {
                        H2Settings current = conn.peerSettings;
                        H2Settings merged = new H2Settings();
                        current.getClass();
                        // Settings ids 0 to 9 are present when their bit in setBits is set; the
                        // current values are copied first and the new ones override them. If
                        // current has ids 1 and 4 and the new settings have 4 and 7, merged holds
                        // 1, the new 4, and 7.
                        for (int i = 0; i < 10; i++) {
                            if (((1 << i) & current.setBits) != 0) {
                                merged.set(i, current.values[i]);
                            }
                        }
                        for (int i = 0; i < 10; i++) {
                            if (((1 << i) & settings.setBits) != 0) {
                                merged.set(i, settings.values[i]);
                            }
                        }
                        mergedRef.value = merged;

                        // Computed in long so the difference of two ints cannot overflow. A change
                        // from 65535 to 100000 gives 34465.
                        delta = ((long) merged.initialWindowSize()) - current.initialWindowSize();
                        if (delta != 0L && !conn.streams.isEmpty()) {
                            // Streams are copied to an array under the lock, so the later window
                            // updates do not touch the map.
                            arr = (H2Stream[]) conn.streams.values().toArray(new H2Stream[0]);
                        } else {
                            arr = null;
                        }

                        H2Settings mergedFinal = (H2Settings) mergedRef.value;
                        mergedFinal.getClass();
                        conn.peerSettings = mergedFinal;

                        H2TaskQueue executor = conn.callbackQueue;
                        String taskName = conn.connectionName + " onSettings";
                        // The listener is notified on the callback queue, not on this thread.
                        executor.schedule(new Http2Task(taskName, conn, mergedRef, 0), 0L);
                    }
                    try {
                        conn.writer.sendSettingsAck((H2Settings) mergedRef.value);
                    } catch (IOException e) {
                        // A failed ack fails the whole connection.
                        conn.failConnection(2, 2, e);
                    }
                }
                // Runs after both locks are released. Each stream is locked on its own; a positive
                // delta grows the window and wakes waiting writers. A negative delta only shrinks
                // it.
                if (arr != null) {
                    int len = arr.length;
                    for (int j = 0; j < len; j++) {
                        H2Stream stream = arr[j];
                        synchronized (stream) {
                            stream.sendWindow += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return -1L;
            }
        }
    }
}
