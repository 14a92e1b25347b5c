/*
 * Dispatches one input value to the branch picked by variant, casting the three held objects and
 * the argument to the types that branch needs, so a variant paired with the wrong objects fails
 * with a ClassCastException. The two constructors fill the same three roles in different argument
 * orders: one takes the variant first and a MutableState as primary, the other takes the variant
 * last. Each handled branch returns Unit and acts only through the held states, view model and
 * callbacks, so its effects show up as state writes or forwarded calls.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * One callback whose behaviour is chosen by variant. The meaning of the three held objects changes
 * with each variant. Here are the account's variant 0 (the PIN change result), the catalog
 * search's, 1 (a route chosen on the rail) and 2 (a search submitted), and the YouTube hub's, 4 (a
 * source's query), 6 (the category chips) and 8 (the rail's choice), and 7 (a key routed by a set);
 * 3 and 5 (YouTube history and video lists) wait in src/pending/java/unnamed/ScreenEventHandler.java.
 */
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
                // A null result means the change succeeded: the dialog closes and the confirmation
                // message shows; a non-null string goes to the error state and leaves the dialog
                // state untouched.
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
                // The current route is read before it is overwritten below, so the form is reset
                // only when leaving search for another route, not when search is chosen again.
                if (CollectionUtils.areEqual(currentRoute, "search") && !route.equals("search")) {
                    homeViewModel.resetForm();
                }
                // The list is cleared and the menu closed on every route choice, including picking
                // the route already current.
                snapshotStateList.clear();
                menuState.setValue(Boolean.FALSE);
                homeViewModel.setCurrentRoute(route);
                return unit;
            case 2:
                HomeViewModel searchViewModel = (HomeViewModel) primary;
                SoftwareKeyboardController keyboard = (SoftwareKeyboardController) secondary;
                MutableIntState submitCount = (MutableIntState) tertiary;
                ((String) obj).getClass();
                String string = StringUtils.trim((String) searchViewModel.getQuery().getValue()).toString();
                string.getClass();
                searchViewModel.getSearchText().setValue(string);
                searchViewModel.getSelection().setValue(null);
                // The counter changes on every submit, even when the trimmed text equals the last
                // one, so its readers always see a new value.
                submitCount.setIntValue(submitCount.getIntValue() + 1);
                if (keyboard != null) {
                    keyboard.hide();
                }
                return unit;
            case 4:
                ChannelCallback sourceCallback = (ChannelCallback) secondary;
                HomeSource homeSource = (HomeSource) tertiary;
                MutableState inputState = (MutableState) primary;
                String text = (String) obj;
                text.getClass();
                // The input is cleared before the callback runs, and the source copy carries the
                // text passed through StringUtils.take with a limit of 160.
                inputState.setValue("");
                sourceCallback.invoke(HomeSource.copyWith(homeSource, StringUtils.take(160, text)));
                return unit;
            case 6:
                YoutubeVideo youtubeVideo = (YoutubeVideo) secondary;
                FocusRequester focusRequester = (FocusRequester) tertiary;
                MutableState chipState = (MutableState) primary;
                LazyListScope chipScope = (LazyListScope) obj;
                chipScope.getClass();
                List categories = CollectionUtils.listOf(new String[]{"Tudo", "Música", "Ao vivo", "Notícias", "Jogos", "Podcasts"});
                // One item per category, six in all, with a null key, an ItemIdSelector for each
                // item's content type and a GridItemLambda that shares the video, focus requester
                // and chip state.
                chipScope.items(categories.size(), null, new ItemIdSelector(categories, 15), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new GridItemLambda(categories, youtubeVideo, focusRequester, chipState, 3)));
                return unit;
            case 7:
                Set set = (Set) primary;
                ChannelCallback matchAction = (ChannelCallback) secondary;
                ChannelCallback missAction = (ChannelCallback) tertiary;
                String key = (String) obj;
                key.getClass();
                // Membership alone decides the branch; the same key string is passed to whichever
                // action runs.
                if (set.contains(key)) {
                    matchAction.invoke(key);
                } else {
                    missAction.invoke(key);
                }
                return unit;
            case 8:
                YoutubeTvRail currentRail = (YoutubeTvRail) secondary;
                FocusRequester railFocusRequester = (FocusRequester) tertiary;
                MutableState railState = (MutableState) primary;
                YoutubeTvRail selectedRail = (YoutubeTvRail) obj;
                selectedRail.getClass();
                YoutubeTvRail home = YoutubeTvRail.HOME;
                // Only choosing HOME while HOME is already current moves focus; any other pair
                // stores the rail as text, HOME as "HOME" and the others by enum name.
                if (selectedRail != home || currentRail != home) {
                    railState.setValue(selectedRail == home ? "HOME" : selectedRail.name());
                    return unit;
                }
                // A failing focus request is swallowed so the handler still returns Unit.
                try {
                    railFocusRequester.requestFocus();
                    return unit;
                } catch (Throwable ignored) {
                    return unit;
                }
            default:
                throw new IllegalArgumentException("ScreenEventHandler variant " + i + " is not here yet");
        }
    }

    public ScreenEventHandler(Object obj, Object other, Object third, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = other;
        this.tertiary = third;
    }
}
