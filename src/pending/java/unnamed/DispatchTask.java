/*
 * A Runnable that carries one target and one long and, when run, passes both to one of two static
 * methods. Kind 0 goes to the audio event dispatcher call and any other kind goes to the preload
 * media source call. The target is cast to the matching type only when the task runs, so a kind
 * that does not fit its target fails with a ClassCastException at that point.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final long value;
    public final Object target;

    /**
     * The parameters come in the order target, value, kind, which differs from the order of the
     * fields.
     */
    public DispatchTask(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        int kind = this.kind;
        long value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) target, value);
                break;
            default:
                PreloadMediaSource.e((PreloadMediaSource) target, value);
                break;
        }
    }
}
