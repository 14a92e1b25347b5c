/*
 * Path command for a straight line to the point (x, y). It passes 3 to PathNode and is compared by
 * value.
 */
package unnamed;

public final class LineTo extends PathNode {
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineTo)) {
            return false;
        }
        LineTo lineTo = (LineTo) obj;
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode, so equal nodes always hash alike.
        if (Float.compare(this.x, lineTo.x) == 0 && Float.compare(this.y, lineTo.y) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendClosing(new StringBuilder("LineTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
