package unnamed;

/**
 * Holds four nullable styles and compares them by value, field by field.
 */
public final class QuadValues {
    public final TextSpanStyle first;
    public final TextSpanStyle second;
    public final TextSpanStyle third;
    public final TextSpanStyle fourth;

    public QuadValues(TextSpanStyle first, TextSpanStyle second, TextSpanStyle third, TextSpanStyle fourth) {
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
            if (!SharedHelpers.areEqual(first, other.first)) {
                return false;
            }
            if (!SharedHelpers.areEqual(second, other.second)) {
                return false;
            }
            if (!SharedHelpers.areEqual(third, other.third)) {
                return false;
            }
            if (!SharedHelpers.areEqual(fourth, other.fourth)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        TextSpanStyle first = this.first;
        // hash = ((h1*31 + h2)*31 + h3)*31 + h4, where a null field contributes 0, so four nulls
        // hash to 0.
        int result = (first != null ? first.hashCode() : 0) * 31;
        TextSpanStyle second = this.second;
        result = (result + (second != null ? second.hashCode() : 0)) * 31;
        TextSpanStyle third = this.third;
        result = (result + (third != null ? third.hashCode() : 0)) * 31;
        TextSpanStyle fourth = this.fourth;
        return result + (fourth != null ? fourth.hashCode() : 0);
    }
}
