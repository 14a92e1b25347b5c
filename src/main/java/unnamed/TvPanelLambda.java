/*
 * A single ChannelCallback type whose invoke runs a different handler, chosen by the kind fixed at
 * construction. The four Object fields hold that handler's inputs and are cast back in each
 * branch. Kinds 0 and 5 have constructors that fix kind, while the five-argument constructor takes
 * kind from the caller. Any kind other than 0, 1 or 5 runs the default branch. Every branch
 * returns Unit.INSTANCE, and a field of the wrong type for the kind fails with ClassCastException
 * on invoke.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.media3.common.Player;

import com.fenravel.tv.data.model.MediaItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * One class serves several callbacks, and kind picks the branch. Here are kind 0 (the home rows'
 * routing of a chosen title), 1 (the player's skip), 5 (a YouTube channel's tab chips) and the
 * default (a YouTube video chosen); kinds 2 to 4 (profile avatar row, suggestions, YouTube rows) stay in
 * src/pending/java/unnamed/TvPanelLambda.java (the README says why).
 */
public final class TvPanelLambda implements ChannelCallback {
    public final int kind;
    public final Object callback;
    public final Object payload;
    public final Object extra;
    public final Object holder;

    /**
     * Kind 0 keeps the live callback in callback, the row spec in holder, the direct-play callback
     * in payload and the remaining callback in extra. These are the slots case 0 reads back.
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
                // Live items always take the first callback, whatever the row's play-direct flag.
                // Other items go to payload when the row plays directly and to extra otherwise.
                if (mediaItem.getKind() == MediaKind.LIVE) {
                    channelCallback.invoke(mediaItem);
                } else if (rowSpec.getPlayDirect()) {
                    channelCallback2.invoke(mediaItem);
                } else {
                    channelCallback3.invoke(mediaItem);
                }
                return unit;
            case 1:
                Function2 function2 = (Function2) this.callback;
                Player player = (Player) this.payload;
                MutableState mutableState = (MutableState) this.extra;
                MutableState mutableState2 = (MutableState) this.holder;
                String id2 = (String) obj;
                id2.getClass();
                // A null Function2 makes the call do nothing. Otherwise a negative position is
                // clamped to 0 and passed with the id. Only a true result clears the extra flag
                // and sets the holder flag.
                if (function2 != null) {
                    long currentPosition = player.getCurrentPosition();
                    if (((Boolean) function2.invoke(id2, Long.valueOf(currentPosition >= 0 ? currentPosition : 0L))).booleanValue()) {
                        mutableState.setValue(Boolean.FALSE);
                        mutableState2.setValue(Boolean.TRUE);
                        return unit;
                    }
                    return unit;
                }
                return unit;
            case 5:
                List list3 = (List) this.payload;
                String str = (String) this.extra;
                FocusRequester focusRequester4 = (FocusRequester) this.holder;
                ChannelCallback channelCallback6 = (ChannelCallback) this.callback;
                LazyListScope FavoritesRow = (LazyListScope) obj;
                FavoritesRow.getClass();
                // Registers one lazy item per list element, using a key lambda, a content-type
                // lambda and a composable content lambda that all share list3. The string, focus
                // requester and callback reach each item through GridItemLambda.
                YoutubeFieldMapper keyOf2 = new YoutubeFieldMapper(28);
                int size2 = list3.size();
                CaseDispatchLambda keyLambda2 = new CaseDispatchLambda(keyOf2, list3, 17);
                ItemIdSelector dispatchLambda2 = new ItemIdSelector(list3, 11);
                Function4 composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(-632812321, true, new GridItemLambda(list3, str, focusRequester4, channelCallback6, 1));
                FavoritesRow.items(size2, keyLambda2, dispatchLambda2, composableLambdaInstance2);
                return unit;
            default:
                YoutubeTvRail youtubeTvRail = (YoutubeTvRail) this.callback;
                MutableState mutableState3 = (MutableState) this.payload;
                MutableState mutableState4 = (MutableState) this.extra;
                MutableState mutableState5 = (MutableState) this.holder;
                String id3 = (String) obj;
                id3.getClass();
                mutableState3.setValue(id3);
                // The rail's name is recorded unless the rail is VIDEO, in which case the earlier
                // value is kept: if extra holds "X", choosing from VIDEO leaves "X". Holder is
                // then set to "VIDEO" every time.
                mutableState4.setValue(youtubeTvRail == YoutubeTvRail.VIDEO ? (String) mutableState4.getValue() : youtubeTvRail.name());
                mutableState5.setValue("VIDEO");
                return unit;
        }
    }

    /**
     * Serves kind 1 (a Function2 or null, a Player and two flag states) and the default branch
     * (the rail and three string states).
     */
    public TvPanelLambda(Object obj, Object obj2, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.callback = obj;
        this.payload = obj2;
        this.extra = mutableState;
        this.holder = mutableState2;
    }

    public TvPanelLambda(List list, String str, FocusRequester focusRequester, ChannelCallback channelCallback) {
        this.kind = 5;
        this.payload = list;
        this.extra = str;
        this.holder = focusRequester;
        this.callback = channelCallback;
    }
}
