/*
 * Holds three values of any type and compares, hashes and prints them one component at a time.
 * Because it is Serializable, serialising it succeeds only if each non-null component can be
 * serialised too.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof Triple)) {
            return false;
        }
        Triple other = (Triple) that;
        // Compares the components in order through CollectionUtils.areEqual and stops at the first
        // one that differs.
        return CollectionUtils.areEqual(this.first, other.first) && CollectionUtils.areEqual(this.second, other.second) && CollectionUtils.areEqual(this.third, other.third);
    }

    @Override
    public final int hashCode() {
        Object object = this.first;
        // A null component counts as 0. The result is (h1 * 31 + h2) * 31 + h3, so hashes 1, 2 and
        // 3 give 1026.
        int hashCode = (object == null ? 0 : object.hashCode()) * 31;
        Object object2 = this.second;
        int hashCode2 = (hashCode + (object2 == null ? 0 : object2.hashCode())) * 31;
        Object object3 = this.third;
        return hashCode2 + (object3 != null ? object3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints like "(a, null, 3)".
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
