/*
 * Mutable, serializable holder of one long, printed as its decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class Millis implements Serializable {
    public long value = 0;
    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
