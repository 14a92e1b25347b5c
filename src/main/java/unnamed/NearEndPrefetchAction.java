/*
 * Reports a chosen media item to a callback and, when the item's position sits near the end of its
 * list, also fires a second action. Both variant values run the same steps.
 */
package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import java.util.List;

import kotlin.Unit;

public final class NearEndPrefetchAction implements BackAction {
    public final int variant;
    public final ChannelCallback onSelect;
    public final MediaItem item;
    public final int position;
    public final List items;
    public final BackAction onNearEnd;

    public NearEndPrefetchAction(ChannelCallback channelCallback, MediaItem mediaItem, int position, List list, BackAction backAction, int variant) {
        this.variant = variant;
        this.onSelect = channelCallback;
        this.item = mediaItem;
        this.position = position;
        this.items = list;
        this.onNearEnd = backAction;
    }

    @Override // unnamed.BackAction
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        BackAction backAction = this.onNearEnd;
        List list = this.items;
        int index = this.position;
        MediaItem mediaItem = this.item;
        ChannelCallback channelCallback = this.onSelect;
        switch (i) {
            case 0:
                channelCallback.invoke(mediaItem);
                // ask for more once the item is within six of the end
                if (index >= ListFactory.lastIndex(list) - 6 && backAction != null) {
                    backAction.invoke();
                }
                return unit;
            default:
                channelCallback.invoke(mediaItem);
                // Same near-end test as variant 0; a last index below 6 makes the threshold
                // negative, so then every position passes.
                if (index >= ListFactory.lastIndex(list) - 6 && backAction != null) {
                    backAction.invoke();
                }
                return unit;
        }
    }
}
