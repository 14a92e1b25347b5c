/*
 * Read-only map base whose valuesView and values both return the delegate's key set, reached by
 * casting this to KeySetMap; createValues throws AssertionError.
 */
package unnamed;

import java.util.Collection;

public abstract class KeySetMapBase extends ReadOnlyMap {
    @Override
    public final ValuesView createValues() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final ValuesView valuesView() {
        return ((KeySetMap) this).delegate.keySet();
    }

    @Override
    public final Collection values() {
        return ((KeySetMap) this).delegate.keySet();
    }
}
