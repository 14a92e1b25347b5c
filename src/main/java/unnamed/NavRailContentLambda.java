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

/**
 * One class backs three composable content lambdas. kind picks the body, and value holds the
 * captured object: a Profile for 0, a RailItem for 1, and a YoutubeRailItem otherwise.
 * Only kind 0 (the nav rail's profile avatar) is here yet: NavRail draws its items' icons itself,
 * and the YouTube rail's icon (kind 2) waits in src/pending/java/unnamed/NavRailContentLambda.java.
 */
public final class NavRailContentLambda implements Function3 {
    public final int kind;
    public final Object value;

    public NavRailContentLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object colorArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // colorArg is the rail's tint, which the avatar does not take.
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body is skipped only when the masked change bits report nothing new and the
                // composer allows skipping. Otherwise the whole box is emitted again.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-649819707, changed, -1, "com.fenravel.tv.ui.components.NavRail.<anonymous>.<anonymous> (NavRail.kt:89)");
                    }
                    // The avatar box modifier uses a 28f size value and a 6f all-corner shape
                    // applied on the graphics layer.
                    ComposeModifier withGraphicsLayer = AppUtils.withGraphicsLayer(LayoutModifiers.size(LayoutModifiers.baseModifier, 28.0f), CornerShapes.getAllCorners(6.0f));
                    Profile profile = (Profile) this.value;
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.startAlignment, false);
                    // The key hash and local map are read before the node starts, so they describe
                    // this call site and not the child.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeModifier modifier = AppUtils.withReplaceGroup(withGraphicsLayer, composer);
                    ComposeNodeHolder.Companion.getClass();
                    ComposeNodeFactory factory = ComposeNodeFactoryHolder.nodeFactory;
                    // A missing applier is reported through invalidApplier before any node is
                    // emitted.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode must stay paired with endNode below. Every Updater call in
                    // between targets this node.
                    composer.startReusableNode();
                    // A node is created on first composition. On recomposition the existing node
                    // is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, measurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
                    ComposeNodeSetter setKeyHash = ComposeNodeFactoryHolder.setKeyHash;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered one, so unchanged recompositions skip the setter.
                    if (nodeComposer.getInserting() || !CollectionUtils.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeRememberHelper.updateNode(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, modifier, ComposeNodeFactoryHolder.setModifier);
                    // ProfileAvatar is the box's only child. Its 48 is a fixed change mask.
                    ChromeKt.ProfileAvatar(profile, UpdateScreenKt.packInt(13), composer, 48);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("NavRailContentLambda kind " + this.kind + " is not here yet");
        }
    }
}
