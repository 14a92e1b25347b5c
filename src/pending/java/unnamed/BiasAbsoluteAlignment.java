/*
 * Aligns a packed size inside a packed space. x follows a horizontal bias from -1 (left edge) to 1
 * (right edge) whatever the layout direction, and y stays at the top. The inputs carry width in
 * the high 32 bits and height in the low 32 bits.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements Alignment {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // available holds space minus size on each axis. With a 100-wide space and 40-wide content
        // it is 60, so bias 0 gives round(1 × 30) = 30, bias -1 gives 0 and bias 1 gives 60.
        long available = DelayHelper.packIntSize(((int) (space >> 32)) - ((int) (size >> 32)), ((int) (space & 4294967295L)) - ((int) (size & 4294967295L)));
        float f = 1;
        // the vertical bias is fixed at -1, so the vertical offset is always 0
        return ListFactory.packIntOffset(Math.round((f + this.horizontalBias) * (((int) (available >> 32)) / 2.0f)), Math.round(((int) (available & 4294967295L)) / 2.0f * (f + (-1.0f))));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which stays
        // consistent with Float.hashCode.
        return (obj instanceof BiasAbsoluteAlignment) && Float.compare(this.horizontalBias, ((BiasAbsoluteAlignment) obj).horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + Float.hashCode(this.horizontalBias) * 31;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
