/*
 * Holds the content bodies that several screens hand to lazy lists and layout scopes, each a
 * Function3 that takes a scope, the Composer and the changed-flags int. A constructor stores the
 * kind and three captured values, and invoke switches on the kind and casts those values to what
 * that branch expects. Every branch then follows one shape: skip the group when nothing changed,
 * open a trace section when tracing is on, emit the content, and close the trace. Callbacks handed
 * to children are kept in the composer's remembered slots, so they are rebuilt only when their
 * captured inputs change.
 */
package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;

import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.Programme;
import com.fenravel.tv.data.model.YoutubeVideo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// One class for several composable bodies; `kind` picks which one runs.
public final class ComposeContentLambda2 implements Function3 {
    /**
     * Chooses the branch in invoke: 0 through 6 select a case, and any other value falls to the
     * error-block default.
     */
    public final int kind;

    /**
     * Captured value whose type depends on kind: a MutableState, a String, a FocusRequester or a
     * callback. invoke casts it per branch, so a kind paired with the wrong value throws
     * ClassCastException.
     */
    public final Object first;

    /**
     * Second and third captured values, cast per branch in the same way as first.
     */
    public final Object second;

    public final Object third;

    /**
     * Stores the arguments in declared order: the state goes to first, and the next two go to
     * second and third.
     */
    public ComposeContentLambda2(int i2, MutableState mutableState, Object obj, Object obj2) {
        this.kind = i2;
        this.first = mutableState;
        this.second = obj;
        this.third = obj2;
    }

    /**
     * Takes its arguments in a rotated order: the first two go to second and third, and the third
     * goes to first. Callers must match the slot that each branch reads.
     */
    public ComposeContentLambda2(Object obj, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    /**
     * Receives the scope, the Composer and the changed flags boxed as an Integer; unboxing fails
     * if the third argument is not an Integer. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Tab branch: second is the tab list, third is the selected tab, and first is the
                // state that records the choice.
                List list = (List) this.second;
                Object tabState = this.third;
                MutableState mutableState = (MutableState) this.first;
                Object layoutScope = obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Dereferences the scope so that a null scope throws NullPointerException before
                // any composition work starts.
                layoutScope.getClass();
                // Mask 17 keeps bits 0 and 4. With flags 16 the test passes, and the whole group
                // is skipped when the composer allows skipping; with flags 17 or 0 the body runs.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1264979102, intValue, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:225)");
                    }
                    // The tab callback is rebuilt only when the state object changes or the slot
                    // is still empty, so TabsRow receives the same instance across recompositions.
                    boolean changed = composer.changed(mutableState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // Choosing a tab makes it the current one.
                        rememberedValue = (ChannelCallback) tab -> {
                            mutableState.setValue(tab);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(rememberedValue);
                    }
                    DetailsScreenKt.TabsRow(list, tabState, (ChannelCallback) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Related-items branch: a titled row of the list held in the state, laid out
                // inside a single box node.
                MediaItem mediaItem = (MediaItem) this.second;
                ChannelCallback channelCallback = (ChannelCallback) this.third;
                State state = (MutableState) this.first;
                Object layoutScope2 = obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                layoutScope2.getClass();
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(156573058, intValue2, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:282)");
                    }
                    // Gives the box 28 of padding on a single edge; the other three values are 0.
                    ComposeModifier padding = LayoutModifiers.paddingWithDefaults(ModifierCompanion.INSTANCE, 0.0f, 28.0f, 0.0f, 0.0f, 13);
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.startAlignment, false);
                    // The key hash and the local map are read before the node starts, so they can
                    // be written into it below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    ComposeModifier replaceGroupModifier = AppUtils.withReplaceGroup(padding, composer2);
                    ComposeNodeHolder.Companion.getClass();
                    ComposeNodeFactory constructor = ComposeNodeFactoryHolder.nodeFactory;
                    // No node can be emitted without an applier, and invalidApplier throws in that
                    // case.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Reuses the node at this slot during recomposition and creates one only while
                    // inserting. Every setter below must run between this call and endNode.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(nodeComposer, policy, ComposeNodeFactoryHolder.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
                    ComposeNodeSetter composeNodeSetter = ComposeNodeFactoryHolder.setKeyHash;
                    // The key hash is written only on first insertion or when it differs from the
                    // value remembered on the node, which avoids needless node updates.
                    if (nodeComposer.getInserting() || !CollectionUtils.isSameKey(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, composeNodeSetter);
                    }
                    Updater.set_impl_2(nodeComposer, replaceGroupModifier, ComposeNodeFactoryHolder.setModifier);
                    // The row title is a fixed label joined to the item's display title. Reading
                    // the state here subscribes this group, so a new list recomposes it.
                    HomeScreenKt.ListRow(ComposeRememberHelper.concat("Mais como ", mediaItem.getDisplayTitle()), (List) state.getValue(), channelCallback, false, null, composer2, 0);
                    // Closes the node opened by startReusableNode; the row must be emitted before
                    // this call.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Live guide branch: all three captured values are states, read as the channel
                // item and two programmes.
                State state2 = (MutableState) this.first;
                State state3 = (MutableState) this.second;
                State state4 = (MutableState) this.third;
                Object LazyRow = obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                LazyRow.getClass();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-108716782, intValue3, -1, "com.fenravel.tv.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:200)");
                    }
                    // Reading the three values inside composition subscribes this group, so a
                    // change to any one of them recomposes the strip.
                    UiHelpers2.LiveEpgStrip((MediaItem) state2.getValue(), (Programme) state3.getValue(), (Programme) state4.getValue(), composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Footer branch: starts a view-model effect and adds a spacer 40 high.
                List list2 = (List) this.second;
                HomeViewModel homeViewModel = (HomeViewModel) this.third;
                String str = (String) this.first;
                Object LazyRow2 = obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                LazyRow2.getClass();
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-222447474, intValue4, -1, "com.fenravel.tv.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:256)");
                    }
                    // The effect key is the list size, so the effect restarts when the size
                    // changes, for example from 20 to 40 items. It does not restart when items are
                    // replaced and the size stays the same.
                    Integer valueOf = Integer.valueOf(list2.size());
                    // The effect body is rebuilt when the view model instance or the string
                    // changes. The non-short-circuit | makes both changed calls run, which keeps
                    // the composer's slot order fixed.
                    boolean changedInstance = composer4.changedInstance(homeViewModel) | composer4.changed(str);
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = HomeScreenKt.LaunchedEffectBody(homeViewModel, str, null, 1);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    EffectsKt.LaunchedEffect(valueOf, (Function2) rememberedValue2, composer4, 0);
                    ListFactory.Spacer(LayoutModifiers.height(ModifierCompanion.INSTANCE, 40.0f), composer4, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Comments header branch: second is the comment list whose size is shown, third is
                // a second list, and first is the focus requester.
                List list3 = (List) this.second;
                List list4 = (List) this.third;
                FocusRequester focusRequester = (FocusRequester) this.first;
                Object LazyColumn = obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                LazyColumn.getClass();
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(263430307, intValue5, -1, "com.fenravel.tv.ui.screens.YoutubeInfoPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1299)");
                    }
                    // Builds the header from a fixed prefix, the list size and a closing
                    // parenthesis; for example, size 3 gives the prefix followed by "3)".
                    String formatCount = ComposeNodeUpdater.formatCount("Comentários (", list3.size(), ")");
                    long textColor = PlaylistBackgroundColor.textPrimary;
                    // The header takes the focus requester and becomes focusable only when the
                    // second list is empty. Otherwise it gets the plain Modifier and cannot hold
                    // focus.
                    AppText.Text(formatCount, list4.isEmpty() ? FocusableKt.focusable(KeyModifiers.focusRequester(ModifierCompanion.INSTANCE, focusRequester), true, null) : ModifierCompanion.INSTANCE, textColor, UpdateScreenKt.packInt(17), TypeScale.titleStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 199680, 0, 131024);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // Action row branch: a lazy row with items spaced 10 apart, whose item callback is
                // a remembered ScreenEventHandler.
                MutableState mutableState2 = (MutableState) this.first;
                YoutubeVideo youtubeVideo = (YoutubeVideo) this.second;
                FocusRequester focusRequester2 = (FocusRequester) this.third;
                Object LazyRow3 = obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                LazyRow3.getClass();
                if ((intValue6 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-24537404, intValue6, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:650)");
                    }
                    SpacedArrangement spacing = new SpacedArrangement(10.0f);
                    // The handler is rebuilt when the state, the video instance or the focus
                    // requester changes, or when the slot is empty.
                    boolean changed2 = composer6.changed(mutableState2) | composer6.changedInstance(youtubeVideo) | composer6.changed(focusRequester2);
                    Object rememberedValue3 = composer6.rememberedValue();
                    if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new ScreenEventHandler(6, mutableState2, youtubeVideo, focusRequester2);
                        composer6.updateRememberedValue(rememberedValue3);
                    }
                    YoutubeTvScreenKt.lazyRow(spacing, (ChannelCallback) rememberedValue3, composer6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                // Section branch: renders one home row's items with two callbacks.
                HomeRow homeRow = (HomeRow) this.second;
                ChannelCallback channelCallback2 = (ChannelCallback) this.third;
                ChannelCallback channelCallback3 = (ChannelCallback) this.first;
                Object LazyColumn2 = obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                LazyColumn2.getClass();
                if ((intValue7 & 17) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1631129388, intValue7, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:685)");
                    }
                    // Both flags come from the row's section type: SHORTS sets the first, SAVED
                    // sets the second, and any other type sets neither.
                    YoutubeTvScreenKt.videoRow(homeRow.items, channelCallback2, channelCallback3, homeRow.sectionType == SectionType.SHORTS, homeRow.sectionType == SectionType.SAVED, null, null, null, null, null, composer7, 0, 992);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Error branch, reached for any kind other than 0 to 6: shows a fixed message with
                // a retry action bound to two states and an int state.
                MutableState mutableState3 = (MutableState) this.first;
                MutableState mutableState4 = (MutableState) this.second;
                MutableIntState mutableIntState = (MutableIntState) this.third;
                Object LazyColumn3 = obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                LazyColumn3.getClass();
                if ((intValue8 & 17) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-297358085, intValue8, -1, "com.fenravel.tv.ui.screens.YoutubeHome.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:715)");
                    }
                    // The retry action is rebuilt only when one of the three state objects changes
                    // or the slot is empty.
                    boolean changed3 = composer8.changed(mutableState3) | composer8.changed(mutableState4) | composer8.changed(mutableIntState);
                    Object rememberedValue4 = composer8.rememberedValue();
                    if (changed3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new RetryAction(mutableState3, mutableState4, mutableIntState, 5);
                        composer8.updateRememberedValue(rememberedValue4);
                    }
                    YoutubeTvScreenKt.errorBlock("Não foi possível carregar esta categoria.", (BackAction) rememberedValue4, composer8, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
