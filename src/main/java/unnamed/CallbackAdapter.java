package unnamed;

import kotlin.Unit;

/**
 * kind selects the branch and decides how callback and value are used. Every branch has the same
 * wrapped callback.
 * Here are kind 1 (a seek in tens of seconds) and 3 (the YouTube hub's rail choice); the player's
 * kinds 0 and 2 wait in src/pending/java/unnamed/CallbackAdapter.java.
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
            case 1:
                Integer secondsInput = (Integer) value;
                ChannelCallback onSeek = (ChannelCallback) this.callback;
                // The multiplication is done in long, so it cannot overflow int. For example, an
                // input of 3 is passed on as 30000L.
                onSeek.invoke(secondsInput.intValue() * 10000L);
                return unit;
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
