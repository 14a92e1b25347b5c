package unnamed;

/**
 * Steps of a Kotlin data class's hashCode and toString, one call each.
 */
public abstract class ComposeRememberHelper {
    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static String appendAndFinish(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
