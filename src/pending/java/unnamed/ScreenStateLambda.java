/*
 * Routes one-argument UI callbacks to one MutableState, with caseIndex choosing the action on
 * every call. Focus branches take a FocusEvent that must also be a FocusEventImpl and pass it with
 * the state to ComposeNodeUpdater.apply or a player-chrome handler. Case 2 scrolls a drag by a
 * density-scaled step picked from a Boolean in the state, and case 9 hands the drag to
 * onDragDelta. Other branches store strings, a Boolean, a HomeSource or a ChannelState, build a
 * "rec-" string, or add five fixed labels to a lazy list.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenravel.player.chrome.SmartTvFocusableTimelineKt;
import com.fenravel.player.chrome.tv.TvPlayerButtonsKt;
import com.fenravel.player.chrome.tv.TvPlayerCardButtonKt;
import com.fenravel.player.chrome.tv.YoutubeSmartTvChromeKt;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;

public final class ScreenStateLambda implements ChannelCallback {
    /**
     * Any value outside 0 to 26 falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Case 2 reads it as a Boolean and case 21 reads it as a String. Other branches overwrite it
     * with their own types.
     */
    public final MutableState state;

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts arg first, so a wrong-type arg throws ClassCastException before the
        // state is touched.
        int kind = caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;

        switch (kind) {
            case 0: {
                // Focus branches 0, 1, 3, 4, 5, 7, 14 and 22 to 25 all cast the event to
                // FocusEventImpl, pass it with the state to ComposeNodeUpdater.apply and return
                // Unit. An event of another FocusEvent class throws ClassCastException.
                FocusEvent focusEvent = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) focusEvent, state);
                break;
            }
            case 1: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 2: {
                DragEvent event = (DragEvent) arg;
                // The state must hold a non-null Boolean, or unboxing throws. At density 2.0, true
                // gives a step of 18 and false gives 12, so scrollBy receives -18 or -12.
                float dragMultiplier = (((Boolean) state.getValue()).booleanValue())
                        ? 9.0F * ((DragScope) event).density.getDensity()
                        : 6.0F * ((DragScope) event).density.getDensity();

                ((DragScope) event).scrollBy(-dragMultiplier);
                break;
            }
            case 3: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 4: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 5: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 6: {
                String value = (String) arg;
                state.setValue(value);
                break;
            }
            case 7: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 8:
                return SmartTvFocusableTimelineKt.onCheckedChange(state, (FocusEvent) arg);
            case 9:
                // Passes the drag event uncast and returns whatever onDragDelta returns.
                return SmartTvFocusableTimelineKt.onDragDelta(state, (DragEvent) arg);
            case 10:
                return TvPlayerButtonsKt.onTvPlayerPillFocusChanged(state, (FocusEvent) arg);
            case 11:
                return TvPlayerButtonsKt.onTvPlayerButtonFocusChanged(state, (FocusEvent) arg);
            case 12:
                return TvPlayerButtonsKt.onYoutubeTvActionButtonFocusChanged(state, (FocusEvent) arg);
            case 13:
                return TvPlayerCardButtonKt.updateToggleState(state, (FocusEvent) arg);
            case 14: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 15:
                return YoutubeSmartTvChromeKt.onBackToggleChanged(state, (FocusEvent) arg);
            case 16:
                return YoutubeSmartTvChromeKt.onPlayerToggleChanged(state, (FocusEvent) arg);
            case 17: {
                // arg must be a LazyListBuilderImpl, because items is called through that class.
                LazyListBuilder builder = (LazyListBuilder) arg;
                // Five fixed labels, so the list gets five rows.
                List items = CollectionsKt.listOf(new String[]{
                        "Tudo",
                        "Vídeos",
                        "Shorts",
                        "Ao vivo",
                        "Canais"
                });

                // Shares the same label list with the row content below.
                ItemIdSelector ids = new ItemIdSelector(items, 21);

                ((LazyListBuilderImpl) builder).items(
                        items.size(),
                        null,
                        ids,
                        ComposableLambdaKt.composableLambdaInstance(
                                -632812321,
                                true,
                                new ListItemContent(items, state, 2)
                        )
                );
                break;
            }
            case 18: {
                String text18 = (String) arg;
                // The limit comes first and the text second. Whatever truncate returns is stored.
                String shortText = StringChecks.truncate(80, text18);
                state.setValue(shortText);
                break;
            }
            case 19: {
                String text19 = (String) arg;
                String shortText = StringChecks.truncate(80, text19);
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
                // A null value becomes "null" in the result. A non-String value throws
                // ClassCastException.
                String label = (String) state.getValue();
                // The list must contain YoutubeVideo elements, and only the first one is used.
                YoutubeVideo firstVideo = (YoutubeVideo) CollectionUtils.first(items21);
                // For example, label "Shorts" and a first video with id "abc" give
                // "rec-Shorts-abc".
                return "rec-" + label + "-" + firstVideo.getId();
            }
            case 22: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 23: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 24: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 25: {
                FocusEvent event = (FocusEvent) arg;
                ComposeNodeUpdater.apply((FocusEventImpl) event, state);
                break;
            }
            case 26: {
                HomeSource homeSource = (HomeSource) arg;
                state.setValue(homeSource);
                break;
            }
            default: {
                // Reached for any caseIndex without its own branch.
                ChannelState channelState = (ChannelState) arg;
                state.setValue(channelState);
                break;
            }
        }

        return unit;
    }

    /**
     * Parameters come in the order state, kind, the reverse of the field declarations.
     */
    public ScreenStateLambda(MutableState state, int kind) {
        this.caseIndex = kind;
        this.state = state;
    }
}
