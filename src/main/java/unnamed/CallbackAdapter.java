package unnamed;

import com.fenravel.player.chrome.tv.CatalogSmartTvControlsKt;

import kotlin.Unit;

/**
 * kind selects the branch and decides how callback and value are used. Every branch has the same
 * wrapped callback.
 * Kind 2, the disposer of an effect, stays in src/pending/java/unnamed/CallbackAdapter.java: it makes
 * an EffectDisposer, which no file declares.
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
            case 0:
                Integer selectedIndex = (Integer) value;
                ChannelCallback onItemSelected = (ChannelCallback) this.callback;
                return CatalogSmartTvControlsKt.handleIndexChange(onItemSelected, selectedIndex);
            case 1:
                Integer secondsInput = (Integer) value;
                ChannelCallback onSeek = (ChannelCallback) this.callback;
                // The multiplication is done in long, so it cannot overflow int. For example, an
                // input of 3 is passed on as 30000L.
                onSeek.invoke(secondsInput.intValue() * 10000L);
                return unit;
            case 2:
                // Kind 2 (an effect's disposer) stays in src/pending/java/unnamed/CallbackAdapter.java.
                throw new IllegalArgumentException("CallbackAdapter kind 2 is not built");
            default:
                YoutubeTvRail videoRail = (YoutubeTvRail) value;
                ChannelCallback onVideoSelected = (ChannelCallback) this.callback;
                onVideoSelected.invoke(videoRail);
                return unit;
        }
    }
}
