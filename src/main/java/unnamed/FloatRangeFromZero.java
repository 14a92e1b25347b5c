/*
 * Closed float range from 0 up to upperBound. The range is empty when upperBound is negative or
 * NaN, since !(0 <= NaN) is true.
 */
package unnamed;

public final class FloatRangeFromZero {
    public final float upperBound;

    public FloatRangeFromZero(float f) {
        this.upperBound = f;
    }

    public static boolean lessOrEqual(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    public final boolean isEmpty() {
        return !(0.0f <= this.upperBound);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRangeFromZero) {
            // All empty ranges are equal whatever their bound, so -1 and NaN compare equal.
            if (!isEmpty() || !((FloatRangeFromZero) obj).isEmpty()) {
                FloatRangeFromZero floatRangeFromZero = (FloatRangeFromZero) obj;
                if (this.upperBound != floatRangeFromZero.upperBound) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, keeping hashCode consistent with equals.
        if (isEmpty()) {
            return -1;
        }
        int iHashCode = Float.hashCode(0.0f) * 31;
        float f = this.upperBound;
        return Float.hashCode(f) + iHashCode;
    }

    @Override
    public final String toString() {
        return "0.0.." + this.upperBound;
    }
}
