/*
 * Holds a long given at construction and returns it unchanged from getValue.
 */
package unnamed;

public final class FixedLongValue implements ComposableContent {
    public final long value;

    @Override
    public final long getValue() {
        return this.value;
    }

    public FixedLongValue(long value) {
        this.value = value;
    }
}
