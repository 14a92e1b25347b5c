/*
 * Holds five shape values, each copied from the matching ShapeDefaults entry, and gives the holder
 * value semantics. Two instances are equal only when all five shapes are pairwise equal. The hash
 * code and toString both walk the fields in size order, from extraSmall to extraLarge.
 */
package unnamed;

public final class Shapes2 {
    public final ShapeValue extraSmall = ShapeDefaults.extraSmall;
    public final ShapeValue small = ShapeDefaults.small;
    public final ShapeValue medium = ShapeDefaults.medium;
    public final ShapeValue large = ShapeDefaults.large;
    public final ShapeValue extraLarge = ShapeDefaults.extraLarge;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shapes2)) return false;
        Shapes2 that = (Shapes2) other;
        return CollectionUtils.areEqual(this.extraSmall, that.extraSmall) &&
               CollectionUtils.areEqual(this.small, that.small) &&
               CollectionUtils.areEqual(this.medium, that.medium) &&
               CollectionUtils.areEqual(this.large, that.large) &&
               CollectionUtils.areEqual(this.extraLarge, that.extraLarge);
    }

    @Override
    public final int hashCode() {
        // Field hashes are weighted by powers of 31. With hashes a, b, c, d and e the result is
        // a·31⁴ + b·31³ + c·31² + d·31 + e, wrapping silently on int overflow.
        return extraSmall.hashCode() * 31 * 31 * 31 * 31 +
               small.hashCode() * 31 * 31 * 31 +
               medium.hashCode() * 31 * 31 +
               large.hashCode() * 31 +
               extraLarge.hashCode();
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium +
               ", large=" + large + ", extraLarge=" + extraLarge + ")";
    }
}
