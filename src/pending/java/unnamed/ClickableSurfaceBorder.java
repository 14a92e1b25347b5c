/*
 * Immutable value holding the border for each surface state: default, focused, pressed, disabled,
 * and focused while disabled. It provides field-wise equality, hashing and a toString listing
 * every border.
 */
package unnamed;

public final class ClickableSurfaceBorder {
    public final Border border;
    public final Border focusedBorder;
    public final Border pressedBorder;
    public final Border disabledBorder;
    public final Border focusedDisabledBorder;

    public ClickableSurfaceBorder(Border border, Border focusedBorder, Border pressedBorder, Border disabledBorder, Border focusedDisabledBorder) {
        this.border = border;
        this.focusedBorder = focusedBorder;
        this.pressedBorder = pressedBorder;
        this.disabledBorder = disabledBorder;
        this.focusedDisabledBorder = focusedDisabledBorder;
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, a getClass mismatch means any other type is unequal. The
        // first four borders are compared through CollectionUtils.valuesEqual and the fifth
        // through its own equals.
        if (other == null || ClickableSurfaceBorder.class != other.getClass()) {
            return false;
        }
        ClickableSurfaceBorder that = (ClickableSurfaceBorder) other;
        return CollectionUtils.valuesEqual(border, that.border) && CollectionUtils.valuesEqual(focusedBorder, that.focusedBorder) && CollectionUtils.valuesEqual(pressedBorder, that.pressedBorder) && CollectionUtils.valuesEqual(disabledBorder, that.disabledBorder) && this.focusedDisabledBorder.equals(that.focusedDisabledBorder);
    }

    @Override public int hashCode() {
        // Combines the five border hashes with multiplier 31 in field order, wrapping on int
        // overflow; e.g. if every border hashes to 1, the result is 31^4+31^3+31^2+31+1 = 954305.
        return (((((((this.border.hashCode() * 31) + focusedBorder.hashCode()) * 31) + pressedBorder.hashCode()) * 31) + disabledBorder.hashCode()) * 31) + focusedDisabledBorder.hashCode();
    }

    @Override public String toString() {
        return "ClickableSurfaceBorder(border=" + border + ", focusedBorder=" + focusedBorder + ", pressedBorder=" + pressedBorder + ", disabledBorder=" + disabledBorder + ", focusedDisabledBorder=" + focusedDisabledBorder + ")";
    }
}
