package unnamed;

import kotlin.Unit;

/**
 * kind selects the branch and decides how callback and value are used. Every branch has the same
 * wrapped callback.
 * Only kind 3 (the YouTube hub's rail choice) is here yet; the player's kinds wait in
 * src/pending/java/unnamed/CallbackAdapter.java.
 */
public final class CallbackAdapter implements ChannelCallback {
    public final int kind;
    public final ChannelCallback callback;

    public CallbackAdapter(ChannelCallback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 3:
                YoutubeTvRail videoRail = (YoutubeTvRail) value;
                ChannelCallback onVideoSelected = (ChannelCallback) this.callback;
                onVideoSelected.invoke(videoRail);
                return unit;
            default:
                throw new IllegalArgumentException("CallbackAdapter kind " + this.kind + " is not here yet");
        }
    }
}
