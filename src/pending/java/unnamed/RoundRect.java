/*
 * Holds an immutable rounded rectangle: four float edges plus, for each corner, a long from which
 * CornerRadii reads an x and a y radius. Equality, hashing and printing all go through these eight
 * values, with corners compared by CornerRadii.isEqual.
 */
package unnamed;

public final class RoundRect {
    public final long bottomLeft;
    public final long bottomRight;
    public final float bottom;
    public final float left;
    public final long topLeft;
    public final long topRight;
    public final float right;
    public final float top;

    /**
     * Edges are stored as given, with no check that left <= right or top <= bottom.
     */
    public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    static {
        long zero = CornerRadii.Zero;
        UiHelpers.packFloats(CornerRadii.xOf(zero), CornerRadii.yOf(zero));
    }

    /**
     * Height and width are plain differences, so they come out negative when an edge pair is given
     * reversed.
     */
    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Float.compare treats NaN as equal to NaN but 0.0 and -0.0 as different, unlike ==.
        if (Float.compare(this.left, roundRect.left) != 0 || Float.compare(this.top, roundRect.top) != 0 || Float.compare(this.right, roundRect.right) != 0 || Float.compare(this.bottom, roundRect.bottom) != 0 || !CornerRadii.isEqual(this.topLeft, roundRect.topLeft) || !CornerRadii.isEqual(this.topRight, roundRect.topRight) || !CornerRadii.isEqual(this.bottomRight, roundRect.bottomRight) || !CornerRadii.isEqual(this.bottomLeft, roundRect.bottomLeft)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds left, top, right, bottom, topLeft, topRight and bottomRight in that order with
        // multiplier 31, then adds the hash of bottomLeft.
        int hash = ComposeNodeUpdater.hashFloat(this.bottom, ComposeNodeUpdater.hashFloat(this.right, ComposeNodeUpdater.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31), 31);
        int stability = CornerRadii.stability;
        return Long.hashCode(this.bottomLeft) + LongHashing.hashLong(LongHashing.hashLong(LongHashing.hashLong(hash, 31, this.topLeft), 31, this.topRight), 31, this.bottomRight);
    }

    public final String toString() {
        String rect = UiHelpers.format(this.left) + ", " + UiHelpers.format(this.top) + ", " + UiHelpers.format(this.right) + ", " + UiHelpers.format(this.bottom);
        long topLeft = this.topLeft;
        long topRight = this.topRight;
        boolean topEqual = CornerRadii.isEqual(topLeft, topRight);
        long bottomLeft = this.bottomLeft;
        // When all four corners are equal, a corner whose x and y are the same, such as 8 and 8,
        // prints once as radius. Unequal x and y print separately as x and y.
        if (topEqual && CornerRadii.isEqual(topRight, this.bottomRight) && CornerRadii.isEqual(this.bottomRight, bottomLeft)) {
            if (CornerRadii.xOf(topLeft) == CornerRadii.yOf(topLeft)) {
                return "RoundRect(rect=" + rect + ", radius=" + UiHelpers.format(CornerRadii.xOf(topLeft)) + ')';
            }
            return "RoundRect(rect=" + rect + ", x=" + UiHelpers.format(CornerRadii.xOf(topLeft)) + ", y=" + UiHelpers.format(CornerRadii.yOf(topLeft)) + ')';
        }
        // If any corner differs from the others, each corner is printed separately through
        // CornerRadii.describe.
        return "RoundRect(rect=" + rect + ", topLeft=" + CornerRadii.describe(topLeft) + ", topRight=" + CornerRadii.describe(topRight) + ", bottomRight=" + CornerRadii.describe(this.bottomRight) + ", bottomLeft=" + CornerRadii.describe(bottomLeft) + ')';
    }
}
