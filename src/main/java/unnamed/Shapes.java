/*
 * Holds the five Material 3 default corner shapes, from extraSmall to extraLarge, read from
 * ShapeDefaults at construction. equals, hashCode and toString each work over all five fields.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ShapeDefaults;

public final class Shapes {
    public final CornerBasedShape extraSmall;
    public final CornerBasedShape small;
    public final CornerBasedShape medium;
    public final CornerBasedShape large;
    public final CornerBasedShape extraLarge;

    public Shapes() {
        this.extraSmall = ShapeDefaults.INSTANCE.getExtraSmall();
        this.small = ShapeDefaults.INSTANCE.getSmall();
        this.medium = ShapeDefaults.INSTANCE.getMedium();
        this.large = ShapeDefaults.INSTANCE.getLarge();
        this.extraLarge = ShapeDefaults.INSTANCE.getExtraLarge();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shapes)) return false;
        Shapes shapes = (Shapes) other;
        CornerBasedShape shapeValue = shapes.extraSmall;
        // Pairs are compared through CollectionUtils.areEqual in field order, and the first
        // mismatch ends the check.
        return CollectionUtils.areEqual(this.extraSmall, shapeValue) &&
               CollectionUtils.areEqual(this.small, shapes.small) &&
               CollectionUtils.areEqual(this.medium, shapes.medium) &&
               CollectionUtils.areEqual(this.large, shapes.large) &&
               CollectionUtils.areEqual(this.extraLarge, shapes.extraLarge);
    }

    @Override
    public final int hashCode() {
        // Equivalent to ((((extraSmall*31 + small)*31 + medium)*31 + large)*31 + extraLarge), with
        // int overflow wrapping silently.
        return this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ")";
    }
}
