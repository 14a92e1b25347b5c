package unnamed;

/**
 * Steps of a Kotlin data class's hashCode and toString, one call each.
 */
public abstract class ObjectHelpers {
    /**
     * (hash + value's hash code) * factor, as the compiled hashCode adds each property.
     */
    public static int hashWith(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    public static StringBuilder builderOf(String start, String first, String middle, String second, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }
}
