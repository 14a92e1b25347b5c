/*
 * Builds lazy-list content for the home screen as a ChannelCallback whose invoke receives a
 * LazyListScope, adds items to it and returns Unit. The constructor used fixes kind. Kinds 0 and 1
 * emit one lazy item per element of the list in itemsState, each drawn by
 * YoutubeTvScreenKt.ItemsContent with every captured state. Kind 2 lays out the whole page,
 * choosing loading, empty, row or shelf-grid items from the current values of its MutableStates.
 * invoke reads those states each time it runs, so running it again after they change can produce a
 * different set of items.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.tv.data.model.YoutubeHomeResponse;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class HomeScreenContent implements ChannelCallback {
    /**
     * Selects the branch of invoke: 0 and 1 are set by the two list constructors, 2 by the page
     * constructor.
     */
    public final int kind;
    /**
     * For kinds 0 and 1, the state whose List value supplies the items; for kind 2, a Boolean
     * state whose true value puts the loading item in place of the page content.
     */
    public final MutableState itemsState;
    public final ChannelCallback onVideoClick;
    /**
     * Holds a HomeSource for kinds 0 and 1, and for kind 2 the featured YoutubeVideo, which may be
     * null; invoke casts it according to kind.
     */
    public final Object source;
    /**
     * A String for kinds 0 and 1; for kind 2, the FocusRequester handed to the featured item and
     * the filter item.
     */
    public final Object label;
    public final ChannelCallback onBack;
    /**
     * For kind 2, holds a YoutubeHomeResponse; a null value gives the EMPTY_HOME item instead of
     * rows or shelves.
     */
    public final MutableState homeState;
    /**
     * For kind 2, its String value picks the layout: "Tudo" shows titled rows and any other value
     * shows shelves.
     */
    public final MutableState filterState;
    public final MutableState loadingState;
    /**
     * The CoroutineScope passed to ItemsContent for kinds 0 and 1; for kind 2, a MutableIntState
     * passed to the refresh item along with filterTag.
     */
    public final Object focusIndex;
    public final HomeViewModel theme;
    /**
     * A String for kinds 0 and 1; for kind 2, a MutableState passed to the refresh item.
     */
    public final Object filterTag;
    public final List rows;
    public final List shelves;
    public final MutableState hasMoreState;
    public final MutableState isLoadingMore;
    public final MutableState errorState;
    public final MutableState emptyState;
    public final MutableState refreshState;

    /**
     * Kind 0 constructor: the CoroutineScope follows mutableState3, and mutableState4 through
     * mutableState9 fill loadingState through refreshState in that order.
     */
    public HomeScreenContent(MutableState mutableState, ChannelCallback channelCallback, HomeSource homeSource, String str, ChannelCallback channelCallback2, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, HomeViewModel appViewModel, String str2, List list, List list2, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.kind = 0;
        this.itemsState = mutableState;
        this.onVideoClick = channelCallback;
        this.source = homeSource;
        this.label = str;
        this.onBack = channelCallback2;
        this.homeState = mutableState2;
        this.filterState = mutableState3;
        this.focusIndex = coroutineScope;
        this.theme = appViewModel;
        this.filterTag = str2;
        this.rows = list;
        this.shelves = list2;
        this.loadingState = mutableState4;
        this.hasMoreState = mutableState5;
        this.isLoadingMore = mutableState6;
        this.errorState = mutableState7;
        this.emptyState = mutableState8;
        this.refreshState = mutableState9;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                HomeSource homeSource = (HomeSource) this.source;
                String str = (String) this.label;
                CoroutineScope coroutineScope = (CoroutineScope) this.focusIndex;
                String str2 = (String) this.filterTag;
                LazyListScope contentScope = (LazyListScope) obj;
                // Dereferences the scope, so a null scope throws NullPointerException before any
                // state is read.
                contentScope.getClass();
                MutableState mutableState = this.itemsState;
                List list = (List) mutableState.getValue();
                YoutubeFieldMapper youtubeFieldMapper = new YoutubeFieldMapper(21);
                int size = list.size();
                KeyLambda keyLambda = new KeyLambda(youtubeFieldMapper, list, 3);
                ItemIdSelector itemIdSelector = new ItemIdSelector(list, 22);
                // The argument order differs from kind 1. Here itemsState is seventh and
                // loadingState fourteenth. Kind 1 puts filterState and loadingState seventh and
                // eighth, and itemsState fourteenth. The final 0 or 1 matches kind.
                ComposableLambda composableLambdaInstance = (ComposableLambda) (Object) YoutubeTvScreenKt.ItemsContent(list, this.onVideoClick, homeSource, str, this.onBack, this.homeState, mutableState, this.filterState, coroutineScope, this.theme, str2, this.rows, this.shelves, this.loadingState, this.hasMoreState, this.isLoadingMore, this.errorState, this.emptyState, this.refreshState, 0);
                // items takes the count, a key function, a content-type function and the item
                // content. All of them use the list snapshot read above, so the count and the
                // lookups agree even if itemsState is replaced later.
                contentScope.items(size, keyLambda, itemIdSelector, (Function4) composableLambdaInstance);
                return unit;
            case 1:
                HomeSource homeSource2 = (HomeSource) this.source;
                String str3 = (String) this.label;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.focusIndex;
                String str4 = (String) this.filterTag;
                LazyListScope contentScope2 = (LazyListScope) obj;
                contentScope2.getClass();
                MutableState mutableState2 = this.itemsState;
                List list2 = (List) mutableState2.getValue();
                YoutubeFieldMapper youtubeFieldMapper2 = new YoutubeFieldMapper(20);
                int size2 = list2.size();
                KeyLambda keyLambda2 = new KeyLambda(youtubeFieldMapper2, list2, 4);
                ItemIdSelector itemIdSelector2 = new ItemIdSelector(list2, 23);
                ComposableLambda composableLambdaInstance2 = (ComposableLambda) (Object) YoutubeTvScreenKt.ItemsContent(list2, this.onVideoClick, homeSource2, str3, this.onBack, this.homeState, this.filterState, this.loadingState, coroutineScope2, this.theme, str4, this.rows, this.shelves, mutableState2, this.hasMoreState, this.isLoadingMore, this.errorState, this.emptyState, this.refreshState, 1);
                contentScope2.items(size2, keyLambda2, itemIdSelector2, (Function4) composableLambdaInstance2);
                return unit;
            default:
                YoutubeVideo youtubeVideo = (YoutubeVideo) this.source;
                FocusRequester focusRequester = (FocusRequester) this.label;
                MutableState mutableState3 = (MutableState) this.filterTag;
                MutableIntState mutableIntState = (MutableIntState) this.focusIndex;
                LazyListScope contentScope3 = (LazyListScope) obj;
                contentScope3.getClass();
                ComposableLambda composableLambdaInstance3 = (ComposableLambda) (Object) YoutubeTvScreenKt.ScreenLambda(this.theme, 1);
                // The header item from ScreenLambda is added first in every state, so it stays at
                // the top whether the page is loading, empty or filled.
                ContentScope.item(contentScope3, null, composableLambdaInstance3, 3);
                MutableState mutableState4 = this.itemsState;
                MutableState mutableState5 = this.filterState;
                // The featured video item appears only when loading has finished (itemsState
                // false), a home response exists and a video is present.
                if (!((Boolean) mutableState4.getValue()).booleanValue() && ((YoutubeHomeResponse) this.homeState.getValue()) != null && youtubeVideo != null) {
                    ContentScope.item(contentScope3, null, ComposableLambdaKt.composableLambdaInstance(-1250134296, true, new ScreenContentLambda3(youtubeVideo, this.onVideoClick, this.onBack, focusRequester, 4)), 3);
                }
                // The item built from filterState, the video and the FocusRequester is added in
                // every state, right after the optional featured item.
                ComposableLambda composableLambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(-24537404, true, new ComposeContentLambda2(5, mutableState5, youtubeVideo, focusRequester));
                ContentScope.item(contentScope3, null, composableLambdaInstance4, 3);
                MutableState mutableState6 = this.loadingState;
                // While itemsState is true, the loading item replaces all remaining content.
                // Otherwise, a null homeState gives the EMPTY_HOME item, and only a non-null
                // response reaches the rows or shelves.
                if (((Boolean) mutableState4.getValue()).booleanValue()) {
                    ContentScope.item(contentScope3, null, ComposableLambdaKt.composableLambdaInstance(-1114727163, true, new StatefulContentLambda(mutableState6, 5)), 3);
                } else if (((YoutubeHomeResponse) this.homeState.getValue()) == null) {
                    ContentScope.item(contentScope3, null, EmptyContent.EMPTY_HOME, 3);
                } else {
                    MutableState mutableState7 = this.hasMoreState;
                    // When hasMoreState is set under the "Tudo" filter, an extra item backed by
                    // loadingState comes before the rows.
                    if (((Boolean) mutableState7.getValue()).booleanValue() && CollectionUtils.areEqual((String) mutableState5.getValue(), "Tudo")) {
                        ContentScope.item(contentScope3, null, ComposableLambdaKt.composableLambdaInstance(-914704983, true, new StatefulContentLambda(mutableState6, 6)), 3);
                    }
                    if (CollectionUtils.areEqual((String) mutableState5.getValue(), "Tudo")) {
                        // EMPTY_SECTION is shown while isLoadingMore is true and errorState holds
                        // no response.
                        if (((Boolean) this.isLoadingMore.getValue()).booleanValue() && ((YoutubeHomeResponse) this.errorState.getValue()) == null) {
                            ContentScope.item(contentScope3, null, EmptyContent.EMPTY_SECTION, 3);
                        }
                        List list3 = this.rows;
                        // EMPTY_ROWS requires that nothing else can show: no rows, no video, and
                        // neither isLoadingMore nor hasMoreState set.
                        if (list3.isEmpty() && youtubeVideo == null && !((Boolean) this.isLoadingMore.getValue()).booleanValue() && !((Boolean) mutableState7.getValue()).booleanValue()) {
                            ContentScope.item(contentScope3, null, EmptyContent.EMPTY_ROWS, 3);
                        }
                        for (HomeRow homeRow : (List<HomeRow>) list3) {
                            // Each row adds a title item and a row item, keyed from the row id
                            // with the prefix home-title- or home-row-, so the two keys of one row
                            // differ.
                            ContentScope.item(contentScope3, ComposeRememberHelper.concat("home-title-", homeRow.id), (ComposableLambda) (Object) YoutubeTvScreenKt.HeaderLambda(homeRow, 7), 2);
                            ContentScope.item(contentScope3, ComposeRememberHelper.concat("home-row-", homeRow.id), ComposableLambdaKt.composableLambdaInstance(1631129388, true, new ComposeContentLambda2(homeRow, this.onVideoClick, this.onBack, 6)), 2);
                        }
                        // A closing item backed by loadingState always ends the "Tudo" list, after
                        // the last row.
                        ComposableLambda composableLambdaInstance5 = ComposableLambdaKt.composableLambdaInstance(-1949863968, true, new StatefulContentLambda(mutableState6, 7));
                        ContentScope.item(contentScope3, null, composableLambdaInstance5, 3);
                    } else {
                        boolean zBooleanValue = ((Boolean) this.isLoadingMore.getValue()).booleanValue();
                        MutableState mutableState8 = this.emptyState;
                        List list4 = this.shelves;
                        // EMPTY_SHELVES is added when emptyState is true and shelves is empty.
                        if (zBooleanValue && CollectionUtils.areEqual((String) mutableState5.getValue(), "Tudo")
                                || ((Boolean) mutableState8.getValue()).booleanValue() && list4.isEmpty()) {
                            ContentScope.item(contentScope3, null, EmptyContent.EMPTY_SHELVES, 3);
                        }
                        // An item built from filterState is added on every shelf-branch path,
                        // before the refresh, placeholder or grid items.
                        ComposableLambda composableLambdaInstance6 = ComposableLambdaKt.composableLambdaInstance(-1973364439, true, new StatefulContentLambda(mutableState5, 8));
                        ContentScope.item(contentScope3, null, composableLambdaInstance6, 3);
                        // With no shelves, refreshState true picks the refresh item; otherwise,
                        // emptyState false picks an item backed by homeState. If emptyState is
                        // true, the grid branch runs on an empty list and adds nothing, which
                        // leaves EMPTY_SHELVES as the content.
                        if (((Boolean) this.refreshState.getValue()).booleanValue() && list4.isEmpty()) {
                            ComposableLambda composableLambdaInstance7 = ComposableLambdaKt.composableLambdaInstance(-297358085, true, new ComposeContentLambda2(7, mutableState3, mutableState5, mutableIntState));
                            ContentScope.item(contentScope3, null, composableLambdaInstance7, 3);
                        } else if (!((Boolean) mutableState8.getValue()).booleanValue() && list4.isEmpty()) {
                            ComposableLambda composableLambdaInstance8 = ComposableLambdaKt.composableLambdaInstance(-574583964, true, new StatefulContentLambda(this.homeState, 4));
                            ContentScope.item(contentScope3, null, composableLambdaInstance8, 3);
                        } else {
                            // Drops the first shelf entry when a video is present, then splits the
                            // rest into chunks of 12, one lazy item per chunk. For example, 30
                            // entries with a video leave 29, chunked as 12, 12 and 5, giving three
                            // items; no entries gives no items.
                            ArrayList arrayListChunked = new ArrayList(CollectionsKt.chunked(CollectionsKt.drop(list4, youtubeVideo == null ? 0 : 1), 12));
                            ScreenStateLambda screenStateLambda = new ScreenStateLambda(mutableState5, 21);
                            int size3 = arrayListChunked.size();
                            CaseDispatchLambda caseDispatchLambda = new CaseDispatchLambda(screenStateLambda, arrayListChunked, 29);
                            ContentTypeSelector contentTypeSelector = new ContentTypeSelector(15, arrayListChunked);
                            ComposableLambda composableLambdaInstance9 = ComposableLambdaKt.composableLambdaInstance(-632812321, true, new GridItemLambda(arrayListChunked, this.onVideoClick, this.onBack, mutableState5));
                            contentScope3.items(size3, caseDispatchLambda, contentTypeSelector, (Function4) composableLambdaInstance9);
                        }
                    }
                }
                return unit;
        }
    }

    /**
     * Kind 1 constructor: it has the same parameter types as kind 0 but takes loadingState's value
     * before the CoroutineScope. The position of the CoroutineScope is what distinguishes the two
     * overloads.
     */
    public HomeScreenContent(MutableState mutableState, ChannelCallback channelCallback, HomeSource homeSource, String str, ChannelCallback channelCallback2, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, CoroutineScope coroutineScope, HomeViewModel appViewModel, String str2, List list, List list2, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.kind = 1;
        this.itemsState = mutableState;
        this.onVideoClick = channelCallback;
        this.source = homeSource;
        this.label = str;
        this.onBack = channelCallback2;
        this.homeState = mutableState2;
        this.filterState = mutableState3;
        this.loadingState = mutableState4;
        this.focusIndex = coroutineScope;
        this.theme = appViewModel;
        this.filterTag = str2;
        this.rows = list;
        this.shelves = list2;
        this.hasMoreState = mutableState5;
        this.isLoadingMore = mutableState6;
        this.errorState = mutableState7;
        this.emptyState = mutableState8;
        this.refreshState = mutableState9;
    }

    /**
     * Kind 2 constructor: takes the featured video, the row and shelf lists, ten MutableStates and
     * a MutableIntState. Arguments must come in this exact order, because invoke reads the untyped
     * states as Boolean, String or YoutubeHomeResponse according to the field each one lands in.
     */
    public HomeScreenContent(YoutubeVideo youtubeVideo, List list, List list2, HomeViewModel appViewModel, MutableState mutableState, MutableState mutableState2, ChannelCallback channelCallback, ChannelCallback channelCallback2, FocusRequester focusRequester, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableIntState mutableIntState) {
        this.kind = 2;
        this.source = youtubeVideo;
        this.rows = list;
        this.shelves = list2;
        this.theme = appViewModel;
        this.itemsState = mutableState;
        this.homeState = mutableState2;
        this.onVideoClick = channelCallback;
        this.onBack = channelCallback2;
        this.label = focusRequester;
        this.filterState = mutableState3;
        this.loadingState = mutableState4;
        this.hasMoreState = mutableState5;
        this.isLoadingMore = mutableState6;
        this.errorState = mutableState7;
        this.emptyState = mutableState8;
        this.refreshState = mutableState9;
        this.filterTag = mutableState10;
        this.focusIndex = mutableIntState;
    }
}
