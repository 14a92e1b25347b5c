/*
 * Draws the player's overlay chrome. Three shades each paint a Box with a gradient brush, and
 * AnimatedPlayerChrome passes a visible flag and caller content to a.b with 180 ms fade specs.
 * Every composable opens a restart group and folds parameter change bits into a dirty word. It
 * skips its body when nothing changed and the composer is skipping, and otherwise emits its
 * content. After the group ends it registers an update object so it can be rerun. All three shades
 * fall back to BackAction.INSTANCE as the modifier when bit 0 of i2 is set, and all share
 * ShadeUpdate.
 */
package com.fenravel.player.chrome;

import androidx.compose.animation.a;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.AnimatedChromeUpdate;
import unnamed.AppUtils;
import unnamed.BackAction;
import unnamed.BoxMeasurePolicy;
import unnamed.CategoryChip;
import unnamed.ColorOps;
import unnamed.ComposableWrapper;
import unnamed.ContinuationOwner;
import unnamed.Function2;
import unnamed.KeyEvents;
import unnamed.Modifier;
import unnamed.ShadeUpdate;
import unnamed.TransitionFactory;
import unnamed.Unit;
import unnamed.VisibilityScope;

public final class PlayerShadeKt {

	/**
	 * Only two slots are used: visible at mask 6, and content at 0x30, which is compared by
	 * instance.
	 */
	public static final void AnimatedPlayerChrome(boolean visible, Function2 content, Composer composer, int i) {
		content.getClass();
		Composer composerStartRestartGroup = composer.startRestartGroup(-6798504);
		int i2;
		if ((i & 6) == 0) {
			i2 = (composerStartRestartGroup.changed(visible) ? 4 : 2) | i;
		} else {
			i2 = i;
		}
		if ((i & 0x30) == 0) {
			i2 |= composerStartRestartGroup.changedInstance(content) ? 32 : 16;
		}
		// 0x13 covers bit 0 and the low bit of both slots; 18 means both inputs are unchanged and
		// the call is not forced.
		if ((i2 & 0x13) == 18 && composerStartRestartGroup.getSkipping()) {
			composerStartRestartGroup.skipToGroupEnd();
		} else {
			// The call below forwards only visible's slot (i2 & 0xe) and wraps content in a
			// ComposableWrapper remembered under its own key.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-6798504, i2, -1, "com.fenravel.player.chrome.AnimatedPlayerChrome (PlayerShade.kt:75)");
			}
			// Fades the chrome in and out over 180 ms.
			a.b(visible, null, TransitionFactory.enterTransition(AppUtils.createFadeSpec(180, null, 6), 2), TransitionFactory.exitTransition(AppUtils.createFadeSpec(180, null, 6), 2), null,
					ComposableLambdaKt.rememberComposableLambda(1495118208, true, new ComposableWrapper(content, 3), composerStartRestartGroup, 54),
					composerStartRestartGroup, i2 & 0xe | 0x30d80, 18);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
		if (scopeEndRestartGroup != null) {
			// Stores the caller's original i, not i2, so a rerun recomputes the change bits.
			scopeEndRestartGroup.updateScope(new AnimatedChromeUpdate(visible, content, i));
		}
	}

	/**
	 * Null-checks the visibility scope but otherwise ignores it. Content is called with changed
	 * flags 0, so it makes its own change checks.
	 */
	private static final Unit AnimatedPlayerChrome$lambda$3(Function2 content, VisibilityScope visibilityScope, Composer composer, int i) {
		visibilityScope.getClass();
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1495118208, i, -1, "com.fenravel.player.chrome.AnimatedPlayerChrome.<anonymous> (PlayerShade.kt:81)");
		}
		content.invoke(composer, 0);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		return Unit.INSTANCE;
	}

	private static final Unit AnimatedPlayerChrome$lambda$4(boolean visible, Function2 content, int i, Composer composer, int i4) {
		// i | 1 sets the forced bit so the rerun always recomposes; i4 is not read.
		AnimatedPlayerChrome(visible, content, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}

	/**
	 * When bit 0 of i2 is set, the modifier slot is marked 6 so it reads as unchanged, and
	 * BackAction.INSTANCE is used in its place.
	 */
	public static final void PlayerBottomShade(Modifier modifier, Composer composer, int i, int i2) {
		Composer composerStartRestartGroup = composer.startRestartGroup(1330928985);
		int useDefault = i2 & 1;
		int dirty;
		if (useDefault != 0) {
			dirty = i | 6;
		} else if ((i & 6) == 0) {
			dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		// (dirty & 3) == 2 means the modifier is unchanged and the call is not forced.
		if ((dirty & 3) == 2 && composerStartRestartGroup.getSkipping()) {
			composerStartRestartGroup.skipToGroupEnd();
		} else {
			// The default is assigned only after the skip test, so a skipped call never touches
			// modifier.
			if (useDefault != 0) {
				modifier = BackAction.INSTANCE;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1330928985, dirty, -1, "com.fenravel.player.chrome.PlayerBottomShade (PlayerShade.kt:57)");
			}
			// The modifier goes through a.g with 1.0f and then a.e with 0.38f before it is
			// painted.
			Modifier modifierE = androidx.compose.foundation.layout.a.e(androidx.compose.foundation.layout.a.g(modifier, 1.0f), 0.38f);
			// Two stops: ColorOps.DEFAULT at offset 0 and a KeyEvents colour at offset 1.
			// PlayerTopShade uses the reverse order with a different colour value.
			BoxMeasurePolicy.Box(androidx.compose.foundation.a.a(modifierE, ContinuationOwner.gradientBrush(new CategoryChip[]{new CategoryChip(Float.valueOf(0.0f), new ColorOps(ColorOps.DEFAULT)), new CategoryChip(Float.valueOf(1.0f), new ColorOps(KeyEvents.toColorLong(3942645760L)))}), null, 6), composerStartRestartGroup, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
		if (scopeEndRestartGroup != null) {
			// The third argument (6 here, 4 in PlayerShade, 5 in PlayerTopShade) is the only value
			// that differs between the three ShadeUpdate constructions.
			scopeEndRestartGroup.updateScope(new ShadeUpdate(i, i2, 6, modifier));
		}
	}

	/**
	 * Reruns PlayerBottomShade with the forced bit set; i3 is not read.
	 */
	private static final Unit PlayerBottomShade$lambda$2(Modifier modifier, int i, int i2, Composer composer, int i3) {
		PlayerBottomShade(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
		return Unit.INSTANCE;
	}

	public static final void PlayerShade(Modifier modifier, Composer composer, int i, int i2) {
		Composer composerStartRestartGroup = composer.startRestartGroup(1794372558);
		int useDefault = i2 & 1;
		int dirty;
		if (useDefault != 0) {
			dirty = i | 6;
		} else if ((i & 6) == 0) {
			dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		if ((dirty & 3) == 2 && composerStartRestartGroup.getSkipping()) {
			composerStartRestartGroup.skipToGroupEnd();
		} else {
			if (useDefault != 0) {
				modifier = BackAction.INSTANCE;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1794372558, dirty, -1, "com.fenravel.player.chrome.PlayerShade (PlayerShade.kt:23)");
			}
			// No fractional value is applied here; a.c is appended to the caller's modifier
			// instead.
			Modifier modifierG = modifier.then(androidx.compose.foundation.layout.a.c);
			// Four stops: a colour at 0, ColorOps.DEFAULT at both 0.26 and 0.62, and a second
			// colour at 1. Because both middle stops are DEFAULT, the 0.36-wide band between them
			// has no gradient. The colour at 1 is the same value PlayerTopShade puts at 0.
			BoxMeasurePolicy.Box(androidx.compose.foundation.a.a(modifierG, ContinuationOwner.gradientBrush(new CategoryChip[]{new CategoryChip(Float.valueOf(0.0f), new ColorOps(KeyEvents.toColorLong(3422552064L))), new CategoryChip(Float.valueOf(0.26f), new ColorOps(ColorOps.DEFAULT)), new CategoryChip(Float.valueOf(0.62f), new ColorOps(ColorOps.DEFAULT)), new CategoryChip(Float.valueOf(1.0f), new ColorOps(KeyEvents.toColorLong(3858759680L)))}), null, 6), composerStartRestartGroup, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
		if (scopeEndRestartGroup != null) {
			scopeEndRestartGroup.updateScope(new ShadeUpdate(i, i2, 4, modifier));
		}
	}

	/**
	 * Reruns PlayerShade with the forced bit set; i3 is not read.
	 */
	private static final Unit PlayerShade$lambda$0(Modifier modifier, int i, int i2, Composer composer, int i3) {
		PlayerShade(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
		return Unit.INSTANCE;
	}

	public static final void PlayerTopShade(Modifier modifier, Composer composer, int i, int i2) {
		Composer composerStartRestartGroup = composer.startRestartGroup(-1649134331);
		int useDefault = i2 & 1;
		int dirty;
		if (useDefault != 0) {
			dirty = i | 6;
		} else if ((i & 6) == 0) {
			dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		if ((dirty & 3) == 2 && composerStartRestartGroup.getSkipping()) {
			composerStartRestartGroup.skipToGroupEnd();
		} else {
			if (useDefault != 0) {
				modifier = BackAction.INSTANCE;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1649134331, dirty, -1, "com.fenravel.player.chrome.PlayerTopShade (PlayerShade.kt:42)");
			}
			// Same modifier chain as PlayerBottomShade, but with 0.36f in place of 0.38f.
			Modifier modifierE = androidx.compose.foundation.layout.a.e(androidx.compose.foundation.layout.a.g(modifier, 1.0f), 0.36f);
			// A KeyEvents colour at 0 fades to ColorOps.DEFAULT at 1.
			BoxMeasurePolicy.Box(androidx.compose.foundation.a.a(modifierE, ContinuationOwner.gradientBrush(new CategoryChip[]{new CategoryChip(Float.valueOf(0.0f), new ColorOps(KeyEvents.toColorLong(3858759680L))), new CategoryChip(Float.valueOf(1.0f), new ColorOps(ColorOps.DEFAULT))}), null, 6), composerStartRestartGroup, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
		if (scopeEndRestartGroup != null) {
			scopeEndRestartGroup.updateScope(new ShadeUpdate(i, i2, 5, modifier));
		}
	}

	/**
	 * Reruns PlayerTopShade with the forced bit set; i3 is not read.
	 */
	private static final Unit PlayerTopShade$lambda$1(Modifier modifier, int i, int i2, Composer composer, int i3) {
		PlayerTopShade(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
		return Unit.INSTANCE;
	}

	/**
	 * Forwards unchanged to the private content lambda of AnimatedPlayerChrome.
	 */
	public static Unit animatedChromeContent(Function2 content, VisibilityScope visibilityScope, Composer composer, int i) {
		return AnimatedPlayerChrome$lambda$3(content, visibilityScope, composer, i);
	}

	/**
	 * Forwards unchanged to the private restart lambda of AnimatedPlayerChrome.
	 */
	public static Unit restartAnimatedPlayerChrome(boolean visible, Function2 content, int i, Composer composer, int i4) {
		return AnimatedPlayerChrome$lambda$4(visible, content, i, composer, i4);
	}

	/**
	 * Forwards unchanged to PlayerBottomShade's restart lambda.
	 */
	public static Unit restartPlayerBottomShade(Modifier modifier, int i, int i2, Composer composer, int i3) {
		return PlayerBottomShade$lambda$2(modifier, i, i2, composer, i3);
	}

	/**
	 * Forwards unchanged to PlayerTopShade's restart lambda.
	 */
	public static Unit restartPlayerTopShade(Modifier modifier, int i, int i2, Composer composer, int i3) {
		return PlayerTopShade$lambda$1(modifier, i, i2, composer, i3);
	}

	/**
	 * Forwards unchanged to PlayerShade's restart lambda.
	 */
	public static Unit restartPlayerShade(Modifier modifier, int i, int i2, Composer composer, int i3) {
		return PlayerShade$lambda$0(modifier, i, i2, composer, i3);
	}
}
