/*
 * Routes one value to the wrapped callback in a way set by kind: 0 hands the index to
 * handleIndexChange and returns its result, 1 scales the integer by 10000 before invoking, 2
 * returns a new EffectDisposer around the callback, and any other kind passes a YoutubeTvRail
 * straight through.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.fenravel.player.chrome.tv.CatalogSmartTvControlsKt;

public final class CallbackAdapter implements ChannelCallback {
    public final int kind;
    public final ChannelCallback callback;

    public CallbackAdapter(ChannelCallback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue unit = UnitValue.INSTANCE;

        switch (this.kind) {
            case 0:
                Integer selectedIndex = (Integer) value;
                ChannelCallback onItemSelected = (ChannelCallback) this.callback;
                return CatalogSmartTvControlsKt.handleIndexChange(onItemSelected, selectedIndex);
            case 1:
                Integer secondsInput = (Integer) value;
                ChannelCallback onSeek = (ChannelCallback) this.callback;
                // The long literal makes the product a long, so an input of 300000 gives
                // 3000000000 instead of overflowing int.
                onSeek.invoke(secondsInput.intValue() * 10000L);
                return unit;
            case 2:
                DisposableEffectScope effectScope = (DisposableEffectScope) value;
                ChannelCallback onDispose = (ChannelCallback) this.callback;
                return new EffectDisposer(onDispose, 10);
            default:
                YoutubeTvRail videoRail = (YoutubeTvRail) value;
                ChannelCallback onVideoSelected = (ChannelCallback) this.callback;
                onVideoSelected.invoke(videoRail);
                return unit;
        }
    }
}
