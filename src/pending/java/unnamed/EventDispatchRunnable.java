/*
 * Defers one of two EventDispatcher notifications, each carrying an int index and a long
 * timestamp, as a Runnable so it can be posted and run later.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class EventDispatchRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int index;
    public final long timestamp;

    public EventDispatchRunnable(VideoRendererEventListener.EventDispatcher dispatcher, int index, long timestamp) {
        this.kind = 0;
        this.dispatcher = dispatcher;
        this.index = index;
        this.timestamp = timestamp;
    }

    /**
     * This constructor differs from the other only in parameter order (long before int), and that
     * order selects kind 1.
     */
    public EventDispatchRunnable(VideoRendererEventListener.EventDispatcher dispatcher, long timestamp, int index) {
        this.kind = 1;
        this.dispatcher = dispatcher;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int index = this.index;
        long timestamp = this.timestamp;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (kind) {
            // Kind 0 forwards to the dispatcher's static c helper, and every other kind goes to g;
            // both receive the same index and timestamp.
            case 0:
                VideoRendererEventListener.EventDispatcher.c(eventDispatcher, index, timestamp);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.g(eventDispatcher, index, timestamp);
                return;
        }
    }
}
