/*
 * Composes a next-episode prompt: a box holding a rounded surface whose content shows a countdown
 * line, the upcoming title and two PlayerCardButton actions. NextEpisodeCard does the change
 * tracking and emits the outer box. It then passes countdown, nextTitle and both callbacks into a
 * content lambda remembered under key 1736294555, the same key that NextEpisodeCardContentBody
 * traces under. Only countdown and nextTitle change what is drawn; the callbacks pass unchanged to
 * the buttons.
 */
package com.fenravel.player.chrome;

import androidx.compose.foundation.layout.a;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenravel.player.theme.PlayerColors;

import unnamed.Callback0;
import unnamed.ColorOps;
import unnamed.ComposeModifier;
import unnamed.ComposeModifierCompanion;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeFactoryHolder;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeRememberHelper;
import unnamed.ComposeAlignmentHolder;
import unnamed.BoxMeasurePolicy;
import unnamed.CollectionsKt;
import unnamed.ColumnFactory;
import unnamed.ColumnMeasurePolicy;
import unnamed.ContentLambda;
import unnamed.DpFactory;
import unnamed.FontWeights;
import unnamed.AppUtils;
import unnamed.KeyEvents;
import unnamed.LayoutMeasurePolicy;
import unnamed.NodeConstructor;
import unnamed.RowFactory;
import unnamed.RowMeasurePolicy;
import unnamed.SpacedAlignedArrangement;
import unnamed.StringChecks;
import unnamed.SurfaceProvider;
import unnamed.TextLabel;
import unnamed.Checks;
import unnamed.UpdateScreenKt;
import unnamed.Unit;

/**
 * Stateless holder for the composable, its content body and the public bridges the lambdas call.
 */
public final class NextEpisodeCardKt {

    /**
     * nextTitle and both callbacks are required, and modifier is optional through bit 16 of
     * $default. The slots are nextTitle 6, countdown 48, onWatchNow 384, onCancel 3072 and
     * modifier 24576. The mask starts as $changed, so the slots the caller already reported are
     * kept without querying the composer.
     */
    public static final void NextEpisodeCard(String nextTitle, int countdown, Callback0 onWatchNow, Callback0 onCancel, ComposeModifier modifier, Composer $composer, int $changed, int $default) {
        int i2 = $changed;
        // getClass throws NullPointerException for a null title or callback before the restart
        // group is opened.
        nextTitle.getClass();
        onWatchNow.getClass();
        onCancel.getClass();
        Composer $composer2 = $composer.startRestartGroup(-1369023174);
        // Mark each argument whose stability the caller did not already report
        if (($changed & 6) == 0) {
            i2 = (($composer2.changed(nextTitle) ? 4 : 2) | $changed);
        }
        if (($changed & 48) == 0) {
            // countdown is compared by value, so each new number sets 32 instead of 16 and makes
            // the body run.
            i2 |= ($composer2.changed(countdown) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            i2 |= $composer2.changedInstance(onWatchNow) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            i2 |= $composer2.changedInstance(onCancel) ? 2048 : 1024;
        }
        int i7 = $default & 16;
        ComposeModifier currentModifier;
        if (i7 != 0) {
            i2 |= 24576;
            currentModifier = modifier;
        } else if (($changed & 24576) == 0) {
            currentModifier = modifier;
            i2 |= ($composer2.changed(modifier) ? 16384 : 8192);
        } else {
            currentModifier = modifier;
        }
        // If only countdown changed, the masked value is 9362 - 16 = 9346, so the body runs. If
        // nothing changed and the force bit is clear, it is 9362, and the body is skipped when the
        // composer allows it.
        if ((i2 & 9363) != 9362 || !$composer2.getSkipping()) {
            if (i7 != 0) {
                // The default is chosen after the skip test, so it never counts as a change.
                currentModifier = ComposeModifierCompanion.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1369023174, i2, -1, "com.fenravel.player.chrome.NextEpisodeCard (NextEpisodeCard.kt:37)");
            }
            ComposeModifier modifier2 = a.s(currentModifier.then(a.c), 0.0f, 0.0f, 16.0f, 96.0f, 3);
            // This is a box layout that positions its child with cardBoxAlignment; the surface
            // below is its only child.
            LayoutMeasurePolicy layoutMeasurePolicy = BoxMeasurePolicy.boxMeasure(ComposeAlignmentHolder.cardBoxAlignment, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            ComposeModifier composeModifier = AppUtils.withReplaceGroup(modifier2, $composer2);
            ComposeNodeFactory.Companion.getClass();
            NodeConstructor factory = ComposeNodeFactoryHolder.nodeFactory;
            // Fails at once if no applier is attached, instead of emitting into nothing.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new node is created while inserting and the existing one is reused otherwise. The
            // box is closed by the endNode after the surface call.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $this$NextEpisodeCard_u24lambda_u241 = Updater.constructor_impl($composer2);
            Updater.set_impl_2($this$NextEpisodeCard_u24lambda_u241, layoutMeasurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
            Updater.set_impl_2($this$NextEpisodeCard_u24lambda_u241, currentCompositionLocalMap, ComposeNodeFactoryHolder.setCompositionLocalMap);
            ComposeNodeSetter setCompositeKeyHash = ComposeNodeFactoryHolder.setCompositeKeyHash;
            // The key hash is written only for a new node or when the stored hash differs.
            if ($this$NextEpisodeCard_u24lambda_u241.getInserting() || !Checks.isEqualTo($this$NextEpisodeCard_u24lambda_u241.rememberedValue(), currentCompositeKeyHash)) {
                ComposeRememberHelper.setCompositeKey(currentCompositeKeyHash, $this$NextEpisodeCard_u24lambda_u241, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$NextEpisodeCard_u24lambda_u241, composeModifier, ComposeNodeFactoryHolder.setModifier);
            PlayerColors playerColors = PlayerColors.INSTANCE;
            long surfaceRaised = playerColors.getSurfaceRaised_0d7_KjU();
            long background = ColorOps.withAlpha(surfaceRaised, 0.95f);
            // The lambda object captures the four values the content needs.
            // rememberComposableLambda keeps a single lambda instance under key 1736294555 across
            // recompositions and updates what it holds.
            ContentLambda contentLambda = new ContentLambda(countdown, nextTitle, onWatchNow, onCancel);
            // The surface gets 8-unit corners and the computed background. The content is passed
            // as a lambda rather than called directly, so the surface composes it in its own
            // scope.
            SurfaceProvider.surface(null, DpFactory.allCorners(8.0f), background, 0L, ComposableLambdaKt.rememberComposableLambda(1736294555, true, contentLambda, $composer2, 54), $composer2, 121);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can invalidate this scope, and then no
        // recompose lambda is registered.
        ScopeUpdateScope composerScope = $composer2.endRestartGroup();
        if (composerScope != null) {
            // Recompose with the same arguments when this scope is invalidated
            ComposeModifier scopeModifier = currentModifier;
            composerScope.updateScope((scopeComposer, force) -> updateNextEpisodeCard(nextTitle, countdown, onWatchNow, onCancel, scopeModifier, $changed, $default, (Composer) scopeComposer, (Integer) force));
        }
    }

    /**
     * Content of the surface. ($changed & 3) == 2 means the lambda reported no change and no
     * force, so with a skipping composer the whole body is skipped; any other value draws it. It
     * reads only its parameters.
     */
    private static final Unit NextEpisodeCardContentBody(int countdown, String nextTitle, Callback0 onWatchNow, Callback0 onCancel, Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1736294555, $changed, -1, "com.fenravel.player.chrome.NextEpisodeCard.<anonymous>.<anonymous> (NextEpisodeCard.kt:46)");
            }
            ComposeModifierCompanion composeModifierCompanion = ComposeModifierCompanion.INSTANCE;
            ComposeModifier modifier = a.y(composeModifierCompanion, 300.0f);
            ComposeModifier modifier2 = a.p(modifier, 20.0f, 16.0f);
            // The column node for the content. Its children, in order, are the countdown line, the
            // title or a spacer, and the button row.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnFactory.column(KeyEvents.columnArrangement, ComposeAlignmentHolder.columnAlignment, $composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            ComposeModifier composeModifier = AppUtils.withReplaceGroup(modifier2, $composer);
            ComposeNodeFactory.Companion.getClass();
            NodeConstructor factory = ComposeNodeFactoryHolder.nodeFactory;
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The same create-or-reuse step as the outer box; this column is closed by the second
            // of the final two endNode calls.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer $this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u242 = Updater.constructor_impl($composer);
            ComposeNodeSetter setMeasurePolicy = ComposeNodeFactoryHolder.setMeasurePolicy;
            Updater.set_impl_2($this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u242, columnMeasurePolicy, setMeasurePolicy);
            ComposeNodeSetter setCompositionLocalMap = ComposeNodeFactoryHolder.setCompositionLocalMap;
            Updater.set_impl_2($this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u242, currentCompositionLocalMap, setCompositionLocalMap);
            ComposeNodeSetter setCompositeKeyHash = ComposeNodeFactoryHolder.setCompositeKeyHash;
            if ($this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u242.getInserting() || !Checks.isEqualTo($this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u242.rememberedValue(), currentCompositeKeyHash)) {
                ComposeRememberHelper.setCompositeKey(currentCompositeKeyHash, $this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u242, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposeNodeSetter setModifier = ComposeNodeFactoryHolder.setModifier;
            Updater.set_impl_2($this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u242, composeModifier, setModifier);
            // For example, countdown 5 gives "Próximo episódio em 5…". The number is appended as
            // is, so 0 or a negative value is shown unchanged.
            StringBuilder sb = new StringBuilder();
            sb.append("Próximo episódio em ");
            sb.append(countdown);
            sb.append('…');
            String text = sb.toString();
            PlayerColors playerColors = PlayerColors.INSTANCE;
            long textSecondary = playerColors.getTextSecondary_0d7_KjU();
            FontWeights weight = null;
            long fontSize = UpdateScreenKt.packInt(13);
            TextLabel.text(text, null, textSecondary, fontSize, weight, 0L, 0L, 0, false, 0, 0, null, $composer, 3072, 0, 131058);
            // A blank title is replaced by a spacer of the same rhythm
            if (StringChecks.isEmptyText(nextTitle)) {
                // The two branches use distinct replace-group keys, so when the title flips
                // between blank and present, the old branch's slots are dropped rather than a
                // spacer being matched against a text.
                $composer.startReplaceGroup(-1878773769);
                CollectionsKt.spacer(a.j(composeModifierCompanion, 12.0f), $composer, 6);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1879194160);
                String text2 = nextTitle;
                long textPrimary = playerColors.getTextPrimary_0d7_KjU();
                long fontSize2 = UpdateScreenKt.packInt(16);
                FontWeights weight2 = FontWeights.Bold;
                // The title uses size 16 in bold, against 13 for the countdown line, and gets its
                // own modifier built from the companion.
                TextLabel.text(text2, a.s(composeModifierCompanion, 0.0f, 6.0f, 0.0f, 12.0f, 5), textPrimary, fontSize2, weight2, 0L, 0L, 2, false, 2, 0, null, $composer, 199728, 3120, 120784);
                $composer.endReplaceGroup();
            }
            SpacedAlignedArrangement spacedAligned = new SpacedAlignedArrangement(10.0f);
            RowMeasurePolicy rowMeasure = RowFactory.row(spacedAligned, ComposeAlignmentHolder.rowAlignment, $composer, 6);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
            // The row starts from the empty companion modifier, so no outer sizing reaches the
            // buttons.
            ComposeModifier composeModifier2 = AppUtils.withReplaceGroup(composeModifierCompanion, $composer);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer $this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u244 = ComposeNodeUpdater.updateNode($composer, rowMeasure, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocalMap);
            if ($this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u244.getInserting() || !Checks.isEqualTo($this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u244.rememberedValue(), currentCompositeKeyHash2)) {
                ComposeRememberHelper.setCompositeKey(currentCompositeKeyHash2, $this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u244, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$NextEpisodeCardContentBody_u24lambda_u243_u24lambda_u244, composeModifier2, setModifier);
            String text3 = "Assistir agora";
            // No callback bits are forwarded: 54 marks only the text and primary slots, so the
            // onClick slot stays 0 and PlayerCardButton checks onWatchNow itself with
            // changedInstance. $default 12 turns the false into enabled = true and uses the
            // default modifier.
            PlaybackIssueCardKt.PlayerCardButton(text3, true, null, false, onWatchNow, $composer, 54, 12);
            String text4 = "Cancelar";
            PlaybackIssueCardKt.PlayerCardButton(text4, false, null, false, onCancel, $composer, 54, 12);
            // The first endNode closes the row and the second closes the column opened at the top
            // of the body.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Both the skipped and the drawn paths return Unit, so a caller expecting a Unit result
        // gets one either way.
        return Unit.INSTANCE;
    }

    /**
     * Forced re-entry: adding 1 to $changed sets the force bit, so the skip test cannot match 9362
     * and the card redraws.
     */
    private static final Unit NextEpisodeCard$lambda$4(String nextTitle, int countdown, Callback0 onWatchNow, Callback0 onCancel, ComposeModifier modifier, int $changed, int $default, Composer $composer, int $force) {
        NextEpisodeCard(nextTitle, countdown, onWatchNow, onCancel, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public bridge that the recompose lambda calls; it forwards to the private re-entry method.
     */
    public static Unit updateNextEpisodeCard(String nextTitle, int countdown, Callback0 onWatchNow, Callback0 onCancel, ComposeModifier modifier, int $changed, int $default, Composer $composer, int $force) {
        return NextEpisodeCard$lambda$4(nextTitle, countdown, onWatchNow, onCancel, modifier, $changed, $default, $composer, $force);
    }

    /**
     * Public entry to the private content body. It takes countdown first, in the same order
     * ContentLambda is constructed with.
     */
    public static Unit invokeContentBody(int countdown, String nextTitle, Callback0 onWatchNow, Callback0 onCancel, Composer $composer, int $changed) {
        return NextEpisodeCardContentBody(countdown, nextTitle, onWatchNow, onCancel, $composer, $changed);
    }
}
