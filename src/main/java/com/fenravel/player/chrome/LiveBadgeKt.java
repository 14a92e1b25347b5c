/*
 * Draws live-stream markers. LiveBadge builds a pill-shaped row node through the composer holding
 * a pulsing dot and a bold label. LiveEdgeBar draws a plain full-width strip in the live color.
 * The dot's alpha comes from an infinite transition whose float state is remembered into a
 * graphics-layer updater. applyLiveDotAlpha reads such a state's current float and writes it as a
 * layer's alpha. Both composables share the restart pattern: dirty bits come from the caller's
 * changed flags, the body is skipped when nothing changed, and a registered lambda calls them
 * again with the force bit set.
 */
package com.fenravel.player.chrome;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.fenravel.player.theme.PlayerColors;

import kotlin.Unit;

import unnamed.AppText;
import unnamed.AppUtils;
import unnamed.BackgroundModifiers;
import unnamed.CollectionUtils;
import unnamed.ComposeAlignmentHolder;
import unnamed.ComposeModifier;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeFactoryHolder;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeRememberHelper;
import unnamed.CornerShapes;
import unnamed.DelayHelper;
import unnamed.GraphicsLayerUpdater;
import unnamed.LayoutModifiers;
import unnamed.LiveChannelsKt;
import unnamed.ModifierCompanion;
import unnamed.SpacedArrangement;
import unnamed.Updater;

/** "AO VIVO" badge with a pulsing dot, and a thin bar in the live color. */
public final class LiveBadgeKt {

	/**
	 * The modifier is optional: bit 0 of defaultFlags marks it as omitted. In that case the dirty
	 * bits record it as static (6), and the companion default replaces it after the skip check.
	 */
	public static final void LiveBadge(ComposeModifier modifier, Composer composer, int coalescedChangeFlags, int defaultFlags) {
		Composer restartComposer = composer.startRestartGroup(277998456);
		int i2 = defaultFlags & 1;
		int dirtyFlags;
		ComposeModifier actualModifier;
		if (i2 != 0) {
			dirtyFlags = coalescedChangeFlags | 6;
			actualModifier = modifier;
		} else if ((coalescedChangeFlags & 6) == 0) {
			actualModifier = modifier;
			dirtyFlags = (restartComposer.changed(modifier) ? 4 : 2) | coalescedChangeFlags;
		} else {
			actualModifier = modifier;
			dirtyFlags = coalescedChangeFlags;
		}
		// The body is skipped only when the modifier is unchanged and bit 0 (force) is clear; for
		// example, dirty 2 or 6 skips and 4 runs.
		if ((dirtyFlags & 3) == 2 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
		} else {
			// This bare default is also used for the dot, so the caller's modifier shapes only the
			// outer pill and never the 9dp dot.
			ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
			if (i2 != 0) {
				actualModifier = modifier2;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(277998456, dirtyFlags, -1, "com.fenravel.player.chrome.LiveBadge (LiveBadge.kt:37)");
			}
			// Dot alpha pulses between 1.0 and 0.35 forever.
			State animatednumberstate = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("liveBadge", restartComposer, 6, 0), 1.0f, 0.35f,
					LiveChannelsKt.reversing(AnimationSpecKt.tween(800, 0, EasingKt.getFastOutSlowInEasing())), "liveDotAlpha", restartComposer, 29112, 0);
			// The same 999 corner value is passed to the layer and to the border below, so the
			// outline follows the fill's outline.
			ComposeModifier composemodifier5 = AppUtils.withGraphicsLayer(actualModifier, CornerShapes.getAllCorners(999.0f));
			long backgroundColor = ColorKt.Color(2047281420);
			Shape rectangleShape = RectangleShapeKt.getRectangleShape();
			ComposeModifier composemodifier6 = BackgroundModifiers.background(composemodifier5, backgroundColor, rectangleShape);
			PlayerColors playercolors = PlayerColors.INSTANCE;
			// Padding of 11 horizontal and 6 vertical is applied after the border, so it sits
			// inside the outline.
			ComposeModifier composemodifier8 = LayoutModifiers.paddingHv(DelayHelper.border(composemodifier6, 1.0f, playercolors.getBorderStrong_0d7_KjU(),
					CornerShapes.getAllCorners(999.0f)), 11.0f, 6.0f);
			androidx.compose.ui.Alignment.Vertical centerVertically = ComposeAlignmentHolder.centerVertically;
			// Places dot and label in a row with a 7dp gap, centered vertically.
			MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(7.0f), centerVertically, restartComposer, 54);
			int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
			CompositionLocalMap compositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
			ComposeModifier composemodifier9 = AppUtils.withReplaceGroup(composemodifier8, restartComposer);
			ComposeNodeFactory composenodefactory = ComposeNodeFactoryHolder.nodeFactory;
			// A node cannot be emitted without an applier; invalidApplier fails in that case.
			if (restartComposer.getApplier() == null) {
				ComposablesKt.invalidApplier();
			}
			restartComposer.startReusableNode();
			// The node is created only during insertion; recompositions reuse the existing node.
			if (restartComposer.getInserting()) {
				restartComposer.createNode(composenodefactory);
			} else {
				restartComposer.useNode();
			}
			Composer updaterDirectcomposer = Updater.constructor_impl(restartComposer);
			Updater.set_impl_2(updaterDirectcomposer, rowMeasurePolicy, ComposeNodeFactoryHolder.setMeasurePolicy);
			Updater.set_impl_2(updaterDirectcomposer, compositionLocalMap, ComposeNodeFactoryHolder.setLocalMap);
			ComposeNodeSetter composenodesetter = ComposeNodeFactoryHolder.setKeyHash;
			// The key hash is rewritten only on insert or when the remembered value differs from
			// the current hash.
			if (updaterDirectcomposer.getInserting() || !CollectionUtils.isSameKey(updaterDirectcomposer.rememberedValue(), compositeKeyHash)) {
				ComposeRememberHelper.updateNode(compositeKeyHash, updaterDirectcomposer, compositeKeyHash, composenodesetter);
			}
			Updater.set_impl_2(updaterDirectcomposer, composemodifier9, ComposeNodeFactoryHolder.setModifier);
			ComposeModifier composemodifier10 = LayoutModifiers.size(modifier2, 9.0f);
			// The updater is remembered and keyed on the State object, not on its value. It is
			// rebuilt only on first composition (the slot is Empty) or when a different State
			// instance arrives, so animation frames do not allocate a new updater.
			boolean changed = restartComposer.changed(animatednumberstate);
			Object rememberedValue = restartComposer.rememberedValue();
			if (changed || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = new GraphicsLayerUpdater(animatednumberstate, 1);
				restartComposer.updateRememberedValue(rememberedValue);
			}
			// The dot is 9dp with a circle-shaped layer and is filled with the live color. Its
			// layer is configured by the remembered updater holding the alpha state.
			BoxKt.Box(BackgroundModifiers.background(AppUtils.withGraphicsLayer(AppUtils.graphicsLayer(composemodifier10, (GraphicsLayerUpdater) rememberedValue), RoundedCornerShapeKt.getCircleShape()),
					playercolors.getLive_0d7_KjU(), rectangleShape), restartComposer, 0);
			// 12sp bold label with 1sp letter spacing in the primary text color.
			AppText.Text("AO VIVO", null, playercolors.getTextPrimary_0d7_KjU(), TextUnitKt.getSp(12), FontWeight.Companion.getBold(), TextUnitKt.getSp(1), null, 0L, 0, false, 0, 0,
					null, null, restartComposer, 12782598, 0, 130898);
			// Closes the row after both children; they must be emitted between startReusableNode
			// and this call.
			restartComposer.endNode();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
		if (scopeUpdateScope != null) {
			ComposeModifier finalModifier = actualModifier;
			// The lambda captures the resolved modifier, so a restart passes the same modifier
			// again, with bit 0 added to the flags by liveBadgeUpdate.
			scopeUpdateScope.updateScope((updateComposer, updateFn) -> LiveBadgeKt.liveBadgeUpdate(finalModifier, coalescedChangeFlags, defaultFlags, (Composer) updateComposer, (Integer) updateFn));
		}
	}

	private static float liveDotAlphaValue(State<Float> state) {
		// The generic value is unboxed through Number; a null value here would throw.
		return ((Number) state.getValue()).floatValue();
	}

	/**
	 * Each call reads the state at that moment, so the alpha written matches the animation's
	 * current value, not one captured earlier.
	 */
	public static Unit applyLiveDotAlpha(State state, GraphicsLayerScope layerscope) {
		float alpha = liveDotAlphaValue(state);
		layerscope.setAlpha(alpha);
		return Unit.INSTANCE;
	}

	private static Unit liveBadgeUpdate(ComposeModifier modifier, int coalescedChangeFlag, int defaultFlags, Composer composer, int updateFn) {
		// ORing in bit 0 forces the restarted LiveBadge past its skip check.
		LiveBadgeKt.LiveBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(coalescedChangeFlag | 1), defaultFlags);
		return Unit.INSTANCE;
	}

	/** Full-width 4dp bar in the live color. */
	public static final void LiveEdgeBar(ComposeModifier modifier, Composer composer, int coalescedChangeFlags, int defaultFlags) {
		Composer restartComposer = composer.startRestartGroup(678151269);
		// The same omitted-modifier convention applies: bit 0 of defaultFlags selects the
		// companion default and marks the argument static.
		int i2 = defaultFlags & 1;
		int dirtyFlags;
		if (i2 != 0) {
			dirtyFlags = coalescedChangeFlags | 6;
		} else if ((coalescedChangeFlags & 6) == 0) {
			dirtyFlags = (restartComposer.changed(modifier) ? 4 : 2) | coalescedChangeFlags;
		} else {
			dirtyFlags = coalescedChangeFlags;
		}
		// The same skip rule applies: the body is skipped only when the modifier is unchanged and
		// recomposition is not forced.
		if ((dirtyFlags & 3) == 2 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
		} else {
			if (i2 != 0) {
				modifier = ModifierCompanion.INSTANCE;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(678151269, dirtyFlags, -1, "com.fenravel.player.chrome.LiveEdgeBar (LiveBadge.kt:76)");
			}
			// Fills the full width and sets a fixed 4dp height; the 2dp corners are half that
			// height.
			ComposeModifier sizedModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0f);
			sizedModifier = LayoutModifiers.height(sizedModifier, 4.0f);
			ComposeModifier composemodifier = AppUtils.withGraphicsLayer(sizedModifier, CornerShapes.getAllCorners(2.0f));
			BoxKt.Box(BackgroundModifiers.background(composemodifier, PlayerColors.INSTANCE.getLive_0d7_KjU(), RectangleShapeKt.getRectangleShape()), restartComposer, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
		if (scopeUpdateScope != null) {
			ComposeModifier finalModifier = modifier;
			scopeUpdateScope.updateScope((updateComposer, updateFn) -> LiveBadgeKt.liveEdgeBarUpdate(finalModifier, coalescedChangeFlags, defaultFlags, (Composer) updateComposer, (Integer) updateFn));
		}
	}

	private static Unit liveEdgeBarUpdate(ComposeModifier modifier, int coalescedChangeFlag, int defaultFlags, Composer composer, int updateFn) {
		// Calls LiveEdgeBar again with the force bit set, so the restarted group draws instead of
		// skipping.
		LiveBadgeKt.LiveEdgeBar(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(coalescedChangeFlag | 1), defaultFlags);
		return Unit.INSTANCE;
	}

}
