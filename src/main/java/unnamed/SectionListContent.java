/*
 * Builds the body of a channel screen inside a LazyListScope each time it is invoked, choosing
 * items from the captured state values. A header item always comes first. It is followed by a
 * loading item, a single replacement item, or the title, the tab row and a section picked by the
 * selected tab string. Sections take capped slices of the videos, playlists or shorts in $tvState
 * and pass them to LazyListScope.items, with key, content-type and row lambdas built over the same
 * slice. An optional footer is appended last, based on the loading state, the cursor and whether
 * any collection has items.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import com.fenravel.tv.data.model.YoutubeChannelTab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds values captured from the enclosing screen. invoke only reads these fields or hands them on
 * to item lambdas, and the constructor sets each one once.
 */
public final class SectionListContent implements ChannelCallback {
    public final String $caption;
    public final CoroutineScope $coroutineScope;
    /**
     * Passed only to the SelectionLambda footer items.
     */
    public final MutableState $filterState;
    public final String $label;
    /**
     * Passed only to the SelectionLambda footer items.
     */
    public final HomeViewModel $navigator;
    public final FocusRequester $onAction;
    public final FocusRequester $onOpen;
    public final FocusRequester $onSelect;
    public final FocusRequester $onSort;
    public final ChannelCallback $path;
    public final String $sectionKey;
    public final ChannelCallback $showError;
    public final YoutubeChannelTab $tabConfig;
    public final String $title;
    public final ChannelUiState $tvState;
    public final ChannelCallback $url;
    public final ChannelCallback $video;
    public final BackAction $videoId;
    public final FocusRequester $viewIndex;
    /**
     * Read as a Boolean in invoke. When true, and $voiceState$delegate is false, the list holds
     * only the header and one ContentLambda item built from $title and $voiceLauncher.
     */
    public final MutableState $viewModel$delegate;
    public final MutableState $voiceLauncher;
    /**
     * Read as a Boolean before anything else. When true, the list holds only the header and the
     * LOADING item, whatever the other state values say.
     */
    public final MutableState $voiceState$delegate;
    /**
     * Handed only to ChannelTabLambda for the tab row. The section rows come from the collections
     * in $tvState, not from this list.
     */
    public final List items;
    public final String subtitle;
    public final ChannelCallback updateActive;
    public final ChannelCallback updateNavigationSuiteType;
    public final ChannelCallback updateScroll;
    public final MutableState $pageState;
    /**
     * Read as a String and compared exactly with the tab label literals to decide which section
     * invoke emits. It is also passed to the tab row, the state items and the footer.
     */
    public final MutableState $selectedTab;
    /**
     * Tested through YoutubeTvScreenKt.isSet to choose between TabStateLambda items and empty
     * placeholders, and to choose the footer variant.
     */
    public final MutableState $loadingState;

    /**
     * Takes thirty arguments whose order differs from the field order. Many share a type: five
     * FocusRequesters, seven MutableStates, seven ChannelCallbacks and five Strings. A swapped
     * argument still compiles and only shows up as wrong behaviour, so callers must keep the exact
     * positions mapped below.
     */
    public SectionListContent(ChannelUiState channelUiState, YoutubeChannelTab tabEntry, BackAction backAction, FocusRequester focusRequester, MutableState mutableState, MutableState mutableState2, String str, MutableState mutableState3, List list, MutableState mutableState4, MutableState mutableState5, ChannelCallback channelCallback, MutableState mutableState6, FocusRequester focusRequester2, ChannelCallback channelCallback2, ChannelCallback channelCallback3, String str2, FocusRequester focusRequester3, ChannelCallback channelCallback4, ChannelCallback channelCallback5, String str3, String str4, FocusRequester focusRequester4, ChannelCallback channelCallback6, String str5, FocusRequester focusRequester5, ChannelCallback channelCallback7, MutableState mutableState7, CoroutineScope coroutineScope, HomeViewModel homeViewModel) {
        this.$tvState = channelUiState;
        this.$tabConfig = tabEntry;
        this.$videoId = backAction;
        this.$viewIndex = focusRequester;
        this.$voiceState$delegate = mutableState;
        this.$viewModel$delegate = mutableState2;
        this.$title = str;
        this.$voiceLauncher = mutableState3;
        this.items = list;
        this.$selectedTab = mutableState4;
        this.$loadingState = mutableState5;
        this.$showError = channelCallback;
        this.$pageState = mutableState6;
        this.$onAction = focusRequester2;
        this.$url = channelCallback2;
        this.updateScroll = channelCallback3;
        this.subtitle = str2;
        this.$onSelect = focusRequester3;
        this.$video = channelCallback4;
        this.updateNavigationSuiteType = channelCallback5;
        this.$label = str3;
        this.$caption = str4;
        this.$onOpen = focusRequester4;
        this.$path = channelCallback6;
        this.$sectionKey = str5;
        this.$onSort = focusRequester5;
        this.updateActive = channelCallback7;
        this.$filterState = mutableState7;
        this.$coroutineScope = coroutineScope;
        this.$navigator = homeViewModel;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        // The argument is the LazyListScope being filled. getClass() throws NullPointerException
        // on null before any item is added.
        LazyListScope contentScope = (LazyListScope) obj;
        contentScope.getClass();
        // The header is added before any branch, so it is the first item in every state, whether
        // the body is loading, replaced or populated.
        ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(825996247, true, new ContentLambda(this.$videoId, this.$viewIndex, 3)), 3);
        // Branch order sets precedence: the voice-state flag wins over the view-model flag, and
        // the view-model flag wins over the normal tab content.
        if (((Boolean) this.$voiceState$delegate.getValue()).booleanValue()) {
            ContentScope.item(contentScope, null, EmptyContent.LOADING, 3);
        } else if (((Boolean) this.$viewModel$delegate.getValue()).booleanValue()) {
            ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(-191090568, true, new ContentLambda(this.$title, this.$voiceLauncher, 4)), 3);
        } else {
            // The title item and the tab row are added before any section, so the tab row always
            // sits above whichever tab content follows.
            ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(-1242489832, true, new ContentLambda(this.$tvState, this.$title, 5)), 3);
            ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(-720920753, true, new ChannelTabLambda(this.items, this.$selectedTab, this.$loadingState, this.$tvState, this.$showError, this.$pageState, this.$onAction)), 3);
            ChannelUiState channelUiState = this.$tvState;
            Collection collection = channelUiState.videos;
            Collection collection2 = channelUiState.playlists;
            Collection collection3 = channelUiState.shorts;
            // Emptiness is computed once for all three collections. zIsEmpty tracks videos,
            // zIsEmpty2 tracks shorts, and zIsEmpty3 tracks playlists.
            boolean zIsEmpty = collection.isEmpty();
            boolean zIsEmpty2 = collection3.isEmpty();
            boolean zIsEmpty3 = collection2.isEmpty();
            // z is true when at least one collection has items. For example, empty videos, 2
            // playlists and empty shorts give z = true. z covers all three collections whatever
            // the selected tab, and it gates the footer at the end.
            boolean z = (zIsEmpty && zIsEmpty2 && zIsEmpty3) ? false : true;
            // Tabs are matched by exact string equality with the literals. A label that differs in
            // any character falls through to the later branches.
            if (CollectionUtils.areEqual((String) this.$selectedTab.getValue(), "Início")) {
                // The home tab shows up to three sections in the fixed order videos, playlists,
                // shorts. Each section and its header appear only when that collection is
                // non-empty.
                if (!zIsEmpty || !zIsEmpty2 || !zIsEmpty3) {
                    if (!zIsEmpty) {
                        ContentScope.item(contentScope, null, EmptyContent.VIDEOS_HEADER, 3);
                        // takeFirst caps the section. With 10 videos, the header is followed by 6
                        // rows; with 4 videos, all 4 appear.
                        ArrayList listTakeFirst = CollectionUtils2.takeFirst(collection, 6);
                        YoutubeMetadataMapper youtubeMetadataMapper = new YoutubeMetadataMapper(this.$title, 12);
                        int size = listTakeFirst.size();
                        ItemTypeLambda itemTypeLambda2 = new ItemTypeLambda(12, listTakeFirst);
                        // items receives the count, a key function, a content-type function and
                        // the row content. All of them are built over the same capped list, so
                        // indices line up across them.
                        contentScope.items(size, new CaseDispatchLambda(youtubeMetadataMapper, listTakeFirst, 26), itemTypeLambda2, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new VideoRowLambda(listTakeFirst, this.$url, this.updateScroll, this.subtitle, this.$onSelect, this.$video, 2)));
                    }
                    if (!zIsEmpty3) {
                        ContentScope.item(contentScope, null, EmptyContent.PLAYLISTS_HEADER, 3);
                        ArrayList listTakeFirst2 = CollectionUtils2.takeFirst(collection2, 6);
                        YoutubeMetadataMapper youtubeMetadataMapper2 = new YoutubeMetadataMapper(this.$title, 13);
                        int size2 = listTakeFirst2.size();
                        ItemTypeLambda itemTypeLambda4 = new ItemTypeLambda(13, listTakeFirst2);
                        contentScope.items(size2, new CaseDispatchLambda(youtubeMetadataMapper2, listTakeFirst2, 27), itemTypeLambda4, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new PlaylistRowLambda(listTakeFirst2, this.updateNavigationSuiteType, this.$label, this.$caption, this.$onOpen, this.$path, 1)));
                    }
                    if (!zIsEmpty2) {
                        ContentScope.item(contentScope, null, EmptyContent.SHORTS_HEADER, 3);
                        // Shorts are capped at 8 rows instead of the 6 used for videos and
                        // playlists.
                        ArrayList listTakeFirst3 = CollectionUtils2.takeFirst(collection3, 8);
                        YoutubeMetadataMapper youtubeMetadataMapper3 = new YoutubeMetadataMapper(this.$title, 14);
                        int size3 = listTakeFirst3.size();
                        ItemTypeLambda itemTypeLambda6 = new ItemTypeLambda(7, listTakeFirst3);
                        contentScope.items(size3, new CaseDispatchLambda(youtubeMetadataMapper3, listTakeFirst3, 21), itemTypeLambda6, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ListItemLambda(listTakeFirst3, this.$url, this.$sectionKey, this.$onSort, this.updateActive, 0)));
                    }
                } else if (YoutubeTvScreenKt.isSet(this.$loadingState)) {
                    ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(424104681, true, new TabStateLambda(3, this.$showError, this.$tvState, this.$selectedTab, this.$loadingState, this.$pageState)), 3);
                } else {
                    ContentScope.item(contentScope, null, EmptyContent.EMPTY_ALL, 3);
                }
            } else if (CollectionUtils.areEqual((String) this.$selectedTab.getValue(), "Shorts")) {
                // The Shorts tab adds this item before its rows or placeholder in every sub-case.
                ContentScope.item(contentScope, null, EmptyContent.LOADING_SHORTS, 3);
                if (zIsEmpty2) {
                    if (YoutubeTvScreenKt.isSet(this.$loadingState)) {
                        ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(-86025454, true, new TabStateLambda(4, this.$showError, this.$tvState, this.$selectedTab, this.$loadingState, this.$pageState)), 3);
                    } else {
                        ContentScope.item(contentScope, null, EmptyContent.EMPTY_SHORTS, 3);
                    }
                } else {
                    // The same cap of 8 as the shorts section on the home tab.
                    ArrayList listTakeFirst4 = CollectionUtils2.takeFirst(collection3, 8);
                    YoutubeMetadataMapper youtubeMetadataMapper4 = new YoutubeMetadataMapper(this.$title, 15);
                    int size4 = listTakeFirst4.size();
                    ItemTypeLambda itemTypeLambda8 = new ItemTypeLambda(8, listTakeFirst4);
                    contentScope.items(size4, new CaseDispatchLambda(youtubeMetadataMapper4, listTakeFirst4, 22), itemTypeLambda8, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ListItemLambda(listTakeFirst4, this.$url, this.$sectionKey, this.$onSort, this.updateActive, 1)));
                }
            } else if (CollectionUtils.areEqual((String) this.$selectedTab.getValue(), "Playlists")) {
                ContentScope.item(contentScope, null, EmptyContent.LOADING_PLAYLISTS, 3);
                // An empty playlists collection leads to either a TabStateLambda item (loading
                // state set) or the EMPTY_PLAYLISTS placeholder.
                if (zIsEmpty3) {
                    if (YoutubeTvScreenKt.isSet(this.$loadingState)) {
                        ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(646150001, true, new TabStateLambda(0, this.$showError, this.$tvState, this.$selectedTab, this.$loadingState, this.$pageState)), 3);
                    } else {
                        ContentScope.item(contentScope, null, EmptyContent.EMPTY_PLAYLISTS, 3);
                    }
                } else {
                    // Playlists are capped at 6 rows, as on the home tab.
                    ArrayList listTakeFirst5 = CollectionUtils2.takeFirst(collection2, 6);
                    YoutubeMetadataMapper youtubeMetadataMapper5 = new YoutubeMetadataMapper(this.$title, 9);
                    int size5 = listTakeFirst5.size();
                    ItemTypeLambda itemTypeLambda10 = new ItemTypeLambda(9, listTakeFirst5);
                    contentScope.items(size5, new CaseDispatchLambda(youtubeMetadataMapper5, listTakeFirst5, 23), itemTypeLambda10, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new PlaylistRowLambda(listTakeFirst5, this.updateNavigationSuiteType, this.$label, this.$caption, this.$onOpen, this.$path, 0)));
                }
            } else if (!StringUtils.isBlank(this.$tabConfig.getParams())) {
                ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(-15339558, true, new StatefulContentLambda(this.$selectedTab, 3)), 3);
                if (zIsEmpty) {
                    if (YoutubeTvScreenKt.isSet(this.$loadingState)) {
                        ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(1378325456, true, new TabStateLambda(1, this.$showError, this.$tvState, this.$selectedTab, this.$loadingState, this.$pageState)), 3);
                    } else {
                        ContentScope.item(contentScope, null, EmptyContent.EMPTY_RESULTS, 3);
                    }
                } else {
                    ArrayList listTakeFirst6 = CollectionUtils2.takeFirst(collection, 6);
                    YoutubeMetadataMapper youtubeMetadataMapper6 = new YoutubeMetadataMapper(this.$title, 10);
                    int size6 = listTakeFirst6.size();
                    ItemTypeLambda itemTypeLambda12 = new ItemTypeLambda(10, listTakeFirst6);
                    contentScope.items(size6, new CaseDispatchLambda(youtubeMetadataMapper6, listTakeFirst6, 24), itemTypeLambda12, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new VideoRowLambda(listTakeFirst6, this.$url, this.updateScroll, this.subtitle, this.$onSelect, this.$video, 0)));
                }
            } else {
                // The fallback for every remaining tab shows the same capped video list as the
                // params branch. It starts with LOADING_HISTORY and shows EMPTY_HISTORY when
                // videos are empty and the loading state is not set.
                ContentScope.item(contentScope, null, EmptyContent.LOADING_HISTORY, 3);
                if (zIsEmpty) {
                    if (YoutubeTvScreenKt.isSet(this.$loadingState)) {
                        ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(-1593110094, true, new TabStateLambda(2, this.$showError, this.$tvState, this.$selectedTab, this.$loadingState, this.$pageState)), 3);
                    } else {
                        ContentScope.item(contentScope, null, EmptyContent.EMPTY_HISTORY, 3);
                    }
                } else {
                    ArrayList listTakeFirst7 = CollectionUtils2.takeFirst(collection, 6);
                    YoutubeMetadataMapper youtubeMetadataMapper7 = new YoutubeMetadataMapper(this.$title, 11);
                    int size7 = listTakeFirst7.size();
                    ItemTypeLambda itemTypeLambda14 = new ItemTypeLambda(11, listTakeFirst7);
                    contentScope.items(size7, new CaseDispatchLambda(youtubeMetadataMapper7, listTakeFirst7, 25), itemTypeLambda14, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new VideoRowLambda(listTakeFirst7, this.$url, this.updateScroll, this.subtitle, this.$onSelect, this.$video, 1)));
                }
            }
            // The footer depends on two conditions. With the loading state set and z true, variant
            // 0 is added. Otherwise variant 1 is added only when $tvState.cursor is non-null and z
            // is true. With every collection empty, no footer is added; for example, loading set
            // and z false adds nothing.
            if (YoutubeTvScreenKt.isSet(this.$loadingState) && z) {
                ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(1754907114, true, new SelectionLambda(this.$tvState, this.$filterState, this.$loadingState, this.$coroutineScope, this.$selectedTab, this.$tabConfig, this.$navigator, this.$title, this.$showError, 0)), 3);
            } else {
                ChannelUiState channelUiState2 = this.$tvState;
                if (channelUiState2.cursor != null && z) {
                    ContentScope.item(contentScope, null, ComposableLambdaKt.composableLambdaInstance(-1037465261, true, new SelectionLambda(channelUiState2, this.$filterState, this.$loadingState, this.$coroutineScope, this.$selectedTab, this.$tabConfig, this.$navigator, this.$title, this.$showError, 1)), 3);
                }
            }
        }
        // Returns Unit; the whole effect is the items added to contentScope.
        return Unit.INSTANCE;
    }
}
