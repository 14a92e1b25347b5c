/*
 * Dispatches one input value to the branch picked by variant, casting the three held objects and
 * the argument to what that branch needs, so a variant paired with the wrong objects fails with a
 * ClassCastException. The two constructors fill the same three roles in different argument orders,
 * one taking the variant first and a MutableState as primary. Branches update dialog, search and
 * route state, build lazy list rows of videos or category chips, route keys or move rail focus,
 * and return Unit. Any variant above 7 runs the rail branch.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.fenravel.tv.data.model.YoutubeHistoryEntry;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ScreenEventHandler implements ChannelCallback {
    public final int variant;
    public final Object secondary;
    public final Object tertiary;
    public final Object primary;

    public ScreenEventHandler(int i, MutableState mutableState, Object obj, Object other) {
        this.variant = i;
        this.secondary = obj;
        this.tertiary = other;
        this.primary = mutableState;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object primary = this.primary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        switch (i) {
            case 0:
                MutableState dialogState = (MutableState) primary;
                MutableState messageState = (MutableState) secondary;
                MutableState errorState = (MutableState) tertiary;
                String str = (String) obj;
                // A null result is success: the dialog closes and a confirmation shows; a non-null
                // string goes to the error state and the dialog state is untouched.
                if (str == null) {
                    dialogState.setValue(Boolean.FALSE);
                    messageState.setValue("PIN alterado.");
                } else {
                    errorState.setValue(str);
                }
                return unit;
            case 1:
                HomeViewModel homeViewModel = (HomeViewModel) secondary;
                SnapshotStateList snapshotStateList = (SnapshotStateList) tertiary;
                MutableState menuState = (MutableState) primary;
                String route = (String) obj;
                route.getClass();
                String currentRoute = homeViewModel.getCurrentRoute();
                // The current route is read before the write below, so search is cleared only when
                // moving from search to another route.
                if (CollectionUtils.areEqual(currentRoute, "search") && !route.equals("search")) {
                    homeViewModel.clearSearch();
                }
                snapshotStateList.clear();
                menuState.setValue(Boolean.FALSE);
                homeViewModel.currentRoute.setValue(route);
                return unit;
            case 2:
                HomeViewModel searchViewModel = (HomeViewModel) primary;
                KeyboardHandle keyboard = (KeyboardHandle) secondary;
                MutableIntState submitCount = (MutableIntState) tertiary;
                ((String) obj).getClass();
                String string = StringUtils.trim((String) searchViewModel.query.getValue()).toString();
                string.getClass();
                searchViewModel.searchText.setValue(string);
                searchViewModel.selection.setValue(null);
                // The counter moves on every submit, even when the trimmed text repeats the last
                // one.
                submitCount.setIntValue(submitCount.getIntValue() + 1);
                // The keyboard handle is optional; when present it must be a HostCallbacks for the
                // release call.
                if (keyboard != null) {
                    ((HostCallbacks) keyboard).release();
                }
                return unit;
            case 3:
                State historyState = (MutableState) primary;
                ChannelCallback firstHistoryAction = (ChannelCallback) secondary;
                ChannelCallback secondHistoryAction = (ChannelCallback) tertiary;
                ContentScope historyScope = (ContentScope) obj;
                historyScope.getClass();
                // The history is read once from its state; each entry is mapped to its video, and
                // the list is then cut by takeFirst with 6.
                List<YoutubeHistoryEntry> items = (List) historyState.getValue();
                items.getClass();
                ArrayList arrayList = new ArrayList(ListFactory.collectionSizeOrDefault(items, 10));
                for (YoutubeHistoryEntry youtubeHistoryEntry : items) {
                    arrayList.add(youtubeHistoryEntry.getVideo());
                }
                ArrayList recentVideos = CollectionUtils2.takeFirst(arrayList, 6);
                LazyListBuilder historyBuilder = (LazyListBuilder) historyScope;
                // Rows are built from ItemKeyLambda, IndexedListLambda and VideoItemContent, the
                // last sharing the kept videos and the two history actions.
                historyBuilder.items(recentVideos.size(), new ItemKeyLambda(new YoutubeFieldMapper(17), recentVideos, 7), new IndexedListLambda(19, recentVideos), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new VideoItemContent(recentVideos, firstHistoryAction, secondHistoryAction, 1)));
                return unit;
            case 4:
                ChannelCallback sourceCallback = (ChannelCallback) secondary;
                HomeSource homeSource = (HomeSource) tertiary;
                MutableState inputState = (MutableState) primary;
                String text = (String) obj;
                text.getClass();
                inputState.setValue("");
                // Input is cleared before the callback runs; the copied source carries the text
                // passed through StringUtils.truncate with 160.
                sourceCallback.invoke(HomeSource.copyWith(homeSource, StringUtils.truncate(160, text)));
                return unit;
            case 5:
                ArrayList videos = (ArrayList) primary;
                ChannelCallback firstAction = (ChannelCallback) secondary;
                ChannelCallback secondAction = (ChannelCallback) tertiary;
                ContentScope listScope = (ContentScope) obj;
                listScope.getClass();
                // Same row build as the history branch but from a ready video list, so there is no
                // mapping step before takeFirst with 6.
                ArrayList shownVideos = CollectionUtils2.takeFirst(videos, 6);
                LazyListBuilder listBuilder = (LazyListBuilder) listScope;
                listBuilder.items(shownVideos.size(), new CaseDispatchLambda(new YoutubeFieldMapper(23), shownVideos, 28), new IndexedListLambda(14, shownVideos), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new VideoItemContent(shownVideos, firstAction, secondAction, 0)));
                return unit;
            case 6:
                YoutubeVideo youtubeVideo = (YoutubeVideo) secondary;
                FocusRequester focusRequester = (FocusRequester) tertiary;
                MutableState chipState = (MutableState) primary;
                ContentScope chipScope = (ContentScope) obj;
                chipScope.getClass();
                List categories = ListFactory.listOf(new String[]{"Tudo", "Música", "Ao vivo", "Notícias", "Jogos", "Podcasts"});
                LazyListBuilder chipBuilder = (LazyListBuilder) chipScope;
                // Six fixed category chips, with a null second argument, an ItemIdSelector and a
                // GridItemLambda sharing the video, focus requester and chip state.
                chipBuilder.items(categories.size(), null, new ItemIdSelector(categories, 15), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new GridItemLambda(categories, youtubeVideo, focusRequester, chipState, 3)));
                return unit;
            case 7:
                Set set = (Set) primary;
                ChannelCallback matchAction = (ChannelCallback) secondary;
                ChannelCallback missAction = (ChannelCallback) tertiary;
                String key = (String) obj;
                key.getClass();
                // Membership alone picks the action, and the same key is passed to it.
                if (set.contains(key)) {
                    matchAction.invoke(key);
                } else {
                    missAction.invoke(key);
                }
                return unit;
            default:
                YoutubeTvRail currentRail = (YoutubeTvRail) secondary;
                FocusRequester railFocusRequester = (FocusRequester) tertiary;
                MutableState railState = (MutableState) primary;
                YoutubeTvRail selectedRail = (YoutubeTvRail) obj;
                selectedRail.getClass();
                YoutubeTvRail home = YoutubeTvRail.HOME;
                // Only HOME chosen while HOME is current moves focus; any other pair stores the
                // rail as text, HOME as "HOME" and the rest by enum name.
                if (selectedRail != home || currentRail != home) {
                    railState.setValue(selectedRail == home ? "HOME" : selectedRail.name());
                    return unit;
                }
                // A failing focus request is swallowed so invoke still returns Unit.
                try {
                    railFocusRequester.requestFocus();
                    return unit;
                } catch (Throwable ignored) {
                    return unit;
                }
        }
    }

    public ScreenEventHandler(Object obj, Object other, Object third, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = other;
        this.tertiary = third;
    }
}
