/*
 * Pairs an image with an extras map and gives the pair value semantics. Equality, hashing and the
 * printed form all combine both fields, so two instances built from equal parts compare equal.
 */
package unnamed;

import coil3.util.Collections_jvmCommonKt;

import java.util.Map;

public final class ImageWithExtras {
    public final eq0 image;
    public final Map extras;

    public ImageWithExtras(eq0 image, Map extras) {
        this.image = image;
        // Extras are stored as returned by toImmutableMap, and equality and hashing use that
        // stored map.
        this.extras = Collections_jvmCommonKt.toImmutableMap(extras);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageWithExtras)) {
            return false;
        }
        ImageWithExtras imageWithExtras = (ImageWithExtras) other;
        return CollectionUtils.areEqual(this.image, imageWithExtras.image) && CollectionUtils.areEqual(this.extras, imageWithExtras.extras);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: the image hash times 31 plus the extras hash.
        // For example, hashes 7 and 5 give 217 + 5 = 222.
        return this.extras.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Value(image=" + this.image + ", extras=" + this.extras + ")";
    }
}
