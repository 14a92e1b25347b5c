/*
 * Supplies a ripple indication for Compose whose colour comes from the captured state, falling
 * back to a default when that colour is unspecified. rememberUpdatedInstance opens nested replace
 * groups that must close in reverse order, keeps colour and alpha in updated states, and remembers
 * one RippleInstance per interaction source, indication and container, then starts an effect tied
 * to that instance. equals and hashCode depend only on the colour state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class RippleIndication implements IndicationProvider {
    public final State color;

    public RippleIndication(State state) {
        this.color = state;
    }

    @Override
    public final IndicationHandle rememberUpdatedInstance(SuspendableCallback interactionSource, Composer composer) {
        composer.startReplaceGroup(988743187);

        // Trace events run only while a trace is active, each paired with its end call below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(988743187, 0, -1, "androidx.compose.material.ripple.Ripple.rememberUpdatedInstance (Ripple.kt:196)");
        }

        // The theme is read from a composition local; the getClass calls fail at once if it is
        // null.
        RippleThemeDefaults theme = (RippleThemeDefaults) composer.consume(RippleThemeValues.localTheme);
        State state = this.color;
        long colorValue;

        // 16L is the packed value of an unspecified colour
        if (((ColorValue) state.getValue()).value != 16L) {
            // Each branch opens its own group key, so Compose can tell which path ran in the
            // previous composition.
            composer.startReplaceGroup(-303571590);
            composer.endReplaceGroup();
            colorValue = ((ColorValue) state.getValue()).value;
        } else {
            composer.startReplaceGroup(-303521246);
            theme.getClass();
            composer.startReplaceGroup(2042140174);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2042140174, 0, -1, "androidx.compose.material.ripple.DebugRippleTheme.defaultColor (RippleTheme.kt:239)");
            }

            long color = ColorValue.defaultValue;
            KeyEvents.luminance(color);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            composer.endReplaceGroup();
            composer.endReplaceGroup();
            colorValue = color;
        }

        // Wrapping the colour in an updated state lets a remembered instance see new colours
        // without being rebuilt.
        State colorState = SnapshotStateKt.rememberUpdatedState(new ColorValue(colorValue), composer, 0);

        theme.getClass();

        composer.startReplaceGroup(-1629816343);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1629816343, 0, -1, "androidx.compose.material.ripple.DebugRippleTheme.rippleAlpha (RippleTheme.kt:243)");
        }

        // The bright alpha set is chosen when the default colour's luminance exceeds 0.5, the dark
        // one otherwise.
        AlphaSet alpha = KeyEvents.luminance(ColorValue.defaultValue) > 0.5 ? RippleThemeValues.brightAlpha : RippleThemeValues.darkAlpha;

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();

        State alphaState = SnapshotStateKt.rememberUpdatedState(alpha, composer, 0);

        composer.startReplaceGroup(331259447);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(331259447, 0, -1, "androidx.compose.material.ripple.PlatformRipple.rememberUpdatedRippleInstance (Ripple.android.kt:92)");
        }

        View hostView = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        // The nearest ViewGroup found from the host view is handed to the instance as its
        // container.
        ViewGroup rippleContainer = RippleViews.findNearestViewGroup(hostView);

        // The non-short-circuit | calls changed on all three, so each slot is updated on every
        // composition; the instance is rebuilt when any differs or nothing was remembered yet.
        boolean hasChanged = composer.changed(interactionSource) | composer.changed(this) | composer.changed(rippleContainer);
        Object blinkTg = composer.rememberedValue();

        if (hasChanged || blinkTg == Composer.Companion.getEmpty()) {
            blinkTg = new RippleInstance(colorState, alphaState, rippleContainer);
            composer.updateRememberedValue(blinkTg);
        }

        RippleInstance blinkingTg = (RippleInstance) blinkTg;

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();

        // The effect block is remembered the same way and rebuilt when the source or the instance
        // changes.
        boolean shouldReset = composer.changed(interactionSource) | composer.changedInstance(blinkingTg);
        Object resetEffect = composer.rememberedValue();

        if (shouldReset || resetEffect == Composer.Companion.getEmpty()) {
            resetEffect = new DownloadAction(interactionSource, blinkingTg, null, 15);
            composer.updateRememberedValue(resetEffect);
        }

        // LaunchedEffect restarts its block when either key changes, cancelling the previous run.
        EffectsKt.LaunchedEffect(blinkingTg, interactionSource, (PairCallback) resetEffect, composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return blinkingTg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RippleIndication)) return false;

        RippleIndication other = (RippleIndication) obj;

        // The radius check compares two equal constants, so only the colour state decides
        // equality.
        return DpMath.dpEquals(20.0f, 20.0f) && ObjectChecks.areEqual(this.color, other.color);
    }

    @Override
    public final int hashCode() {
        int bounded = Boolean.hashCode(false);
        // Mixes the fixed flag and radius into a hash and adds the colour's, which keeps it
        // consistent with equals.
        int radiusHash = ComposeRememberHelper.mixHash(20.0f, bounded * 31, 31);
        return this.color.hashCode() + radiusHash;
    }
}
