/*
 * One composable lambda class whose variant field picks which of two bodies to emit. Variant 0
 * shows a titled list row of the titles held in the shared MutableState and passes item clicks to
 * onItemClick. Any other variant emits a full-width row with a weighted section heading and two
 * buttons, play-all and shuffle, enabled from the current list size and wired to remembered
 * TitleListAction callbacks. Both bodies take a layout scope, the Composer and a changed-bits int,
 * and return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TitleListSlotContent implements Function3 {
    public final int variant;
    public final Function1 onItemClick;
    public final MutableState searchTitles$delegate;

    /**
     * The int selects the body in invoke: 0 is the list row and every other value is the button
     * row.
     */
    public TitleListSlotContent(Function1 onItemClick, MutableState mutableState, int i) {
        this.variant = i;
        this.onItemClick = onItemClick;
        this.searchTitles$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Function1 onItemClick = this.onItemClick;
        MutableState mutableState = this.searchTitles$delegate;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                Object layoutScope = obj;
                Composer composer = (Composer) obj2;
                // When the changed bits equal 16 under mask 17 and the composer may skip, the
                // previous output is reused and no state is read.
                int intValue = (Integer) obj3;
                // Null check on the scope, since calling getClass on null throws.
                layoutScope.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-341139404, intValue, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:293)");
                    }
                    // Reading the state's value during composition subscribes this body, so a new
                    // list recomposes it.
                    HomeScreenKt.ListRow("Títulos semelhantes", (List) mutableState.getValue(), onItemClick, false, null, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                Object layoutScope2 = obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                layoutScope2.getClass();
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1646385420, intValue2, -1, "com.fenravel.tv.ui.screens.YoutubeSaved.<anonymous>.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:2498)");
                    }
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The row spans the full width and centers its children vertically.
                    ComposeModifier modifier = LayoutModifiers.fillMaxWidth(companion, 1.0f);
                    Alignment.Vertical alignment = ComposeAlignmentHolder.centerVertically;
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(KeyEvents.LayoutBox, alignment, composer2, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    ComposeModifier materializedModifier = AppUtils.withReplaceGroup(modifier, composer2);
                    ComposeNodeFactory nodeFactory = ComposeNodeFactoryHolder.nodeFactory;
                    // Node emission follows the composer protocol. It starts a reusable node,
                    // creates it when inserting or reuses the existing one, applies the setters,
                    // and ends the node after the children. Skipping endNode would unbalance the
                    // composition groups.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(nodeComposer, measurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
                    ComposeNodeSetter keyHashSetter = ComposeNodeFactoryHolder.setKeyHash;
                    // The key hash setter runs only on insertion or when the remembered value
                    // differs, which avoids redundant node updates on recomposition.
                    if (nodeComposer.getInserting() || !CollectionUtils.isSameKey(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, keyHashSetter);
                    }
                    Updater.set_impl_2(nodeComposer, materializedModifier, ComposeNodeFactoryHolder.setModifier);
                    // Weight 1 with fill true makes the heading take all the space left over after
                    // the two buttons and the spacer.
                    YoutubeTvScreenKt.sectionTitle("Assistir mais tarde", RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), composer2, 6, 0);
                    Collection list = (List) mutableState.getValue();
                    list.getClass();
                    // Play-all is enabled for any non-empty list.
                    boolean hasItems = !list.isEmpty();
                    // The callback is rebuilt only when onItemClick changes or nothing is
                    // remembered yet. A new list does not rebuild it, because it is handed the
                    // state holder rather than a list value.
                    boolean changed = composer2.changed(onItemClick);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new TitleListAction(onItemClick, mutableState, 2);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    YoutubeTvScreenKt.HubButton("Reproduzir tudo", hasItems, true, false, null, null, (BackAction) rememberedValue, composer2, 390, 56);
                    // A 10-unit gap separates the two buttons.
                    ListFactory.Spacer(LayoutModifiers.width(companion, 10.0f), composer2, 6);
                    List list2 = (List) mutableState.getValue();
                    list2.getClass();
                    // Shuffle needs at least two titles: a list of 1 disables it while a list of 2
                    // enables it.
                    boolean canShuffle = list2.size() > 1;
                    boolean changed2 = composer2.changed(onItemClick);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new TitleListAction(onItemClick, mutableState, 3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    YoutubeTvScreenKt.HubButton("Aleatório", canShuffle, false, false, null, null, (BackAction) rememberedValue2, composer2, 6, 60);
                    // Closes the row node opened by startReusableNode, after all children are
                    // emitted.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
