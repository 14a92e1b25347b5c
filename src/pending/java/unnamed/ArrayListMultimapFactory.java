/*
 * Multimap that keeps each key's values in an ArrayList presized for 3 entries, with the backing
 * map's capacity derived from 12 through CapacityUtils.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListMultimapFactory extends MultimapBase {
    public final transient int expectedValuesPerKey;

    public ArrayListMultimapFactory() {
        super(CapacityUtils.initialCapacity(12));
        FocusUtils.checkNonNegative(3, "expectedValuesPerKey");
        this.expectedValuesPerKey = 3;
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
