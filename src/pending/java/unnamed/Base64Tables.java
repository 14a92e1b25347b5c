package unnamed;

/**
 * Holds the standard Base64 alphabet, ending in "+" and "/", built once when the class loads.
 */
public abstract class Base64Tables {
    public static final byte[] alphabetBytes;

    static {
        EmptyMarker marker = EmptyMarker.EMPTY;
        alphabetBytes = Base64Factory.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // The URL-safe table is built but not kept.
        Base64Factory.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
