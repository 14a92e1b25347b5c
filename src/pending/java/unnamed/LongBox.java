/*
 * Immutable wrapper that carries a single long value as a LongValueBase.
 */
package unnamed;

public final class LongBox extends LongValueBase {
    public final long value;

    public LongBox(long j) {
        this.value = j;
    }
}
