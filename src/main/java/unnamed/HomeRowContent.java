/*
 * Builds the lazy-list contents of one home screen row: invoked with a LazyListScope, it appends
 * items in a fixed order, namely a billboard or spacer, an optional pill, the EPG for the "live"
 * route, an empty state for "mylist", continue and top-10 rows, one item per entry of myListItems,
 * and a load-more item. All data comes from the captured fields, which are handed on to other
 * content lambdas and HomeScreenKt helpers. The billboard, spacer, pill and load-more keys embed
 * rowId, so two routes never produce the same key for those items.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Captures every state, list and callback one row needs, so that invoke can serve as the content
 * callback that receives a LazyListScope.
 */
public final class HomeRowContent implements ChannelCallback {
    public final MediaItem mediaItem;
    /**
     * Route key: compared with "live" and "mylist", passed to kindForRoute and embedded in item
     * keys.
     */
    public final String rowId;
    public final boolean showPill;
    public final List continueItems;
    public final List myListItems;
    public final List top10Items;
    public final HomeViewModel navigator;
    public final FocusRequester onBillboardClick;
    public final ChannelCallback onPlay;
    public final ChannelCallback onTop10Click;
    public final MutableState focusState;
    /**
     * Holds a TabRail or null; it decides whether the pill item gets its state, and while it is
     * null the load-more item may be appended.
     */
    public final MutableState pillState;
    public final MutableState epgState;
    public final MutableState liveState;
    public final MutableState liveSelection;
    public final boolean isLiveRow;
    public final FocusRequester onContinueClick;
    public final MutableState continueState;
    public final ChannelCallback onMyListClick;
    public final ChannelCallback onMyListPlay;
    public final ChannelCallback onMyListRemove;

    public HomeRowContent(MediaItem mediaItem, String rowId, boolean showPill, List continueItems, List myListItems, List top10Items, HomeViewModel navigator, FocusRequester onBillboardClick, ChannelCallback onPlay, ChannelCallback onTop10Click, MutableState focusState, MutableState pillState, MutableState epgState, MutableState liveState, MutableState liveSelection, boolean isLiveRow, FocusRequester onContinueClick, MutableState continueState, ChannelCallback onMyListClick, ChannelCallback onMyListPlay, ChannelCallback onMyListRemove) {
        this.mediaItem = mediaItem;
        this.rowId = rowId;
        this.showPill = showPill;
        this.continueItems = continueItems;
        this.myListItems = myListItems;
        this.top10Items = top10Items;
        this.navigator = navigator;
        this.onBillboardClick = onBillboardClick;
        this.onPlay = onPlay;
        this.onTop10Click = onTop10Click;
        this.focusState = focusState;
        this.pillState = pillState;
        this.epgState = epgState;
        this.liveState = liveState;
        this.liveSelection = liveSelection;
        this.isLiveRow = isLiveRow;
        this.onContinueClick = onContinueClick;
        this.continueState = continueState;
        this.onMyListClick = onMyListClick;
        this.onMyListPlay = onMyListPlay;
        this.onMyListRemove = onMyListRemove;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaItem billboardItem;
        final LazyListScope contentScope = (LazyListScope) obj;
        // Fails at once with a NullPointerException if invoked with a null scope.
        contentScope.getClass();
        final MediaItem currentItem = this.mediaItem;
        final String key = this.rowId;
        final List top10 = this.top10Items;
        final HomeViewModel homeViewModel = this.navigator;
        final ChannelCallback playCallback = this.onPlay;
        final ChannelCallback top10Callback = this.onTop10Click;
        // A billboard needs a media item; without one a spacer keeps the slot under a different
        // key, e.g. rowId "movies" gives "billboard-movies" or "spacer-movies".
        if (currentItem != null) {
            ContentScope.item(contentScope, ComposeRememberHelper.concat("billboard-", key), ComposableLambdaKt.composableLambdaInstance(65901706, true, new PlayerControlsContent2(homeViewModel, currentItem, top10, this.onBillboardClick, playCallback, top10Callback)), 2);
        } else {
            ContentScope.item(contentScope, ComposeRememberHelper.concat("spacer-", key), PlaceholderContent.spacer, 2);
        }
        if (this.showPill) {
            final MutableState focus = this.focusState;
            final MutableState pill = this.pillState;
            ContentScope.item(contentScope, ComposeRememberHelper.concat("pill-", key), ComposableLambdaKt.composableLambdaInstance(2067199539, true, new ScreenComposables(focus, pill, 1)), 2);
        }
        // Only the "live" route gets the EPG item, which shares epgState, liveState and
        // liveSelection.
        if (CollectionUtils.areEqual(key, "live")) {
            final MutableState epg = this.epgState;
            final MutableState live = this.liveState;
            final MutableState selection = this.liveSelection;
            ContentScope.item(contentScope, "epg", ComposableLambdaKt.composableLambdaInstance(-108716782, true, new ComposeContentLambda2(2, epg, live, selection)), 2);
        }
        List rows = this.myListItems;
        final List continueList = this.continueItems;
        // The empty-state check runs only for "mylist", and only when there are no continue
        // entries.
        if (CollectionUtils.areEqual(key, "mylist") && continueList.isEmpty()) {
            // The empty state is shown only when no row has any items
            boolean allRowsEmpty = true;
            // Stops at the first rail with items; an empty rows list leaves allRowsEmpty true, so
            // the empty item still appears. With rails holding 0, 0 and 3 items, the loop breaks
            // on the third and nothing is added.
            Iterator it = rows.iterator();
            while (it.hasNext()) {
                if (!((TabRail) it.next()).getItems().isEmpty()) {
                    allRowsEmpty = false;
                    break;
                }
            }
            if (allRowsEmpty) {
                ContentScope.item(contentScope, "empty", PlaceholderContent.emptyMyList, 2);
            }
        }
        // The continue row is added only when there are entries; billboardItem takes currentItem
        // on both branches.
        if (!continueList.isEmpty()) {
            final boolean liveRow = this.isLiveRow;
            final FocusRequester continueFocus = this.onContinueClick;
            final MutableState continueStateRef = this.continueState;
            billboardItem = currentItem;
            ContentScope.item(contentScope, "continue", HomeScreenKt.ContinueRowContent(continueList, playCallback, liveRow, continueFocus, continueStateRef), 2);
        } else {
            billboardItem = currentItem;
        }
        // The top-10 row appears only when top10Items has entries, and clicks go to onTop10Click.
        if (!top10.isEmpty()) {
            ContentScope.item(contentScope, "top10", HomeScreenKt.ListRowContent(top10, top10Callback, 1), 2);
        }
        final List rowList = rows;
        final MediaItem rowItem = billboardItem;
        final ChannelCallback myListClick = this.onMyListClick;
        final ChannelCallback myListPlay = this.onMyListPlay;
        final ChannelCallback myListRemove = this.onMyListRemove;
        final MutableState epg = this.epgState;
        final boolean liveRow = this.isLiveRow;
        final FocusRequester continueFocus = this.onContinueClick;
        final MutableState continueStateRef = this.continueState;
        // Appends one lazy item per rail, keyed by YoutubeMetadataMapper built from rowId; the
        // shared content lambda gets the my-list callbacks, epgState, the billboard item and the
        // navigator.
        contentScope.items(rowList.size(), new YoutubeMetadataMapper(key, 0), ContentTypes.NONE, (Function4) HomeScreenKt.RowItemsContent(rowList, myListClick, myListPlay, myListRemove, key, epg, rowItem, liveRow, continueFocus, homeViewModel, continueStateRef));
        // Load-more is offered only while pillState holds no TabRail, and then only for a route
        // that maps to a MediaKind whose repository reports that more can be loaded.
        if (((TabRail) this.pillState.getValue()) == null) {
            // Null checks on the navigator and the route key before the lookup.
            homeViewModel.getClass();
            key.getClass();
            MediaKind kind = homeViewModel.kindForRoute(key);
            if (kind != null && homeViewModel.getRepository().canLoadMore(kind)) {
                ContentScope.item(contentScope, "more-".concat(key), ComposableLambdaKt.composableLambdaInstance(-222447474, true, new ComposeContentLambda2(rowList, homeViewModel, key, 3)), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
