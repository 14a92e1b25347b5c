/*
 * A text foreground style backed by a single packed color long and no brush. Alpha, equality and
 * the string form all come from ColorOps.
 */
package unnamed;

public final class ColorStyle implements TextStyle {
    public final long value;

    public ColorStyle(long v) {
        value = v;
        // The value 16 is rejected: the error is logged, and `throw null` raises
        // NullPointerException.
        if (v == 16) {
            Logger2.error("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
            throw null;
        }
    }

    @Override
    public float getAlpha() {
        return ColorOps.alpha(value);
    }

    @Override
    public ResultUtils getBrush() {
        return null;
    }

    @Override
    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares the colors through ColorOps.sameColor rather than by plain long
        // equality.
        if (this == other) return true;
        if (!(other instanceof ColorStyle)) return false;
        ColorStyle that = (ColorStyle) other;
        return ColorOps.sameColor(value, that.value);
    }

    @Override
    public int hashCode() {
        int stability = ColorOps.stability;
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "ColorStyle(value=" + ColorOps.describe(value) + ")";
    }
}
