/*
 * Returns the number of one bits in an Integer input; for example, 6 gives 2.
 */
package unnamed;

import java.util.function.Function;

public final class BitCountFunction implements Function {
    @Override
    public final Object apply(Object value) {
        return Integer.bitCount((Integer) value);
    }
}
