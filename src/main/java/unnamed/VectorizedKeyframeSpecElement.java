/*
 * Value pair of an animation vector and its easing, with equality over both fields. The arc mode
 * that toString prints is fixed at 0 and plays no part in equality.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;

public final class VectorizedKeyframeSpecElement {
    public final AnimationVector vectorValue;
    public final Easing easing;

    public VectorizedKeyframeSpecElement(AnimationVector vector, Easing easing) {
        this.vectorValue = vector;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorizedKeyframeSpecElement)) {
            return false;
        }
        VectorizedKeyframeSpecElement vectorizedKeyframeSpecElement = (VectorizedKeyframeSpecElement) obj;
        if (CollectionUtils.areEqual(this.vectorValue, vectorizedKeyframeSpecElement.vectorValue) && CollectionUtils.areEqual(this.easing, vectorizedKeyframeSpecElement.easing)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds vector, then easing, with 31 and adds Integer.hashCode(0), which is 0, as a
        // constant term. A null field throws NullPointerException.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
