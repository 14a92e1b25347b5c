/*
 * Runnable that forwards one DecoderCounters object to an audio renderer EventDispatcher when run.
 * Kind 0 calls the dispatcher's static c helper, and every other kind calls d.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioCountersRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;
    public AudioCountersRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // The fields are read into locals once; the kind fixed at construction picks the same
        // branch on every run.
        int code = this.kind;
        DecoderCounters counters = this.counters;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (code) {
            case 0:
                AudioRendererEventListener.EventDispatcher.c(eventDispatcher, counters);
                break;
            default:
                AudioRendererEventListener.EventDispatcher.d(eventDispatcher, counters);
                break;
        }
    }
}
