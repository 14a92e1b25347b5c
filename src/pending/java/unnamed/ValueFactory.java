package unnamed;

/**
 * Creates a ValueSource for the given data, options and loader.
 */
public interface ValueFactory {
    ValueSource create(Object data, Options options, ValueLoader loader);
}
