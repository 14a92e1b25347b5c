/*
 * Collects key/value pairs in one flat array, with each key at an even index and its value at the
 * next odd index. It then hands that array and the pair count to ArrayImmutableMap.create. put
 * grows the array when the next pair would not fit, and putAll presizes it once for collections.
 * buildInternal(true) throws a recorded duplicate error both before and after create. build passes
 * false, so it returns the map without those checks.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ImmutableMapBuilder {

    /**
     * The length is twice the pair capacity; only the first 2*size slots are filled.
     */
    public Object[] entries;

    public int size;

    public DuplicateEntry deferredError;

    /**
     * i is the expected number of pairs, so new ImmutableMapBuilder(4) reserves 8 slots.
     */
    public ImmutableMapBuilder(int i) {
        this.entries = new Object[i * 2];
        this.size = 0;
    }

    public final ArrayImmutableMap buildInternal(boolean forceCopy) {
        if (forceCopy) {
            DuplicateEntry deferredError = this.deferredError;
            if (deferredError != null) {
                throw deferredError.toException();
            }
        }
        // The builder itself is passed to create, and deferredError is read again after create
        // returns, so an error present at that point is also thrown.
        ArrayImmutableMap map = ArrayImmutableMap.create(this.size, this.entries, this);
        if (forceCopy) {
            DuplicateEntry deferredError2 = this.deferredError;
            if (deferredError2 != null) {
                throw deferredError2.toException();
            }
        }
        return map;
    }

    public ImmutableMap build() {
        return buildInternal(false);
    }

    public ImmutableMapBuilder put(Object key, Object value) {
        // Example: with size 3 in a 6-slot array, required is 8, so the array is copied to
        // newCapacity(6, 8) slots before the pair is stored at 6 and 7.
        int required = (this.size + 1) * 2;
        Object[] current = this.entries;
        if (required > current.length) {
            this.entries = Arrays.copyOf(current, CapacityBuilder.newCapacity(current.length, required));
        }
        FocusUtils.checkEntryNotNull(key, value);
        Object[] array = this.entries;
        int count = this.size;
        int index = count * 2;
        array[index] = key;
        array[index + 1] = value;
        this.size = count + 1;
        return this;
    }

    public void putEntry(Map.Entry entry) {
        put(entry.getKey(), entry.getValue());
    }

    public ImmutableMapBuilder putAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            int size = this.size;
            // For 5 entries added to 2 existing pairs, required is 14 slots, so at most one copy
            // happens up front. Other iterables grow one put at a time.
            int required = (((Collection) iterable).size() + size) * 2;
            Object[] current = this.entries;
            if (required > current.length) {
                this.entries = Arrays.copyOf(current, CapacityBuilder.newCapacity(current.length, required));
            }
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each element must be a Map.Entry, or the cast throws ClassCastException.
            putEntry((Map.Entry) it.next());
        }
        return this;
    }
}
