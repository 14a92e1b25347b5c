/*
 * Holds an animation's fixed duration and optional interpolator together with a mutable progress
 * fraction, which setFraction updates and getInterpolatedFraction maps through the interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class FractionAnimator {
    public final long duration;
    public final Interpolator interpolator;
    public float fraction;

    public FractionAnimator(Interpolator interpolator, long duration) {
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * With a null interpolator the raw fraction is returned unchanged, so 0.25 stays 0.25.
     */
    public float getInterpolatedFraction() {
        float fraction = this.fraction;
        TimeInterpolator interpolator = this.interpolator;
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
