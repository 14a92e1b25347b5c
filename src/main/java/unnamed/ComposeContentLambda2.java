package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;

import com.fenravel.tv.data.model.MediaItem;
import com.fenravel.tv.data.model.Programme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One class for several composable bodies; `kind` picks which one runs. Only the details screen's
 * kinds, 0 (the tabs) and 1 (the "Mais como" row), and the home screen's, 2 (the live EPG strip)
 * and 3 (the load-more entry), are here yet; the others (player and YouTube bodies) wait in
 * src/pending/java/unnamed/ComposeContentLambda2.java.
 */
public final class ComposeContentLambda2 implements Function3 {
    /**
     * Selects the branch in invoke.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Stores mutableState in first and the other two values in second and third, in argument
     * order.
     */
    public ComposeContentLambda2(int i2, MutableState mutableState, Object obj, Object obj2) {
        this.kind = i2;
        this.first = mutableState;
        this.second = obj;
        this.third = obj2;
    }

    /**
     * Argument order differs from the other constructor: the last object goes to first. Callers
     * must pass values in the order the chosen branch casts them back, or invoke throws
     * ClassCastException.
     */
    public ComposeContentLambda2(Object obj, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    /**
     * Receives the receiver scope, the Composer and the changed bitmask. Each branch casts the
     * three fields to the types it expects and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                List list = (List) this.second;
                Object tabState = this.third;
                MutableState mutableState = (MutableState) this.first;
                Object layoutScope = obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // A null scope throws NullPointerException here, before any composition work
                // starts.
                layoutScope.getClass();
                // Masking with 17 keeps bits 0 and 4. The body is skipped only when the result is
                // exactly 16 (bit 4 set, bit 0 clear) and the composer also allows skipping; every
                // other case composes fully.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end are emitted only while a trace is running, and both stay
                    // inside the same else block so they always pair.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1264979102, intValue, -1, "com.fenravel.tv.ui.screens.DetailsScreen.<anonymous>.<anonymous>.<anonymous> (DetailsScreen.kt:225)");
                    }
                    // The callback is cached in the composer slot and rebuilt only when
                    // mutableState changes or the slot is still empty, so tabsRow keeps the same
                    // instance across recompositions.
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
                    // Of the four padding values only the second is non-zero (28).
                    ComposeModifier padding = LayoutModifiers.paddingWithDefaults(ModifierCompanion.INSTANCE, 0.0f, 28.0f, 0.0f, 0.0f, 13);
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.startAlignment, false);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    ComposeModifier replaceGroupModifier = AppUtils.withReplaceGroup(padding, composer2);
                    ComposeNodeHolder.Companion.getClass();
                    ComposeNodeFactory constructor = ComposeNodeFactoryHolder.nodeFactory;
                    // An absent applier is reported before any node is started.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A node is created from the factory only while inserting; otherwise the node
                    // already in this slot is reused. This start must stay paired with endNode
                    // below.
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
                    // The composite key hash is written only on insert or when the stored key
                    // differs, so an unchanged key causes no write.
                    if (nodeComposer.getInserting() || !CollectionUtils.isSameKey(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, composeNodeSetter);
                    }
                    Updater.set_impl_2(nodeComposer, replaceGroupModifier, ComposeNodeFactoryHolder.setModifier);
                    // The list comes from reading state during composition, so a change to that
                    // state recomposes this body.
                    HomeScreenKt.ListRow(ComposeRememberHelper.concat("Mais como ", mediaItem.getDisplayTitle()), (List) state.getValue(), channelCallback, false, null, composer2, 0);
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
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
                    // All three states are read at call time, so a change to any of them
                    // recomposes the strip.
                    UiHelpers2.LiveEpgStrip((MediaItem) state2.getValue(), (Programme) state3.getValue(), (Programme) state4.getValue(), composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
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
                    // The effect is keyed on the list size only. It restarts when the size
                    // changes; replacing 3 items with 3 others does not relaunch it.
                    Integer valueOf = Integer.valueOf(list2.size());
                    // Plain | makes both checks run every time. Each one records its value in the
                    // composer slots, and short-circuiting would leave those slots out of step.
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
            default:
                throw new IllegalArgumentException("ComposeContentLambda2 kind " + this.kind + " is not here yet");
        }
    }
}
