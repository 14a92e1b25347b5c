/*
 * Supplies the per-item composable content for three different lazy lists, and the constructor
 * used decides kind and so which branch invoke runs. Each branch takes the lazy item scope, the
 * index, the composer and the changed flags, and builds dirty flags to decide whether the item can
 * be skipped. It then renders one item: kind 0 a playlist card for items.get(index), kind 1 a
 * video row for the index-th row of firstCapture, and kind 2 a labelled button for a playlist. The
 * captured objects are stored untyped and cast back in invoke, so each constructor's field mapping
 * must match its branch exactly.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.tv.data.model.YoutubeChannelPlaylist;
import com.fenravel.tv.data.model.YoutubePlaylist;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableItemLambda extends Lambda implements Function4 {
    /**
     * Set only by the constructors: 0 for the channel-playlist constructor, 1 for the rows
     * constructor and 2 for the coroutine constructor; any value other than 0 and 1 runs the
     * playlist-button branch.
     */
    public final int kind;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    /**
     * Indexed by item position in kinds 0 and 2; in kind 1 it is only tested for emptiness, and
     * the rows come from firstCapture instead.
     */
    public final List items;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object sixthCapture;

    /**
     * Kind 0: fifthCapture holds the playlists whose first entry can take focus when no focusedId
     * is given.
     */
    public ComposableItemLambda(List list, ChannelCallback firstCallback, String selectedId, String focusedId, FocusRequester focusRequester, List playlists, ChannelCallback secondCallback) {
        super(4);
        this.kind = 0;
        this.items = list;
        this.firstCapture = firstCallback;
        this.secondCapture = selectedId;
        this.thirdCapture = focusedId;
        this.fourthCapture = focusRequester;
        this.fifthCapture = playlists;
        this.sixthCapture = secondCallback;
    }

    /**
     * Kind 2: fourthCapture is the state whose true value turns off the button's enabled argument,
     * and both states are handed to each remembered PlaylistVideoAction.
     */
    public ComposableItemLambda(List list, CoroutineScope coroutineScope, HomeViewModel homeViewModel, YoutubeVideo youtubeVideo, BackAction backAction, MutableState firstState, MutableState secondState) {
        super(4);
        this.kind = 2;
        this.items = list;
        this.firstCapture = coroutineScope;
        this.secondCapture = homeViewModel;
        this.thirdCapture = youtubeVideo;
        this.sixthCapture = backAction;
        this.fourthCapture = firstState;
        this.fifthCapture = secondState;
    }

    /**
     * Kind 1: rows supplies one list of videos per index, and the first id in videos decides which
     * row gets the two focus requesters.
     */
    public ComposableItemLambda(ArrayList rows, ChannelCallback firstCallback, ChannelCallback secondCallback, List list, ArrayList videos, FocusRequester firstFocus, FocusRequester secondFocus) {
        super(4);
        this.kind = 1;
        this.firstCapture = rows;
        this.secondCapture = firstCallback;
        this.thirdCapture = secondCallback;
        this.items = list;
        this.fifthCapture = videos;
        this.fourthCapture = firstFocus;
        this.sixthCapture = secondFocus;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        LazyItemScope layoutScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Dirty-flag setup shared by every branch: if the caller left bits 1–2 unset for
                // the scope, composer.changed adds 4 when it differs or 2 when it matches; bits
                // 4–5 do the same for the index with 32 or 16.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(layoutScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skips only when dirty masked by 147 is exactly 146, which needs bit 128 from the
                // caller plus both same results. Example: changed 128 with scope and index
                // unchanged gives 128|2|16 = 146, so the group is skipped while the composer is
                // skipping; changed 0 gives 18, so the body runs.
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // items.get throws for an index outside the list, so the item count handed to
                    // the lazy list must match items.
                    YoutubeChannelPlaylist youtubeChannelPlaylist = (YoutubeChannelPlaylist) this.items.get(index);
                    // The two remember slots inside this group are read by position in call order;
                    // swapping the blocks would hand each one the other's cached action.
                    composer.startReplaceGroup(-257036661);
                    ChannelCallback firstCallback = (ChannelCallback) this.firstCapture;
                    String selectedId = (String) this.secondCapture;
                    String focusedId = (String) this.thirdCapture;
                    FocusRequester focusRequester = (FocusRequester) this.fourthCapture;
                    List list = (List) this.fifthCapture;
                    ChannelCallback secondCallback = (ChannelCallback) this.sixthCapture;
                    // The first click action is rebuilt only when the first callback or the
                    // playlist changed, or when the slot is still empty on first composition;
                    // otherwise the same instance is reused, so the card gets a stable argument.
                    boolean clickChanged = composer.changed(firstCallback) | composer.changed(youtubeChannelPlaylist);
                    Object rememberedValue = composer.rememberedValue();
                    if (clickChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PlaylistClickAction(firstCallback, youtubeChannelPlaylist, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    BackAction clickAction = (BackAction) rememberedValue;
                    // The focus test below calls first on the playlists list, which throws
                    // NoSuchElementException when that list is empty and this id is not the
                    // focused one.
                    boolean selected = CollectionUtils.areEqual(youtubeChannelPlaylist.getId(), selectedId);
                    // blank tells the card that no selection id is set. In the focus test below,
                    // && binds before ||, so an exact focusedId match wins on its own.
                    // CollectionsKt.first(list) is evaluated whenever the id is not the focused one.
                    boolean blank = StringUtils.isBlank(selectedId);
                    // Focus goes to the requested playlist, or to the first one when no focus target is given
                    FocusRequester focus = CollectionUtils.areEqual(youtubeChannelPlaylist.getId(), focusedId)
                            || CollectionUtils.areEqual(youtubeChannelPlaylist.getId(), ((YoutubeChannelPlaylist) CollectionsKt.first(list)).getId())
                            && (focusedId == null || StringUtils.isBlank(focusedId)) ? focusRequester : null;
                    // The second remembered action uses the same keys but wraps secondCallback and
                    // passes 1 where the first passed 0.
                    boolean secondChanged = composer.changed(secondCallback) | composer.changed(youtubeChannelPlaylist);
                    Object secondRemembered = composer.rememberedValue();
                    if (secondChanged || secondRemembered == Composer.Companion.getEmpty()) {
                        secondRemembered = new PlaylistClickAction(secondCallback, youtubeChannelPlaylist, 1);
                        composer.updateRememberedValue(secondRemembered);
                    }
                    // Passing 0 as the changed flags leaves the card to compare each argument
                    // itself.
                    YoutubeTvScreenKt.YoutubePlaylistCard(youtubeChannelPlaylist, clickAction, selected, blank, focus, (BackAction) secondRemembered, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(layoutScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Kind 1 takes its row from the ArrayList in firstCapture, not from items, so
                    // the lazy count must match the number of rows.
                    List rowVideos = (List) ((ArrayList) this.firstCapture).get(index);
                    composer.startReplaceGroup(32640660);
                    ChannelCallback firstCallback = (ChannelCallback) this.secondCapture;
                    ChannelCallback secondCallback = (ChannelCallback) this.thirdCapture;
                    List list = this.items;
                    ArrayList videos = (ArrayList) this.fifthCapture;
                    // Both focus requesters are passed only when items is empty and this row
                    // starts with the same video id as videos; otherwise both are null. Because of
                    // &&, first(rowVideos) and first(videos) run only when items is empty, and
                    // then an empty row or an empty videos list throws NoSuchElementException.
                    YoutubeTvScreenKt.videoRow(rowVideos, firstCallback, secondCallback, false, false, (list.isEmpty() && CollectionUtils.areEqual(((YoutubeVideo) CollectionsKt.first(rowVideos)).getId(), ((YoutubeVideo) CollectionsKt.first(videos)).getId())) ? (FocusRequester) this.fourthCapture : null, (list.isEmpty() && CollectionUtils.areEqual(((YoutubeVideo) CollectionsKt.first(rowVideos)).getId(), ((YoutubeVideo) CollectionsKt.first(videos)).getId())) ? (FocusRequester) this.sixthCapture : null, null, null, null, composer, 0, 920);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(layoutScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    YoutubePlaylist youtubePlaylist = (YoutubePlaylist) this.items.get(index);
                    composer.startReplaceGroup(2025031429);
                    // Example: a playlist named Music with an item count of 12 is labelled "Music
                    // (12)".
                    String label = youtubePlaylist.getName() + " (" + youtubePlaylist.getItemCount() + ")";
                    // The button is enabled while fourthCapture holds false; reading the state
                    // during composition subscribes this item to it, so a change to it recomposes
                    // the button.
                    boolean enabled = !((Boolean) ((MutableState) this.fourthCapture).getValue()).booleanValue();
                    CoroutineScope coroutineScope = (CoroutineScope) this.firstCapture;
                    HomeViewModel homeViewModel = (HomeViewModel) this.secondCapture;
                    YoutubeVideo youtubeVideo = (YoutubeVideo) this.thirdCapture;
                    BackAction backAction = (BackAction) this.sixthCapture;
                    // The action is keyed on the scope, view model, playlist, video and back
                    // action, with changedInstance comparing by identity and changed by equality;
                    // the two MutableState fields are read when the action is built but are not
                    // keys.
                    boolean changedInstance = composer.changedInstance(coroutineScope) | composer.changedInstance(homeViewModel) | composer.changed(youtubePlaylist) | composer.changedInstance(youtubeVideo) | composer.changed(backAction);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PlaylistVideoAction(coroutineScope, (MutableState) this.fourthCapture, (MutableState) this.fifthCapture, homeViewModel, youtubePlaylist, youtubeVideo, backAction);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    YoutubeTvScreenKt.HubButton(label, enabled, false, false, null, null, (BackAction) rememberedValue, composer, 0, 60);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
