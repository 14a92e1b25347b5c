package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import kotlin.Unit;

/**
 * One class serves several callbacks, and kind picks the branch. Only kind 0 (the home rows'
 * routing of a chosen title) is here yet; kinds 1 to 5 and the default (player skip, profile
 * avatar row, suggestions, YouTube rows) wait in src/pending/java/unnamed/TvPanelLambda.java for
 * the screens that use them.
 */
public final class TvPanelLambda implements ChannelCallback {
    public final int kind;
    public final Object callback;
    public final Object payload;
    public final Object extra;
    public final Object holder;

    /**
     * Used for kind 0, which routes a chosen media item.
     */
    public TvPanelLambda(ChannelCallback channelCallback, TabRail rowSpec, ChannelCallback channelCallback2, ChannelCallback channelCallback3) {
        this.kind = 0;
        this.callback = channelCallback;
        this.holder = rowSpec;
        this.payload = channelCallback2;
        this.extra = channelCallback3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ChannelCallback channelCallback = (ChannelCallback) this.callback;
                TabRail rowSpec = (TabRail) this.holder;
                ChannelCallback channelCallback2 = (ChannelCallback) this.payload;
                ChannelCallback channelCallback3 = (ChannelCallback) this.extra;
                MediaItem mediaItem = (MediaItem) obj;
                mediaItem.getClass();
                // Live items always go to the first callback, whatever playDirect says. For other
                // items, playDirect picks the second or third callback.
                if (mediaItem.getKind() == MediaKind.LIVE) {
                    channelCallback.invoke(mediaItem);
                } else if (rowSpec.getPlayDirect()) {
                    channelCallback2.invoke(mediaItem);
                } else {
                    channelCallback3.invoke(mediaItem);
                }
                return unit;
            default:
                throw new IllegalArgumentException("TvPanelLambda kind " + this.kind + " is not here yet");
        }
    }
}
