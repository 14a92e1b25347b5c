/*
 * Builds two Compose pieces for the player: a card whose texts say that tuning or playback could
 * not be done, and a rounded, tappable text button that the card and the next-episode card both
 * use. PlaybackIssueCard emits a column node holding a title, a message and a row of two
 * PlayerCardButton calls. It picks the texts from hasSignal and isOnline and hands onRetry and
 * onExit straight to the buttons. Both composables follow the same restart-group protocol: they
 * fold per-argument change bits into a mask, skip their body when nothing changed, and register a
 * recompose lambda that re-enters them through the public update bridges.
 */
package com.fenravel.player.chrome;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.fenravel.player.theme.PlayerColors;

import java.util.List;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AppText;
import unnamed.AppUtils;
import unnamed.BackgroundModifiers;
import unnamed.ClickableModifiers;
import unnamed.CollectionUtils;
import unnamed.ComposeAlignmentHolder;
import unnamed.ComposeModifier;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeFactoryHolder;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeRememberHelper;
import unnamed.CornerShapes;
import unnamed.DelayHelper;
import unnamed.GradientBrush;
import unnamed.LayoutModifiers;
import unnamed.ModifierCompanion;
import unnamed.PackedColor;
import unnamed.SpacedArrangement;
import unnamed.Updater;

/**
 * Holds only static composables and their bridges and keeps no state, so all data arrives through
 * arguments and the Composer.
 */
public final class PlaybackIssueCardKt {

    /**
     * Both callbacks are required, and modifier is optional through bit 16 of $default. The
     * $changed word carries a three-bit slot per argument in declaration order: hasSignal at 6,
     * isOnline at 48, onRetry at 384, onExit at 3072 and modifier at 24576. The lowest bit, value
     * 1, is the force bit.
     */
    public static final void PlaybackIssueCard(boolean hasSignal, boolean isOnline, Function0 onRetry, Function0 onExit, ComposeModifier modifier, Composer $composer, int $changed, int $default) {
        // getClass throws NullPointerException for a null callback before startRestartGroup runs,
        // so a bad argument never leaves a group open.
        onRetry.getClass();
        onExit.getClass();
        // This restart group must be closed by endRestartGroup at the bottom, whichever of the run
        // or skip branches is taken.
        Composer $composer2 = $composer.startRestartGroup(-1572396422);
        int i2;
        // Mark each argument whose stability the caller did not already report
        if (($changed & 6) == 0) {
            i2 = (($composer2.changed(hasSignal) ? 4 : 2) | $changed);
        } else {
            i2 = $changed;
        }
        if (($changed & 48) == 0) {
            i2 |= ($composer2.changed(isOnline) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            i2 |= $composer2.changedInstance(onRetry) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            i2 |= $composer2.changedInstance(onExit) ? 2048 : 1024;
        }
        // When the caller omitted modifier, its slot is marked 24576 so it never counts as
        // changed. The real default is chosen later, and only if the body runs.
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
        // The mask keeps each slot's "unchanged" bit plus the force bit. If all five arguments are
        // unchanged and nothing forces a run, the result is 2|16|128|1024|8192 = 9362, and the
        // body is skipped when the composer allows it. A changed isOnline sets 32 instead of 16,
        // giving 9346, so the body runs. A forced run adds 1, giving 9363.
        if ((i2 & 9363) != 9362 || !$composer2.getSkipping()) {
            ModifierCompanion composeModifierCompanion = ModifierCompanion.INSTANCE;
            // The default is resolved after the skip test, so it never takes part in change
            // detection.
            if (i7 != 0) {
                currentModifier = composeModifierCompanion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1572396422, i2, -1, "com.fenravel.player.chrome.PlaybackIssueCard (PlaybackIssueCard.kt:32)");
            }
            // Order matters here. The width is fixed at 430 first, then the 14-corner clip is
            // applied, and the fill is drawn inside the clip, so its rectangle shape is cut to the
            // rounded outline.
            ComposeModifier modifier2 = BackgroundModifiers.background(ClipKt.clip(LayoutModifiers.width(currentModifier, 430.0f), CornerShapes.getAllCorners(14.0f)), ColorKt.Color(4060547340L), RectangleShapeKt.getRectangleShape());
            // The border reuses the 14-corner shape so it follows the clipped edge. Padding comes
            // last so the 26-unit insets sit inside both the border and the fill.
            ComposeModifier modifier3 = LayoutModifiers.paddingHv(DelayHelper.border(modifier2, 1.0f, PlayerColors.INSTANCE.getBorderStrong_0d7_KjU(), CornerShapes.getAllCorners(14.0f)), 26.0f, 26.0f);
            SpacedArrangement spacedAligned = new SpacedArrangement(10.0f);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedAligned, androidx.compose.ui.Alignment.Companion.getStart(), $composer2, 6);
            // The key hash and local map are read before the node is opened, because they describe
            // this call site and are written into the new or reused node below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            ComposeModifier composeModifier = AppUtils.withReplaceGroup(modifier3, $composer2);
            ComposeNodeFactory factory = ComposeNodeFactoryHolder.nodeFactory;
            // invalidApplier throws when no applier is attached, so emitting a layout node outside
            // a UI composition fails here.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A node is created only while the composer is inserting new content. On recomposition
            // the existing node is reused and its properties are set again.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $this$PlaybackIssueCard_u24lambda_u241 = Updater.constructor_impl($composer2);
            ComposeNodeSetter setMeasurePolicy = ComposeNodeFactoryHolder.setMeasurePolicy;
            Updater.set_impl_2($this$PlaybackIssueCard_u24lambda_u241, columnMeasurePolicy, setMeasurePolicy);
            ComposeNodeSetter setCompositionLocalMap = ComposeNodeFactoryHolder.setLocalMap;
            Updater.set_impl_2($this$PlaybackIssueCard_u24lambda_u241, currentCompositionLocalMap, setCompositionLocalMap);
            ComposeNodeSetter setCompositeKeyHash = ComposeNodeFactoryHolder.setKeyHash;
            // The key hash is written for a new node or when the remembered value differs from the
            // current hash; otherwise the write is left out.
            if ($this$PlaybackIssueCard_u24lambda_u241.getInserting() || !CollectionUtils.isSameKey($this$PlaybackIssueCard_u24lambda_u241.rememberedValue(), currentCompositeKeyHash)) {
                ComposeRememberHelper.updateNode(currentCompositeKeyHash, $this$PlaybackIssueCard_u24lambda_u241, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposeNodeSetter setModifier = ComposeNodeFactoryHolder.setModifier;
            Updater.set_impl_2($this$PlaybackIssueCard_u24lambda_u241, composeModifier, setModifier);
            PlayerColors playerColors = PlayerColors.INSTANCE;
            // The title follows hasSignal and the message follows isOnline, independently, so all
            // four pairings can appear. For example, hasSignal false with isOnline true shows the
            // "reproduzir" title over the message about the slow connection.
            String title = hasSignal ? "Não foi possível sintonizar" : "Não foi possível reproduzir";
            long textPrimary = playerColors.getTextPrimary_0d7_KjU();
            long fontSize = TextUnitKt.getSp(22);
            FontWeight weight = FontWeight.Companion.getBold();
            AppText.Text(title, null, textPrimary, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 199680, 0, 131026);
            String message = isOnline ? "A conexão demorou mais que o esperado. Tente novamente." : "A transmissão está indisponível no momento. Tente novamente.";
            long textSecondary = playerColors.getTextSecondary_0d7_KjU();
            long fontSize2 = TextUnitKt.getSp(14);
            long lineHeight = TextUnitKt.getSp(20);
            AppText.Text(message, null, textSecondary, fontSize2, null, 0L, null, lineHeight, 0, false, 0, 0, null, null, $composer2, 3072, 6, 130034);
            SpacedArrangement spacedAligned2 = new SpacedArrangement(10.0f);
            // The row is a child of the column node opened above and holds the two action buttons
            // side by side.
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(spacedAligned2, ComposeAlignmentHolder.topAlignment, $composer2, 6);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap2 = $composer2.getCurrentCompositionLocalMap();
            // The row starts from the empty companion modifier, not the caller's, so caller sizing
            // applies only to the card itself.
            ComposeModifier composeModifier2 = AppUtils.withReplaceGroup(LayoutModifiers.paddingWithDefaults(composeModifierCompanion, 0.0f, 8.0f, 0.0f, 0.0f, 13), $composer2);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $this$PlaybackIssueCard_u24lambda_u243_u24lambda_u242 = ComposeNodeUpdater.initRowNode($composer2, rowMeasure, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocalMap);
            if ($this$PlaybackIssueCard_u24lambda_u243_u24lambda_u242.getInserting() || !CollectionUtils.isSameKey($this$PlaybackIssueCard_u24lambda_u243_u24lambda_u242.rememberedValue(), currentCompositeKeyHash2)) {
                ComposeRememberHelper.updateNode(currentCompositeKeyHash2, $this$PlaybackIssueCard_u24lambda_u243_u24lambda_u242, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$PlaybackIssueCard_u24lambda_u243_u24lambda_u242, composeModifier2, setModifier);
            // The callbacks' change bits are moved into the button's onClick slot
            String text = "Tentar novamente";
            // onRetry's bits sit at 384, and 384 << 6 = 24576, which is exactly PlayerCardButton's
            // onClick slot; 57344 masks away everything else. The 54 marks the text and primary
            // slots so the button does not query them. $default 12 asks for both the default
            // modifier and the default enabled, so the false passed here becomes true.
            PlaybackIssueCardKt.PlayerCardButton(text, true, null, false, onRetry, $composer2, (((i2 << 6) & 57344) | 54), 12);
            String text2 = "Voltar";
            // onExit's bits sit at 3072, and 3072 << 3 = 24576 lands them in the same onClick
            // slot.
            PlaybackIssueCardKt.PlayerCardButton(text2, false, null, false, onExit, $composer2, (((i2 << 3) & 57344) | 54), 12);
            // The first endNode closes the row and the second closes the column, matching the two
            // startReusableNode calls in reverse order.
            $composer2.endNode();
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing is emitted, and the composer moves past the content this group recorded
            // earlier.
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can invalidate this scope; in that case no
        // recompose lambda is registered.
        ScopeUpdateScope composerScope = $composer2.endRestartGroup();
        if (composerScope != null) {
            // The resolved modifier is captured, but $default is passed on unchanged, so the next
            // run resolves the default again.
            ComposeModifier scopeModifier = currentModifier;
            composerScope.updateScope((composer, force) -> updatePlaybackIssueCard(hasSignal, isOnline, onRetry, onExit, scopeModifier, $changed, $default, composer, force));
        }
    }

    /**
     * Recompose entry point. Adding 1 to $changed sets the force bit, so the re-run can never
     * match 9362 in the skip test and always draws.
     */
    private static final Unit PlaybackIssueCard$lambda$2(boolean hasSignal, boolean isOnline, Function0 onRetry, Function0 onExit, ComposeModifier modifier, int $changed, int $default, Composer $composer, int $force) {
        PlaybackIssueCardKt.PlaybackIssueCard(hasSignal, isOnline, onRetry, onExit, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Forced re-entry for the button, built the same way as the card's.
     */
    private static final Unit PlayerCardButton$lambda$4(String text, boolean primary, ComposeModifier modifier, boolean enabled, Function0 onClick, int $changed, int $default, Composer $composer, int $force) {
        PlaybackIssueCardKt.PlayerCardButton(text, primary, modifier, enabled, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Draws a box holding centered text. Bit 4 of $default means modifier was omitted, and bit 8
     * means enabled was omitted, in which case enabled becomes true. The change slots are text 6,
     * primary 48, modifier 384, enabled 3072 and onClick 24576.
     */
    public static final void PlayerCardButton(String text, boolean primary, ComposeModifier modifier, boolean enabled, Function0 onClick, Composer $composer, int $changed, int $default) {
        text.getClass();
        onClick.getClass();
        Composer $composer2 = $composer.startRestartGroup(-1175291406);
        int i7;
        if (($changed & 6) == 0) {
            i7 = (($composer2.changed(text) ? 4 : 2) | $changed);
        } else {
            i7 = $changed;
        }
        if (($changed & 48) == 0) {
            i7 |= ($composer2.changed(primary) ? 32 : 16);
        }
        int i3 = $default & 4;
        ComposeModifier currentModifier;
        if (i3 != 0) {
            i7 |= 384;
            currentModifier = modifier;
        } else if (($changed & 384) == 0) {
            currentModifier = modifier;
            i7 |= $composer2.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int i5 = $default & 8;
        if (i5 != 0) {
            i7 |= 3072;
        } else if (($changed & 3072) == 0) {
            i7 |= $composer2.changed(enabled) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            i7 |= ($composer2.changedInstance(onClick) ? 16384 : 8192);
        }
        // This is the same skip test as the card's. With all five arguments unchanged and no
        // force, the masked value is 9362.
        if ((i7 & 9363) != 9362 || !$composer2.getSkipping()) {
            if (i3 != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            // Both defaults are applied only when the body runs. enabled is overwritten in place,
            // so the value captured for recomposition is the resolved one.
            if (i5 != 0) {
                enabled = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1175291406, i7, -1, "com.fenravel.player.chrome.PlayerCardButton (PlaybackIssueCard.kt:79)");
            }
            // Primary buttons use the brand gradient, others a flat translucent fill
            GradientBrush brush;
            if (primary) {
                PlayerColors $this$PlayerCardButton_u24lambda_u240 = PlayerColors.INSTANCE;
                List<Color> brandGradient = $this$PlayerCardButton_u24lambda_u240.getBrandGradient();
                // Both branches build a GradientBrush with the same trailing arguments, so the
                // branches differ only in their color list.
                brush = new GradientBrush(brandGradient, null, 0L, 9187343241974906880L);
            } else {
                // Two equal stops give a uniform fill while keeping the one GradientBrush type
                // that the shared background call below takes.
                Color[] colorOpsArr = new Color[2];
                long tint = ColorKt.Color(872415231);
                colorOpsArr[0] = PackedColor.box(tint);
                long tint2 = ColorKt.Color(872415231);
                colorOpsArr[1] = PackedColor.box(tint2);
                List list = kotlin.collections.CollectionsKt.listOf(colorOpsArr);
                brush = new GradientBrush(list, null, 0L, 9187343241974906880L);
            }
            GradientBrush gradientBrush = brush;
            // The chain starts from the caller's modifier, so the caller's constraints come before
            // the 48 height bound.
            ComposeModifier modifier2 = LayoutModifiers.heightIn(currentModifier, 48.0f, 0.0f, 2);
            // The clip is applied before the fill, so the fill stops at the 11-corner outline.
            // enabled and onClick are handed to clickable, the only place where the enabled flag
            // is used.
            ComposeModifier modifier3 = ClickableModifiers.clickable(BackgroundModifiers.background(ClipKt.clip(modifier2, CornerShapes.getAllCorners(11.0f)), gradientBrush), enabled, onClick);
            // Padding is applied after clickable, so the padded margin around the label also
            // belongs to the clickable region.
            ComposeModifier modifier4 = LayoutModifiers.paddingHv(modifier3, 16.0f, 10.0f);
            MeasurePolicy layoutMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ComposeAlignmentHolder.centerAlignment, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            ComposeModifier composeModifier = AppUtils.withReplaceGroup(modifier4, $composer2);
            ComposeNodeFactory factory = ComposeNodeFactoryHolder.nodeFactory;
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer $this$PlayerCardButton_u24lambda_u242_u24lambda_u241 = Updater.constructor_impl($composer2);
            Updater.set_impl_2($this$PlayerCardButton_u24lambda_u242_u24lambda_u241, layoutMeasurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
            Updater.set_impl_2($this$PlayerCardButton_u24lambda_u242_u24lambda_u241, currentCompositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
            ComposeNodeSetter setCompositeKeyHash = ComposeNodeFactoryHolder.setKeyHash;
            if ($this$PlayerCardButton_u24lambda_u242_u24lambda_u241.getInserting() || !CollectionUtils.isSameKey($this$PlayerCardButton_u24lambda_u242_u24lambda_u241.rememberedValue(), currentCompositeKeyHash)) {
                ComposeRememberHelper.updateNode(currentCompositeKeyHash, $this$PlayerCardButton_u24lambda_u242_u24lambda_u241, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2($this$PlayerCardButton_u24lambda_u242_u24lambda_u241, composeModifier, ComposeNodeFactoryHolder.setModifier);
            PlayerColors $this$PlayerCardButton_u24lambda_u240 = PlayerColors.INSTANCE;
            // Primary buttons use the onBrand text color on top of the gradient; the others use
            // textPrimary on the flat fill.
            long textPrimary = primary ? $this$PlayerCardButton_u24lambda_u240.getOnBrand_0d7_KjU() : $this$PlayerCardButton_u24lambda_u240.getTextPrimary_0d7_KjU();
            long fontSize = TextUnitKt.getSp(13);
            FontWeight weight = FontWeight.Companion.getSemiBold();
            // (i7 & 14) forwards the text argument's change bits into Text's first slot, so Text
            // can skip when the label is unchanged.
            AppText.Text(text, null, textPrimary, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, (i7 & 14) | 199680, 0, 131026);
            // Closes the box node; the button emits exactly one node.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope composerScope = $composer2.endRestartGroup();
        if (composerScope != null) {
            String str = text;
            boolean currentPrimary = primary;
            ComposeModifier scopeModifier = currentModifier;
            // This is the resolved enabled. Because $default is passed too, a defaulted enabled
            // resolves to true again on re-entry.
            boolean currentEnabled = enabled;
            Function0 currentOnClick = onClick;
            composerScope.updateScope((composer, force) -> updatePlayerCardButton(str, currentPrimary, scopeModifier, currentEnabled, currentOnClick, $changed, $default, composer, force));
        }
    }

    /**
     * Public bridge that the recompose lambda calls; it only forwards to the private re-entry
     * method.
     */
    public static Unit updatePlaybackIssueCard(boolean hasSignal, boolean isOnline, Function0 onRetry, Function0 onExit, ComposeModifier modifier, int $changed, int $default, Composer $composer, int $force) {
        return PlaybackIssueCard$lambda$2(hasSignal, isOnline, onRetry, onExit, modifier, $changed, $default, $composer, $force);
    }

    /**
     * Public bridge for the button's recompose lambda, forwarding in the same way.
     */
    public static Unit updatePlayerCardButton(String text, boolean primary, ComposeModifier modifier, boolean enabled, Function0 onClick, int $changed, int $default, Composer $composer, int $force) {
        return PlayerCardButton$lambda$4(text, primary, modifier, enabled, onClick, $changed, $default, $composer, $force);
    }
}
