/*
 * Composable content bodies for the navigation rail, picked by kind. Kind 0 draws a Profile's
 * avatar inside a 28-size box with 6f rounded corners. Kind 1 draws a RailItem's 24-size icon, and
 * any other kind draws a YoutubeRailItem's 24-size icon. Each call receives a boxed color, a
 * Composer and a changed-flags int. The color is unboxed first, and the icon branches use it as
 * the icon tint. A branch either skips when the flags and composer allow it, or emits its content
 * between optional trace start and end calls, and it returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import com.fenravel.tv.data.model.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NavRailContentLambda implements Function3 {
    public final int kind;
    /**
     * Captured item: a Profile for kind 0, a RailItem for kind 1 and a YoutubeRailItem otherwise.
     * A mismatched type fails the cast in invoke.
     */
    public final Object value;

    public NavRailContentLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object colorArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                long avatarTint = ColorOps.unbox(colorArg);
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skips when bit 16 is set, bit 1 is clear and the composer can skip. For example,
                // changed 16 gives 16 & 17 = 16, so the group is skipped.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-649819707, changed, -1, "com.fenravel.tv.ui.components.NavRail.<anonymous>.<anonymous> (NavRail.kt:89)");
                    }
                    // The box is 28 in size, and its 6f all-corner shape is applied through a
                    // graphics layer.
                    ComposeModifier withGraphicsLayer = AppUtils.withGraphicsLayer(LayoutModifiers.size(LayoutModifiers.baseModifier, 28.0f), CornerShapes.getAllCorners(6.0f));
                    Profile profile = (Profile) this.value;
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.startAlignment, false);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeModifier modifier = AppUtils.withReplaceGroup(withGraphicsLayer, composer);
                    ComposeNodeHolder.Companion.getClass();
                    ComposeNodeFactory factory = ComposeNodeFactoryHolder.nodeFactory;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Node emission needs this order: start the reusable node, create it on first
                    // insertion or reuse the existing one, set its properties, emit the child,
                    // then call endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, measurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
                    ComposeNodeSetter setKeyHash = ComposeNodeFactoryHolder.setKeyHash;
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs, so an unchanged key causes no node update.
                    if (nodeComposer.getInserting() || !CollectionUtils.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, modifier, ComposeNodeFactoryHolder.setModifier);
                    ChromeKt.ProfileAvatar(profile, UpdateScreenKt.packInt(13), composer, 48);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                long iconTint = ColorOps.unbox(colorArg);
                Composer iconComposer = (Composer) composerArg;
                int iconChanged = ((Number) changedArg).intValue();
                // When the tint's bits (mask 6) are unknown, the composer is asked. It adds 4 if
                // the tint changed since the last composition and 2 if it did not.
                if ((iconChanged & 6) == 0) {
                    iconChanged |= iconComposer.changed(iconTint) ? 4 : 2;
                }
                // With an unchanged tint and bit 16 set, 16 | 2 = 18 and 18 & 19 = 18, so the icon
                // is skipped when the composer can skip. A changed tint gives 20, and 20 & 19 =
                // 16, so the icon is redrawn.
                if ((iconChanged & 19) == 18 && iconComposer.getSkipping()) {
                    iconComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-911556710, iconChanged, -1, "com.fenravel.tv.ui.components.NavRail.<anonymous>.<anonymous>.<anonymous> (NavRail.kt:106)");
                    }
                    RailItem railItem = (RailItem) this.value;
                    // Shifting left by 9 and masking with 7168 moves the tint bits from positions
                    // 1–3 to 10–12, the slot of the icon's fourth argument. For example, 18 << 9 =
                    // 9216 and 9216 & 7168 = 1024. The 384 adds flags for the third argument, the
                    // size modifier.
                    LibraryComposablesKt.icon(railItem.icon, railItem.label, LayoutModifiers.size(LayoutModifiers.baseModifier, 24.0f), iconTint, iconComposer, (iconChanged << 9) & 7168 | 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                long homeIconTint = ColorOps.unbox(colorArg);
                Composer homeComposer = (Composer) composerArg;
                int homeChanged = ((Number) changedArg).intValue();
                // Same tint-change check as the RailItem branch.
                if ((homeChanged & 6) == 0) {
                    homeChanged |= homeComposer.changed(homeIconTint) ? 4 : 2;
                }
                if ((homeChanged & 19) == 18 && homeComposer.getSkipping()) {
                    homeComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(212070967, homeChanged, -1, "com.fenravel.tv.ui.screens.YoutubeTvHomeRail.<anonymous>.<anonymous>.<anonymous> (YoutubeTvScreen.kt:758)");
                    }
                    YoutubeRailItem item = (YoutubeRailItem) this.value;
                    // Same flag shift as the RailItem branch, but without 384, so no flags are
                    // given for the size modifier.
                    LibraryComposablesKt.icon(item.icon, item.label, LayoutModifiers.size(LayoutModifiers.baseModifier, 24.0f), homeIconTint, homeComposer, (homeChanged << 9) & 7168, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
