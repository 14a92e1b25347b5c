package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * The app's TV motion (TvMotion.kt): two cubic-bezier easings, a duration that is zero when
 * animations are off (the nav rail's motionDuration) and the 160 ms focus tween. The compiled form
 * gave each easing three control values; the fourth, the same 1 for both, was folded away.
 */
public abstract class MotionTokens {
    public static final CubicBezierEasing quickSpringSpec = new CubicBezierEasing(0.16f, 1.0f, 0.3f, 1.0f);
    public static final CubicBezierEasing smoothSpringSpec = new CubicBezierEasing(0.25f, 0.8f, 0.3f, 1.0f);

    /**
     * This reads a composition local, so it must be called during composition. The duration comes
     * back unchanged unless animations are off.
     */
    public static int reducedDuration(int durationMillis, Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(612229127, $changed, -1, "com.fenravel.tv.ui.theme.Motion.duration (TvMotion.kt:36)");
        }
        // With animations disabled the duration collapses to zero.
        if (!((Boolean) composer.consume(AnimatorScaleUtils.LocalAnimatorEnabled)).booleanValue()) {
            durationMillis = 0;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return durationMillis;
    }

    public static TweenSpec focusSpec(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1516932534, 6, -1, "com.fenravel.tv.ui.theme.Motion.focusSpec (TvMotion.kt:43)");
        }
        // This nested trace section must close before the outer one. Keep the start and end calls
        // balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1989536279, 54, -1, "com.fenravel.tv.ui.theme.Motion.floatSpec (TvMotion.kt:40)");
        }
        // The focus animation lasts 160 ms, or 0 when animations are disabled, and uses
        // smoothSpringSpec.
        TweenSpec spec = AnimationSpecKt.tween(reducedDuration(160, composer, 54), 0, smoothSpringSpec);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return spec;
    }
}
