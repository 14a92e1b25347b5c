/*
 * Draws the buffering indicator. BufferingStatus builds a rounded, bordered column node by hand
 * through the composer and emits BufferingSpinner and a status text inside it; BufferingSpinner
 * can also be used on its own. Both composables follow the same restart protocol. Each opens a
 * restart group, turns the caller's changed flags into dirty bits, and skips its body when nothing
 * changed. On exit each registers a lambda that calls it again with the same arguments. The
 * optional modifier is signalled by a bit in defaultFlags, not by null.
 */
package com.fenravel.player.chrome;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.fenravel.player.theme.PlayerColors;

import kotlin.Unit;

import unnamed.AppText;
import unnamed.AppUtils;
import unnamed.BackgroundModifiers;
import unnamed.CircularIndicator;
import unnamed.CollectionUtils;
import unnamed.ComposeAlignmentHolder;
import unnamed.ComposeModifier;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeFactoryHolder;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeRememberHelper;
import unnamed.CornerShapes;
import unnamed.DelayHelper;
import unnamed.LayoutModifiers;
import unnamed.ModifierCompanion;
import unnamed.SpacedArrangement;
import unnamed.Updater;

/** Buffering / loading indicator. */
public final class BufferingStatusKt {

	/** Compact 24dp spinner in the primary text color. */
	public static final void BufferingSpinner(ComposeModifier modifier, Composer composer, int coalescedChangeFlags, int defaultFlags) {
		// The integer is this composable's group key; the trace call below uses the same key.
		Composer restartComposer = composer.startRestartGroup(-1978333409);
		// Bit 0 of defaultFlags means the caller omitted modifier. The value 6 then marks the
		// argument as static, so it never counts as changed.
		int i2 = defaultFlags & 1;
		int dirtyFlags;
		if (i2 != 0) {
			dirtyFlags = coalescedChangeFlags | 6;
		} else if ((coalescedChangeFlags & 6) == 0) {
			// The composer is asked only when the caller has not already reported the modifier's
			// state. 4 records changed and 2 records unchanged.
			dirtyFlags = (restartComposer.changed(modifier) ? 4 : 2) | coalescedChangeFlags;
		} else {
			dirtyFlags = coalescedChangeFlags;
		}
		// Skips only when the modifier bit pattern says unchanged (bit 1 set, bit 2 clear) and bit
		// 0, the force bit, is clear. For example, dirty 2 or 6 skips, while 4 or 3 runs the body.
		if ((dirtyFlags & 3) == 2 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
		} else {
			if (i2 != 0) {
				// The default is substituted only after the skip check, so a skipped call never
				// touches the modifier.
				modifier = ModifierCompanion.INSTANCE;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1978333409, dirtyFlags, -1, "com.fenravel.player.chrome.BufferingSpinner (BufferingStatus.kt:23)");
			}
			long textPrimary = PlayerColors.INSTANCE.getTextPrimary_0d7_KjU();
			// Draws a 24dp square spinner with a stroke width of 2 in the theme's primary text
			// color.
			CircularIndicator.spinner(LayoutModifiers.size(modifier, 24.0f), textPrimary, 2.0f, 0L, 0, restartComposer, 384);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
		// A null scope means nothing needs to call the group again, so no lambda is registered.
		if (scopeUpdateScope != null) {
			ComposeModifier finalModifier = modifier;
			scopeUpdateScope.updateScope((updateComposer, updateFlags) -> BufferingStatusKt.bufferingSpinnerUpdate(finalModifier, coalescedChangeFlags, defaultFlags, (Composer) updateComposer, (Integer) updateFlags));
		}
	}

	private static Unit bufferingSpinnerUpdate(ComposeModifier modifier, int coalescedChangeFlags, int defaultFlags, Composer composer, int composerFlags) {
		// ORing in bit 0 forces the restarted call past the skip check.
		BufferingSpinner(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(coalescedChangeFlags | 1), defaultFlags);
		return Unit.INSTANCE;
	}

	/** Rounded panel with the spinner and a status line that depends on whether a channel is being tuned. */
	public static final void BufferingStatus(boolean preparing, ComposeModifier modifier, Composer composer, int coalescedChangeFlags, int defaultFlags) {
		int dirtyFlags = coalescedChangeFlags;
		Composer restartComposer = composer.startRestartGroup(-1594374494);
		// The preparing flag occupies the first parameter's bits; it is compared only if the
		// caller left them unset.
		if ((coalescedChangeFlags & 6) == 0) {
			dirtyFlags = (restartComposer.changed(preparing) ? 4 : 2) | coalescedChangeFlags;
		}
		// Bit 1 (value 2) of defaultFlags marks an omitted modifier. Its dirty bits are then set
		// to 0x30 (static), mirroring the spinner's handling of parameter 0.
		int useDefaultModifier = defaultFlags & 2;
		ComposeModifier actualModifier;
		if (useDefaultModifier != 0) {
			dirtyFlags |= 0x30;
			actualModifier = modifier;
		} else if ((coalescedChangeFlags & 0x30) == 0) {
			actualModifier = modifier;
			dirtyFlags |= restartComposer.changed(modifier) ? 32 : 16;
		} else {
			actualModifier = modifier;
		}
		// Mask 0x13 keeps the force bit and the "unchanged" bit of each parameter; 18 means both
		// are unchanged. For example, 0x12 skips, while 0x14 (preparing changed) gives 16 and
		// runs.
		if ((dirtyFlags & 0x13) == 18 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
		} else {
			if (useDefaultModifier != 0) {
				actualModifier = ModifierCompanion.INSTANCE;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1594374494, dirtyFlags, -1, "com.fenravel.player.chrome.BufferingStatus (BufferingStatus.kt:32)");
			}
			// Order matters: the rounded layer comes first, then the background fill and a 1dp
			// border with the same 14dp corners. The padding of 28 horizontal and 22 vertical is
			// applied last, so it sits inside the border.
			ComposeModifier composemodifier = AppUtils.withGraphicsLayer(actualModifier, CornerShapes.getAllCorners(14.0f));
			ComposeModifier composemodifier1 = BackgroundModifiers.background(composemodifier, ColorKt.Color(3641116940L), RectangleShapeKt.getRectangleShape());
			PlayerColors colors = PlayerColors.INSTANCE;
			ComposeModifier composemodifier2 = LayoutModifiers.paddingHv(DelayHelper.border(composemodifier1, 1.0f, colors.getBorderStrong_0d7_KjU(), CornerShapes.getAllCorners(14.0f)), 28.0f, 22.0f);
			Alignment.Horizontal centerHorizontally = ComposeAlignmentHolder.centerHorizontally;
			// Stacks the children with a 13dp gap, centered horizontally.
			MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(13.0f), centerHorizontally, restartComposer, 54);
			int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
			CompositionLocalMap compositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
			ComposeModifier composemodifier3 = AppUtils.withReplaceGroup(composemodifier2, restartComposer);
			ComposeNodeFactory composenodefactory = ComposeNodeFactoryHolder.nodeFactory;
			// Emitting a node requires an applier; without one, invalidApplier fails here.
			if (restartComposer.getApplier() == null) {
				ComposablesKt.invalidApplier();
			}
			restartComposer.startReusableNode();
			// A new node is created only while inserting; on recomposition the existing node is
			// reused.
			if (restartComposer.getInserting()) {
				restartComposer.createNode(composenodefactory);
			} else {
				restartComposer.useNode();
			}
			Composer updaterComposer = Updater.constructor_impl(restartComposer);
			Updater.set_impl_2(updaterComposer, columnMeasurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
			Updater.set_impl_2(updaterComposer, compositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
			ComposeNodeSetter composenodesetter = ComposeNodeFactoryHolder.setKeyHash;
			// The key hash is written only on insert or when the remembered hash differs, so
			// unchanged recompositions skip the write.
			if (updaterComposer.getInserting() || !CollectionUtils.isSameKey(updaterComposer.rememberedValue(), compositeKeyHash)) {
				ComposeRememberHelper.updateNode(compositeKeyHash, updaterComposer, compositeKeyHash, composenodesetter);
			}
			Updater.set_impl_2(updaterComposer, composemodifier3, ComposeNodeFactoryHolder.setModifier);
			// A null modifier together with defaultFlags 1 makes the spinner use its default
			// modifier.
			BufferingSpinner(null, restartComposer, 0, 1);
			// When preparing is true, the tuning message is shown; otherwise the generic loading
			// text is shown.
			String s = preparing ? "Sintonizando canal\u2026" : "Carregando\u2026";
			AppText.Text(s, null, colors.getTextSecondary_0d7_KjU(), TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), 0L, null, 0L, 0, false, 0, 0, null, null, restartComposer, 199680, 0, 131026);
			// Closes the column; both children had to be emitted between startReusableNode and
			// this call.
			restartComposer.endNode();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
		if (scopeUpdateScope != null) {
			ComposeModifier finalModifier = actualModifier;
			scopeUpdateScope.updateScope((updateComposer, updateFlags) -> {
				BufferingStatusKt.BufferingStatus(preparing, finalModifier, (Composer) updateComposer, RecomposeScopeImplKt.updateChangedFlags(coalescedChangeFlags | 1), defaultFlags);
				return Unit.INSTANCE;
			});
		}
	}

}
