/*
 * Draws a round button with an icon. PlayerRoundButton uses its two flags to pick sizes, then
 * passes onClick, a size-scaled modifier and zIsPrimary to ScopeProvider.Surface. It also passes a
 * remembered content lambda, which draws the icon through roundButtonContent. Compose changed-flag
 * bits decide whether the body is skipped. After the group ends, a RoundButtonUpdate holding every
 * argument and both flag words is registered so the call can be rerun.
 */
package com.fenravel.player.chrome;

import androidx.compose.foundation.layout.a;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenravel.player.theme.PlayerColors;

import unnamed.BackAction;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.IconsKt;
import unnamed.ImageVector;
import unnamed.RoundButtonUpdate;
import unnamed.ScopeProvider;
import unnamed.Unit;

public final class PlayerRoundButtonKt {

	/**
	 * Null-checks icon, contentDescription and onClick with getClass. Bit 2 of i2 marks zIsPrimary
	 * as defaulted (then true), and bit 3 marks zIsEnable as defaulted (then false).
	 */
	public static final void PlayerRoundButton(ImageVector icon, String contentDescription, boolean zIsPrimary, boolean zIsEnable, Function0 onClick, Composer composer, int i, int i2) {
		icon.getClass();
		contentDescription.getClass();
		onClick.getClass();
		Composer composerStartRestartGroup = composer.startRestartGroup(-1819559564);
		// Changed-flags of the parameters; when nothing changed the group can be skipped.
		int dirty;
		// Each parameter owns a slot in i: icon at mask 6, contentDescription 0x30, zIsPrimary
		// 0x180, zIsEnable 0xc00, onClick 0x6000. A slot the caller already filled is kept;
		// otherwise the composer is asked, and 4 (changed) or 2 (same) is shifted into place.
		if ((i & 6) == 0) {
			dirty = (composerStartRestartGroup.changed(icon) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		if ((i & 0x30) == 0) {
			dirty |= composerStartRestartGroup.changed(contentDescription) ? 32 : 16;
		}
		int i3 = i2 & 4;
		if (i3 != 0) {
			// A defaulted argument gets both low bits of its slot set, so it passes the skip test
			// below like an unchanged one.
			dirty |= 0x180;
		} else if ((i & 0x180) == 0) {
			dirty |= composerStartRestartGroup.changed(zIsPrimary) ? 256 : 128;
		}
		int i4 = i2 & 8;
		if (i4 != 0) {
			dirty |= 0xc00;
		} else if ((i & 0xc00) == 0) {
			dirty |= composerStartRestartGroup.changed(zIsEnable) ? 2048 : 1024;
		}
		if ((i & 0x6000) == 0) {
			dirty |= composerStartRestartGroup.changedInstance(onClick) ? 16384 : 8192;
		}
		// 9362 is 0x2492: the low bit of every slot is set and bit 0 (forced) is clear, so each
		// argument reads as unchanged. Only then, and only while the composer is skipping, is the
		// body skipped.
		if ((dirty & 0x2493) == 9362 && composerStartRestartGroup.getSkipping()) {
			composerStartRestartGroup.skipToGroupEnd();
		} else {
			// Defaults are filled in only after the skip test.
			if (i3 != 0) {
				zIsPrimary = true;
			}
			if (i4 != 0) {
				zIsEnable = false;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1819559564, dirty, -1, "com.fenravel.player.chrome.PlayerRoundButton (PlayerRoundButton.kt:18)");
			}
			// Example: zIsEnable true gives 72 for the button and 58 for the icon; false gives 58
			// and 44.
			float buttonSize = zIsEnable ? 72.0f : 58.0f;
			// Final copies let the content lambda capture the values after defaults were applied.
			final boolean isPrimary = zIsPrimary;
			final boolean isEnable = zIsEnable;
			// The forwarded flags shift onClick's slot right by 12 into slot 0 and keep
			// zIsPrimary's slot at mask 0x380, matching their positions in this call.
			ScopeProvider.Surface(onClick, a.u(BackAction.INSTANCE, buttonSize), zIsPrimary, null,
					ComposableLambdaKt.rememberComposableLambda(-527272393, true,
					(Function2) (composer2, changed) -> roundButtonContent(isPrimary, isEnable, icon, contentDescription, (Composer) composer2, (Integer) changed),
					composerStartRestartGroup, 54), composerStartRestartGroup, dirty >> 12 & 0xe | 0x30000 | dirty & 0x380);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		ScopeUpdateScope scopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
		if (scopeEndRestartGroup != null) {
			// The caller's original i and i2 are stored, so a rerun applies the defaults the same
			// way.
			scopeEndRestartGroup.updateScope(new RoundButtonUpdate(icon, contentDescription, zIsPrimary, zIsEnable, onClick, i, i2));
		}
	}

	private static final Unit PlayerRoundButton$lambda$0(boolean isPrimary, boolean isEnable, ImageVector icon, String contentDescription, Composer composer, int i) {
		// (i & 3) == 2 means the lambda's inputs are reported unchanged and not forced.
		if ((i & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-527272393, i, -1, "com.fenravel.player.chrome.PlayerRoundButton.<anonymous> (PlayerRoundButton.kt:20)");
			}
			// Primary buttons tint the icon with the PlayerColors text-primary colour; all others
			// use text-tertiary.
			long jTextPrimary_0d7_KjU = isPrimary ? PlayerColors.INSTANCE.getTextPrimary_0d7_KjU() : PlayerColors.INSTANCE.getTextTertiary_0d7_KjU();
			float iconSize = isEnable ? 58.0f : 44.0f;
			IconsKt.Icon(icon, contentDescription, a.u(BackAction.INSTANCE, iconSize), jTextPrimary_0d7_KjU, composer, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		return Unit.INSTANCE;
	}

	private static final Unit PlayerRoundButton$lambda$1(ImageVector icon, String contentDescription, boolean zIsPrimary, boolean zIsEnable, Function0 onClick, int i, int i2, Composer composer, int i5) {
		// OR-ing 1 into i sets the forced bit so the rerun does not skip; i5 is not read.
		PlayerRoundButton(icon, contentDescription, zIsPrimary, zIsEnable, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
		return Unit.INSTANCE;
	}

	/**
	 * Forwards every argument unchanged to the private content lambda.
	 */
	public static Unit roundButtonContent(boolean isPrimary, boolean isEnable, ImageVector icon, String contentDescription, Composer composer, int i) {
		return PlayerRoundButton$lambda$0(isPrimary, isEnable, icon, contentDescription, composer, i);
	}

	/**
	 * Forwards every argument unchanged to the private restart lambda.
	 */
	public static Unit restartPlayerRoundButton(ImageVector icon, String contentDescription, boolean zIsPrimary, boolean zIsEnable, Function0 onClick, int i, int i2, Composer composer, int i5) {
		return PlayerRoundButton$lambda$1(icon, contentDescription, zIsPrimary, zIsEnable, onClick, i, i2, composer, i5);
	}
}
