/*
 * Supplies the per-item content for a lazy list of saved videos, in one of two modes chosen by
 * kind. Kind 0 renders the entry at the given index as a YoutubeCard. Kind 1 treats the item as a
 * list of entries and renders it as a horizontal LazyRow whose item content is a
 * SavedVideosRowLambda carrying the same captured state. invoke follows the Compose items
 * signature of scope, index, composer and changed flags: it computes dirty bits, skips when
 * nothing changed, and otherwise remembers each action object keyed on the inputs it captures.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import com.fenravel.tv.data.model.YoutubeSavedEntry;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class SavedVideosItemLambda extends Lambda implements Function4 {
    /**
     * 0 selects the single-card branch; any other value, and the first constructor sets 1, selects
     * the row branch.
     */
    public final int kind;
    /**
     * For kind 0 a list of YoutubeSavedEntry; for kind 1 an ArrayList whose elements are
     * themselves lists.
     */
    public final List $items;
    public final ChannelCallback $onItemClick;
    public final ChannelCallback $selectedProvider;
    public final CoroutineScope $scope;
    public final HomeViewModel $viewModel;
    public final FocusRequester $focusRequester;
    /**
     * Holds the id of the selected video; the card whose video id matches it receives
     * $focusRequester.
     */
    public final MutableState $selectedVideoId;
    public final MutableState $toggleState;
    public final MutableState $selectionState;
    public final FocusRequester $rowFocusRequester;
    public final MutableState $header;

    // Content of one row of saved videos (kind 1).
    public SavedVideosItemLambda(ArrayList list, ChannelCallback channelCallback, ChannelCallback channelCallback2, CoroutineScope coroutineScope, HomeViewModel homeViewModel, FocusRequester focusRequester, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, FocusRequester focusRequester2, MutableState mutableState4) {
        // Arity 4 matches Function4; the two constructors take the same values and differ only in
        // where the first focus requester sits and in the declared list type.
        super(4);
        this.kind = 1;
        this.$items = list;
        this.$onItemClick = channelCallback;
        this.$selectedProvider = channelCallback2;
        this.$scope = coroutineScope;
        this.$viewModel = homeViewModel;
        this.$focusRequester = focusRequester;
        this.$selectedVideoId = mutableState;
        this.$toggleState = mutableState2;
        this.$selectionState = mutableState3;
        this.$rowFocusRequester = focusRequester2;
        this.$header = mutableState4;
    }

    // Content of one saved video card (kind 0).
    public SavedVideosItemLambda(List list, FocusRequester focusRequester, ChannelCallback channelCallback, ChannelCallback channelCallback2, CoroutineScope coroutineScope, HomeViewModel homeViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, FocusRequester focusRequester2, MutableState mutableState4) {
        super(4);
        this.kind = 0;
        this.$items = list;
        this.$focusRequester = focusRequester;
        this.$onItemClick = channelCallback;
        this.$selectedProvider = channelCallback2;
        this.$scope = coroutineScope;
        this.$viewModel = homeViewModel;
        this.$selectedVideoId = mutableState;
        this.$toggleState = mutableState2;
        this.$selectionState = mutableState3;
        this.$rowFocusRequester = focusRequester2;
        this.$header = mutableState4;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        HomeViewModel viewModel = this.$viewModel;
        CoroutineScope scope = this.$scope;
        ChannelCallback onItemClick = this.$onItemClick;
        List items = this.$items;
        // Per-parameter change codes: for the index slot 16 means unchanged and 32 changed; for
        // the scope slot 2 means unchanged and 4 changed.
        int changedFlag = 32;
        int defaultFlag = 2;
        switch (kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) first;
                int index = ((Number) second).intValue();
                Composer composer = (Composer) third;
                int changed = ((Number) fourth).intValue();
                int dirty;
                // A zero slot in the incoming flags means the caller did not know, so the composer
                // is asked directly; otherwise the caller's answer is kept.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(itemScope) ? 4 : defaultFlag);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= !composer.changed(index) ? 16 : changedFlag;
                }
                // Skips only when the forced bit (1) is clear and the masked bits equal 146: scope
                // unchanged (2), index unchanged (16) and 128 from the caller's flags. For
                // example, changed 0 with both arguments unchanged gives dirty 18, and 18 & 0x93
                // is 18, so it recomposes.
                if ((dirty & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing start and end are each guarded by the same check, so they stay
                        // paired.
                        ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // The index must be within items, and every element must be a
                    // YoutubeSavedEntry or the cast fails.
                    YoutubeSavedEntry youtubeSavedEntry = (YoutubeSavedEntry) items.get(index);
                    // The three remembered values below occupy slots in this group in order, so
                    // adding, removing or reordering them changes which slot each one reads.
                    composer.startReplaceGroup(-634049235);
                    YoutubeVideo youtubeVideo = youtubeSavedEntry.getVideo();
                    List videoList = YoutubeTvScreenKt.navItems;
                    State selectedVideoId = this.$selectedVideoId;
                    // Only the card for the selected video gets the focus requester modifier; all
                    // others get the plain modifier companion.
                    FocusRequester focusRequester = CollectionUtils.areEqual((String) selectedVideoId.getValue(), youtubeSavedEntry.getVideo().getId()) ? this.$focusRequester : null;
                    // The non-short-circuit | makes every changed call run, since each one
                    // advances the composer's slot position; with || a later check would be
                    // skipped and the slots would drift.
                    boolean clickChanged = composer.changed(onItemClick) | composer.changedInstance(youtubeSavedEntry);
                    Object clickAction = composer.rememberedValue();
                    // Empty is returned on first composition, when nothing has been remembered
                    // yet.
                    if (clickChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new ActionLambda(onItemClick, youtubeSavedEntry, 4);
                        composer.updateRememberedValue(clickAction);
                    }
                    BackAction backAction = (BackAction) clickAction;
                    boolean changedInstance = composer.changedInstance(scope);
                    boolean toggleChanged = composer.changedInstance(viewModel) | changedInstance | composer.changedInstance(youtubeSavedEntry);
                    Object toggleAction = composer.rememberedValue();
                    if (toggleChanged || toggleAction == Composer.Companion.getEmpty()) {
                        // Rebuilt only when the view model, scope or entry instance changes; the
                        // MutableStates and focus requesters it captures are not keys.
                        toggleAction = new SavedEntryToggleAction(this.$scope, this.$toggleState, this.$viewModel, youtubeSavedEntry, this.$selectionState, this.$selectedVideoId, this.$rowFocusRequester, this.$focusRequester, this.$header);
                        composer.updateRememberedValue(toggleAction);
                    }
                    BackAction backAction2 = (BackAction) toggleAction;
                    boolean entryChanged = composer.changedInstance(youtubeSavedEntry);
                    Object selectAction = composer.rememberedValue();
                    if (entryChanged || selectAction == Composer.Companion.getEmpty()) {
                        // Keyed on the entry alone; it captures the entry and the selected-id
                        // state.
                        selectAction = new ActionLambda(youtubeSavedEntry, selectedVideoId, 5);
                        composer.updateRememberedValue(selectAction);
                    }
                    BackAction backAction3 = (BackAction) selectAction;
                    int stable = YoutubeVideo.$stable;
                    // YoutubeVideo.$stable is passed as the changed flags and 0 as the default
                    // mask.
                    YoutubeTvScreenKt.YoutubeCard(youtubeVideo, backAction, focusRequester != null ? FocusRequesterModifierKt.focusRequester(ModifierCompanion.INSTANCE, focusRequester) : ModifierCompanion.INSTANCE, false, backAction2, backAction3, composer, stable, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) first;
                int index = ((Number) second).intValue();
                Composer composer = (Composer) third;
                int changed = ((Number) fourth).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(itemScope) ? 4 : defaultFlag);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= !composer.changed(index) ? 16 : changedFlag;
                }
                if ((dirty & 0x93) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // For kind 1 the items list must be an ArrayList and each element a List;
                    // either cast fails otherwise.
                    List row = (List) ((ArrayList) items).get(index);
                    composer.startReplaceGroup(1311255591);
                    SpacedArrangement spacing = new SpacedArrangement(14.0F);
                    boolean rowChanged = composer.changedInstance(row);
                    // The row content is rebuilt when the click callback, selectedProvider, row,
                    // scope or view model changes, again with | so every check runs.
                    boolean callbacksChanged = composer.changed(onItemClick) | rowChanged | composer.changed(this.$selectedProvider);
                    boolean scopeChanged = composer.changedInstance(scope) | callbacksChanged;
                    boolean contentChanged = composer.changedInstance(viewModel) | scopeChanged;
                    Object content = composer.rememberedValue();
                    if (contentChanged || content == Composer.Companion.getEmpty()) {
                        // The new row content receives the row plus all captured state, so cards
                        // inside the row get the same selection and focus state objects as this
                        // lambda.
                        SavedVideosRowLambda rowContent = new SavedVideosRowLambda(row, this.$focusRequester, this.$onItemClick, this.$selectedProvider, this.$scope, this.$viewModel, this.$selectedVideoId, this.$toggleState, this.$selectionState, this.$rowFocusRequester, this.$header);
                        composer.updateRememberedValue(rowContent);
                        content = rowContent;
                    }
                    LazyDslKt.LazyRow(null, null, null, false, spacing, null, null, false, (ChannelCallback) content, composer, 24576, 239);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
