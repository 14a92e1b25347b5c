package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;

import java.util.Collection;
import java.util.List;

/**
 * One composable lambda class with two bodies. Variant 0 renders the similar-titles row, and any
 * other value renders the saved-list header with its two buttons.
 */
public final class TitleListSlotContent implements qk0 {
    public final int variant;
    public final lk0 onItemClick;
    public final MutableState searchTitles$delegate;

    public TitleListSlotContent(lk0 onItemClick, MutableState mutableState, int i) {
        this.variant = i;
        this.onItemClick = onItemClick;
        this.searchTitles$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        lk0 onItemClick = this.onItemClick;
        MutableState mutableState = this.searchTitles$delegate;
        hk2 unit = hk2.a;
        switch (variant) {
            case 0:
                c11 layoutScope = (c11) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                layoutScope.getClass();
                // Skip only when the change bits report nothing new and the composer allows
                // skipping. Otherwise the content must be emitted again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-341139404, intValue, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:293)");
                    }
                    // Reading the list from state during composition subscribes this lambda, so a
                    // new list recomposes the row.
                    FocusUtils.titledRow("Títulos semelhantes", (List) mutableState.getValue(), onItemClick, false, false, false, null, null, null, null, composer, 196614, 984);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                c11 layoutScope2 = (c11) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                layoutScope2.getClass();
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1646385420, intValue2, -1, "com.fenravel.tv.ui.screens.YoutubeSaved.<anonymous>.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:2498)");
                    }
                    i91 companion = i91.b;
                    l91 modifier = androidx.compose.foundation.layout.a.g(companion, 1.0f);
                    dj alignment = x4.o;
                    xz1 measurePolicy = wz1.a(cy0.b, alignment, composer2, 48);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    l91 materializedModifier = ki2.V(modifier, composer2);
                    mw.b.getClass();
                    ww nodeFactory = lw.b;
                    // Emitting a node needs an applier. Without one, invalidApplier is called
                    // before any node work.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // This opens a node that must be closed by endNode after both buttons.
                    // Everything emitted in between becomes its children.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(nodeComposer, measurePolicy, lw.e);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, lw.d);
                    lb keyHashSetter = lw.f;
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, which avoids redundant updates.
                    if (nodeComposer.getInserting() || !mu0.S(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        l81.n(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, keyHashSetter);
                    }
                    Updater.set_impl_2(nodeComposer, materializedModifier, lw.c);
                    YoutubeTvScreenKt.sectionTitle("Assistir mais tarde", yz1.a(1.0f), composer2, 6, 0);
                    Collection list = (List) mutableState.getValue();
                    list.getClass();
                    // "Play all" is enabled only when the list has at least one item.
                    boolean hasItems = !list.isEmpty();
                    boolean changed = composer2.changed(onItemClick);
                    Object rememberedValue = composer2.rememberedValue();
                    // The action is rebuilt only when onItemClick changes, so recompositions reuse
                    // the same instance for the button.
                    if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new TitleListAction(onItemClick, mutableState, 2);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    YoutubeTvScreenKt.HubButton("Reproduzir tudo", hasItems, true, false, null, null, (kk0) rememberedValue, composer2, 390, 56);
                    vs.i(androidx.compose.foundation.layout.a.y(companion, 10.0f), composer2, 6);
                    List list2 = (List) mutableState.getValue();
                    list2.getClass();
                    // Shuffling needs at least two items. A one-item list disables the button,
                    // e.g. size 1 gives false and size 2 gives true.
                    boolean canShuffle = list2.size() > 1;
                    boolean changed2 = composer2.changed(onItemClick);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        // Code 3 selects a different TitleListAction behaviour than the code 2
                        // used for "play all".
                        rememberedValue2 = new TitleListAction(onItemClick, mutableState, 3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    YoutubeTvScreenKt.HubButton("Aleatório", canShuffle, false, false, null, null, (kk0) rememberedValue2, composer2, 6, 60);
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
