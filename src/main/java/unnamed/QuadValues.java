/*
 * Immutable holder of four SpanStyle values, any of which may be null, with value equality. Two
 * holders are equal when each position matches under CollectionUtils.areEqual. hashCode folds the
 * same four fields in the same order.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyle;

public final class QuadValues {
    public final SpanStyle first;
    public final SpanStyle second;
    public final SpanStyle third;
    public final SpanStyle fourth;

    public QuadValues(SpanStyle first, SpanStyle second, SpanStyle third, SpanStyle fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o instanceof QuadValues) {
            QuadValues other = (QuadValues) o;
            if (!CollectionUtils.areEqual(first, other.first)) {
                return false;
            }
            if (!CollectionUtils.areEqual(second, other.second)) {
                return false;
            }
            if (!CollectionUtils.areEqual(third, other.third)) {
                return false;
            }
            if (!CollectionUtils.areEqual(fourth, other.fourth)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        SpanStyle first = this.first;
        // A 31-multiplier fold that counts null as 0. Hashes a, b, c and d give ((a*31 + b)*31 +
        // c)*31 + d in wrapping int arithmetic, so four nulls hash to 0.
        int result = (first != null ? first.hashCode() : 0) * 31;
        SpanStyle second = this.second;
        result = (result + (second != null ? second.hashCode() : 0)) * 31;
        SpanStyle third = this.third;
        result = (result + (third != null ? third.hashCode() : 0)) * 31;
        SpanStyle fourth = this.fourth;
        return result + (fourth != null ? fourth.hashCode() : 0);
    }
}
