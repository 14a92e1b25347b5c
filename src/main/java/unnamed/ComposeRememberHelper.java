package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Small pieces of inlined Compose and string code, and steps of a Kotlin data class's hashCode
 * and toString, as one call each.
 */
public abstract class ComposeRememberHelper {
    /**
     * The write half of Updater.set for a node's composite key hash: remembers key and applies
     * value to the node through setter.
     */
    public static void updateNode(int key, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(key));
        composer.apply(Integer.valueOf(value), setter);
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static String appendAndFinish(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
