package unnamed;

import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.YoutubeChannel;
import com.fenravel.tv.data.model.YoutubeChannelTab;
import com.fenravel.tv.data.model.YoutubePlaylist;
import com.fenravel.tv.data.model.YoutubeSavedEntry;

import java.util.List;

import kotlin.Unit;

/**
 * Eight callbacks share this class, picked by kind; the meaning of first and second depends on
 * kind. Here are 0, 1 and the YouTube screens' (3 to 7); 2 (OkHttp's frame reader) waits in
 * src/pending/java/unnamed/ActionLambda.java.
 */
public final class ActionLambda implements BackAction {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) this.first;
                MediaItem it = (MediaItem) this.second;
                mutableState.setValue(it);
                return unit;
            case 1:
                TabRail it2 = (TabRail) this.first;
                ChannelCallback onOpen = (ChannelCallback) this.second;
                onOpen.invoke(it2);
                return unit;
            case 3:
                YoutubeChannelTab entry = (YoutubeChannelTab) this.first;
                ChannelCallback onSelect = (ChannelCallback) this.second;
                onSelect.invoke(entry.getParams());
                return unit;
            case 4:
                YoutubeSavedEntry entry2 = (YoutubeSavedEntry) this.first;
                ChannelCallback onVideoClick = (ChannelCallback) this.second;
                onVideoClick.invoke(entry2.getVideo().getId());
                return unit;
            case 5:
                MutableState mutableState2 = (MutableState) this.first;
                YoutubeSavedEntry item = (YoutubeSavedEntry) this.second;
                String id2 = item.getVideo().getId();
                List navItems3 = YoutubeTvScreenKt.navItems;
                mutableState2.setValue(id2);
                return unit;
            case 6:
                MutableState mutableState3 = (MutableState) this.first;
                YoutubePlaylist item2 = (YoutubePlaylist) this.second;
                List navItems4 = YoutubeTvScreenKt.navItems;
                mutableState3.setValue(item2);
                return unit;
            default:
                YoutubeChannel channel = (YoutubeChannel) this.first;
                ChannelCallback onChannelClick = (ChannelCallback) this.second;
                onChannelClick.invoke(channel.getId());
                return unit;
        }
    }

    /**
     * Arguments are stored crosswise: obj goes into second and obj2 into first.
     */
    public ActionLambda(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

}
