package unnamed;

/**
 * The throws of Kotlin's inline check/require and error(), which R8 outlined under this name.
 */
public abstract class ComposeAssert {
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
