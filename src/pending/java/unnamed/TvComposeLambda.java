/*
 * Composable content lambda taking a scope, the Composer and a changed mask, where kind picks one
 * of four ways to show the captured text. Kind 0 puts a fixed "Descrição" heading above the text.
 * Kinds 1 and 2 emit a centred Box layout node holding the text, with kind 2 sizing the font by
 * label length. Every other kind shows the text alone in the muted colour. Each branch null-checks
 * the scope and may skip when the composer allows it. Otherwise it brackets its work with trace
 * start and end events while a trace is running.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

public final class TvComposeLambda implements Function3 {
    /**
     * Fixed at construction; 0, 1 and 2 select their own branch and any other value the muted-text
     * branch.
     */
    public final int kind;
    /**
     * The only content shown apart from kind 0's heading; kind 2 also reads its length.
     */
    public final String text;

    public TvComposeLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws NullPointerException if the third argument is null.
                intValue = (Integer) obj3;
                layoutScope.getClass();
                // Skips only when the mask test passes and the composer says it may skip;
                // skipToGroupEnd then keeps the content emitted earlier.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are sent only while a trace is in progress, and each start is
                    // matched by the end call below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-749446629, intValue, -1, "com.fenravel.tv.ui.screens.YoutubeInfoPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1277)");
                    }
                    // Shared by the heading and the body text, which differ in their size
                    // arguments, 17 and 14.
                    long j = PlaylistBackgroundColor.textColor;
                    TextKt.Text("Descrição", null, j, UpdateScreenKt.packInt(17), Restorable.secondaryColor, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    TextKt.Text(this.text, androidx.compose.foundation.layout.a.s(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 0.0f, 0.0f, 13), j, UpdateScreenKt.packInt(14), null, 0L, null, UpdateScreenKt.packInt(20), 0, false, 0, 0, null, null, composer, 3120, 6, 130032);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 1:
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer2 = (Composer) obj2;
                intValue = (Integer) obj3;
                buttonScope.getClass();
                if ((intValue & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-354171477, intValue, -1, "com.fenravel.tv.ui.components.TvPlayerCardButton.<anonymous> (TvButtons.kt:71)");
                    }
                    ComposeModifier modifier = androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.a.l(ModifierCompanion.INSTANCE, 48.0f, 0.0f, 2), 24.0f, 0.0f, 2);
                    LayoutMeasurePolicy measurePolicy = BoxMeasurePolicy.rememberBoxMeasurePolicy(ComposeAlignmentHolder.center, false);
                    // The composite key hash and local map are read before the node starts, then
                    // written into it below.
                    int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    // Materializes the box modifier against this composer so it can be set on the
                    // node.
                    ComposeModifier materialized = AppUtils.withReplaceGroup(modifier, composer2);
                    ComposeNodeHolder.companion.getClass();
                    ComposeNodeFactory constructor = ComposeNodeFactoryHolder.nodeFactory;
                    // Emitting a node needs an applier; invalidApplier reports its absence.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Must be paired with endNode after the content. A new node is created only
                    // while inserting; otherwise the existing one is reused.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // Sets the measure policy, local map, key hash and modifier on the node, in
                    // that order.
                    Composer nodeComposer = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(nodeComposer, measurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
                    ComposeNodeSetter setCompositeKey = ComposeNodeFactoryHolder.setCompositeKeyHash;
                    // Writes the key hash only on insert or when the remembered value differs, so
                    // unchanged recompositions skip the write.
                    if (nodeComposer.getInserting() || !CollectionUtils.areEqual(nodeComposer.rememberedValue(), compoundKeyHash)) {
                        ComposeRememberHelper.updateCompositeKey(compoundKeyHash, nodeComposer, compoundKeyHash, setCompositeKey);
                    }
                    Updater.set_impl_2(nodeComposer, materialized, ComposeNodeFactoryHolder.setModifier);
                    // The label's only styling argument is this style, which carries a new
                    // PlatformTextOptions.
                    TextStyleValues textStyle = new TextStyleValues(0L, 0L, null, 0L, null, 0, 0L, new PlatformTextOptions(), 16252927);
                    TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65534);
                    // Closes the node opened by startReusableNode; the text emitted just above is
                    // its child.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 2:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                Composer composer3 = (Composer) obj2;
                intValue = (Integer) obj3;
                buttonScope2.getClass();
                if ((intValue & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1066518416, intValue, -1, "com.fenravel.tv.ui.components.KeyboardKey.<anonymous> (TvKeyboard.kt:487)");
                    }
                    LayoutMeasurePolicy measurePolicy2 = BoxMeasurePolicy.rememberBoxMeasurePolicy(ComposeAlignmentHolder.center, false);
                    int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
                    // Follows the kind 1 node sequence, but the box modifier comes from a shared
                    // value rather than being built here.
                    ComposeModifier materialized2 = AppUtils.withReplaceGroup(androidx.compose.foundation.layout.a.c, composer3);
                    ComposeNodeHolder.companion.getClass();
                    ComposeNodeFactory constructor2 = ComposeNodeFactoryHolder.nodeFactory;
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor2);
                    } else {
                        composer3.useNode();
                    }
                    Composer nodeComposer2 = Updater.constructor_impl(composer3);
                    Updater.set_impl_2(nodeComposer2, measurePolicy2, ComposeNodeFactoryHolder.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer2, currentCompositionLocalMap2, ComposeNodeFactoryHolder.setLocalMap);
                    ComposeNodeSetter setCompositeKey2 = ComposeNodeFactoryHolder.setCompositeKeyHash;
                    if (nodeComposer2.getInserting() || !CollectionUtils.areEqual(nodeComposer2.rememberedValue(), compoundKeyHash2)) {
                        ComposeRememberHelper.updateCompositeKey(compoundKeyHash2, nodeComposer2, compoundKeyHash2, setCompositeKey2);
                    }
                    Updater.set_impl_2(nodeComposer2, materialized2, ComposeNodeFactoryHolder.setModifier);
                    // Labels over three characters get 13 and the rest 18: "OK" and "Del" get 18,
                    // "Space" gets 13.
                    String str = this.text;
                    // Longer key labels get a smaller font
                    TextKt.Text(str, null, 0L, UpdateScreenKt.packInt(str.length() > 3 ? 13 : 18), Restorable.secondaryColor, 0L, new TextSpacing(3), 0L, 0, false, 1, 0, null, null, composer3, 196608, 3072, 122326);
                    // Closes the key's box node after its label.
                    composer3.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                LayoutScope layoutScope2 = (LayoutScope) obj;
                Composer composer4 = (Composer) obj2;
                intValue = (Integer) obj3;
                layoutScope2.getClass();
                if ((intValue & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1126702100, intValue, -1, "com.fenravel.tv.ui.screens.YoutubeSaved.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:2556)");
                    }
                    // Shows the text alone in mutedTextColor, with no heading and no layout node.
                    TextKt.Text(this.text, null, PlaylistBackgroundColor.mutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        return unit;
    }
}
