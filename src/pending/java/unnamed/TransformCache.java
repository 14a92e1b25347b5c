/*
 * Caches a transform matrix's values and its inverse as float arrays, recomputing them only after
 * invalidate. getTransform lets matrixUpdater write into a reusable Matrix for the target,
 * converts it only when it differs from the last one, and swaps the two Matrix objects. getInverse
 * builds on getTransform and returns null while the matrix cannot be inverted.
 */
package unnamed;

import android.graphics.Matrix;

public final class TransformCache {
    public final Function2 matrixUpdater;
    public Matrix lastTransform;
    public Matrix transform;
    public float[] inverseValues;
    public float[] transformValues;
    public boolean matrixDirty = true;
    public boolean inverseDirty = true;
    public boolean inverseValid = true;

    public TransformCache(Function2 matrixUpdater) {
        this.matrixUpdater = matrixUpdater;
    }

    public final float[] getInverse(Object target) {
        float[] inverse = inverseValues;
        if (inverse == null) {
            inverse = MatrixUtils.newFloatArray();
            inverseValues = inverse;
        }

        // The inverse flag is cleared even when inversion fails, so a failed result stays cached
        // as null until invalidate.
        if (inverseDirty) {
            inverseValid = KeyEvents.invert(getTransform(target), inverse);
            inverseDirty = false;
        }
        if (inverseValid) {
            return inverse;
        }
        return null;
    }

    public final float[] getTransform(Object target) {
        float[] result = transformValues;
        if (result == null) {
            result = MatrixUtils.newFloatArray();
            transformValues = result;
        }

        if (matrixDirty) {
            Matrix transform = this.transform;
            if (transform == null) {
                transform = new Matrix();
                this.transform = transform;
            }
            this.matrixUpdater.invoke(target, transform);
            if (lastTransform == null || !transform.equals(lastTransform)) {
                MatrixConversions.toValues(transform, result);
                // Swapping hands the old matrix back for reuse; on the first change lastTransform
                // is null, so a new Matrix is allocated next time.
                this.transform = lastTransform;
                lastTransform = transform;
            }
            matrixDirty = false;
        }
        return result;
    }

    public final void invalidate() {
        inverseDirty = true;
        matrixDirty = true;
    }
}
