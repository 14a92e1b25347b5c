/*
 * Routes one-argument UI callbacks to one MutableState, with caseIndex choosing the action on
 * every call. Most branches take a FocusState and pass it with the state to
 * ComposeNodeUpdater.apply or to a player-chrome handler. Other branches store a String, Boolean,
 * HomeSource or ChannelUiState directly, or cut text to 80 characters first. One builds a "rec-"
 * string from the stored label and a video list, and one adds five fixed labels to a lazy list.
 * Branches that store a value overwrite the previous one, so the last call decides what later
 * readers of the state see.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusState;

import com.fenravel.player.chrome.SmartTvFocusableTimelineKt;
import com.fenravel.player.chrome.tv.TvPlayerButtonsKt;
import com.fenravel.player.chrome.tv.TvPlayerCardButtonKt;
import com.fenravel.player.chrome.tv.YoutubeSmartTvChromeKt;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * One callback per caseIndex, all sharing a single MutableState. Cases that break return Unit,
 * while delegating cases return whatever the called function returns.
 * Cases 2 and 9 (a drag's scroll) stay in src/pending/java/unnamed/ScreenStateLambda.java (the
 * README says why).
 */
public final class ScreenStateLambda implements ChannelCallback {
    /**
     * Fixed at construction and read again on every invoke. Values 0 to 26 have their own branch.
     * Any other value, negative included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * The value type depends on which branches write it. Cases 6, 18 and 19 write a String, case
     * 20 a Boolean, case 26 a HomeSource and the default a ChannelUiState. Case 21 needs a String
     * already stored here.
     */
    public final MutableState state;

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts arg to the type it expects. A wrong-type arg throws ClassCastException
        // before the state is read or written.
        int kind = caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;

        switch (kind) {
            case 0: {
                // Focus branches 0, 1, 3, 4, 5, 7, 14 and 22 to 25 all do the same thing: they
                // hand the FocusState and the shared state to ComposeNodeUpdater.apply, drop any
                // result and return Unit.
                FocusState focusEvent = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) focusEvent, state);
                break;
            }
            case 1: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 2:
            case 9:
                // An instance built with caseIndex 2 or 9 fails on every invoke, before arg is
                // even cast.
                throw new IllegalArgumentException("ScreenStateLambda case " + kind + " is not here");
            case 3: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 4: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 5: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 6: {
                String value = (String) arg;
                state.setValue(value);
                break;
            }
            case 7: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 8:
                return SmartTvFocusableTimelineKt.onCheckedChange(state, (FocusState) arg);
            case 10:
                return TvPlayerButtonsKt.onTvPlayerPillFocusChanged(state, (FocusState) arg);
            case 11:
                return TvPlayerButtonsKt.onTvPlayerButtonFocusChanged(state, (FocusState) arg);
            case 12:
                return TvPlayerButtonsKt.onYoutubeTvActionButtonFocusChanged(state, (FocusState) arg);
            case 13:
                return TvPlayerCardButtonKt.updateToggleState(state, (FocusState) arg);
            case 14: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 15:
                return YoutubeSmartTvChromeKt.onBackToggleChanged(state, (FocusState) arg);
            case 16:
                return YoutubeSmartTvChromeKt.onPlayerToggleChanged(state, (FocusState) arg);
            case 17: {
                LazyListScope builder = (LazyListScope) arg;
                // Five fixed labels, so the lazy list below always gets exactly five rows.
                List items = CollectionsKt.listOf(new String[]{
                        "Tudo",
                        "Vídeos",
                        "Shorts",
                        "Ao vivo",
                        "Canais"
                });

                // Built from the same list that is passed to the row content, so both see the
                // labels in the same order.
                ItemIdSelector ids = new ItemIdSelector(items, 21);

                // In Compose's items(count, key, contentType, itemContent), the null key makes
                // each row's position its key. ids fills the contentType slot. ListItemContent
                // receives the labels and the shared state.
                builder.items(
                        items.size(),
                        null,
                        ids,
                        (Function4) ComposableLambdaKt.composableLambdaInstance(
                                -632812321,
                                true,
                                new ListItemContent(items, state, 2)
                        )
                );
                break;
            }
            case 18: {
                String text18 = (String) arg;
                // take keeps at most the first 80 characters. A 100-character string is stored as
                // its first 80, and a 30-character string is stored unchanged.
                String shortText = StringsKt.take(text18, 80);
                state.setValue(shortText);
                break;
            }
            case 19: {
                String text19 = (String) arg;
                String shortText = StringsKt.take(text19, 80);
                state.setValue(shortText);
                break;
            }
            case 20: {
                Boolean checked = (Boolean) arg;
                state.setValue(checked);
                break;
            }
            case 21: {
                List items21 = (List) arg;
                // A null stored value becomes the text "null" in the result. A non-String value
                // throws ClassCastException.
                String label = (String) state.getValue();
                // first throws NoSuchElementException on an empty list, so callers must pass at
                // least one YoutubeVideo.
                YoutubeVideo firstVideo = (YoutubeVideo) CollectionsKt.first(items21);
                // For example, label "Shorts" and a first video with id "abc" give
                // "rec-Shorts-abc".
                return "rec-" + label + "-" + firstVideo.getId();
            }
            case 22: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 23: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 24: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 25: {
                FocusState event = (FocusState) arg;
                ComposeNodeUpdater.apply((FocusState) event, state);
                break;
            }
            case 26: {
                HomeSource homeSource = (HomeSource) arg;
                state.setValue(homeSource);
                break;
            }
            default: {
                // Reached for any caseIndex without its own branch.
                ChannelUiState channelState = (ChannelUiState) arg;
                state.setValue(channelState);
                break;
            }
        }

        return unit;
    }

    /**
     * Parameters come in the order state, kind, unlike the field order.
     */
    public ScreenStateLambda(MutableState state, int kind) {
        this.caseIndex = kind;
        this.state = state;
    }
}
