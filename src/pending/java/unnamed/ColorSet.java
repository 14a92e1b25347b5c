/*
 * Value holding four packed color longs: container and content, in enabled and disabled form.
 * Equality and hashing cover all four.
 */
package unnamed;

public final class ColorSet {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public ColorSet(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    /**
     * Returns true for the same instance and false for null or another type, then compares each
     * color through ColorValue.equalsValue.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof ColorSet)) return false;
        ColorSet o = (ColorSet) other;
        if (!ColorValue.equalsValue(containerColor, o.containerColor)) return false;
        if (!ColorValue.equalsValue(contentColor, o.contentColor)) return false;
        if (!ColorValue.equalsValue(disabledContainerColor, o.disabledContainerColor)) return false;
        if (!ColorValue.equalsValue(disabledContentColor, o.disabledContentColor)) return false;
        return true;
    }

    /**
     * Starts from containerColor's Long.hashCode times 31 and folds in contentColor and
     * disabledContainerColor. disabledContentColor's hash is added last, with no further multiply.
     */
    @Override
    public int hashCode() {
        int stable = ColorValue.STABLE;
        int result = DataClassSupport.hashLong(DataClassSupport.hashLong(Long.hashCode(containerColor) * 31, 31, contentColor), 31, disabledContainerColor);
        return Long.hashCode(disabledContentColor) + result;
    }
}
