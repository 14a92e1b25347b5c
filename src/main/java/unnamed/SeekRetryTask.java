/*
 * Sends one HTTP/2 WINDOW_UPDATE frame through a connection's writer as a single-run okhttp task,
 * using position as the stream id and length as the byte increment. If the write fails, the whole
 * connection is closed with PROTOCOL_ERROR.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class SeekRetryTask extends Task {
    public final int position;
    public final Http2Connection controller;
    public final long length;

    public SeekRetryTask(String name, Http2Connection controller, int position, long length) {
        super(name, true);
        this.controller = controller;
        this.position = position;
        this.length = length;
    }

    @Override
    public final long runOnce() {
        Http2Connection playbackController = this.controller;
        try {
            playbackController.getWriter().windowUpdate(this.position, this.length);
        } catch (IOException e) {
            playbackController.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
        }
        // Returning -1 tells the okhttp task queue not to run this task again.
        return -1L;
    }
}
