/*
 * Read-only multimap over a backing map from each key to a ReadOnlyList, with the total entry
 * count stored once. Lookups go straight to the backing map, and every mutator throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class ReadOnlyMultimap extends BaseMultimap implements MultiMapping, Serializable {
    public final transient BackingMap backingMap;
    /**
     * Returned by size without recounting, so it must equal the sum of the list sizes in
     * backingMap.
     */
    public final transient int entryCount;

    public ReadOnlyMultimap(BackingMap backingMap, int i) {
        super(0);
        this.backingMap = backingMap;
        this.entryCount = i;
    }

    @Override
    public final Collection entries() {
        return (ValuesView) super.entries();
    }

    @Override
    public Map asMap() {
        return createBackingMap();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsEntry(Object obj) {
        // A null entry gives false without reaching the base lookup.
        return obj != null && super.containsEntry(obj);
    }

    @Override
    public final Map createKeySet() {
        // Never reached, because keySet and asMap read backingMap directly.
        throw new AssertionError("should never be called");
    }

    @Override
    public final Collection createValues() {
        return new ValuesCollection(this);
    }

    @Override
    public final Set createKeys() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Collection createEntries() {
        return new EntriesCollection(this);
    }

    @Override
    public final Iterator entryIterator() {
        return new NestedEntryIterator(this);
    }

    public ReadOnlyMap createBackingMap() {
        return this.backingMap;
    }

    @Override
    public final Set keySet() {
        return this.backingMap.keySet();
    }

    @Override
    public final ReadOnlyList get(Object obj) {
        // A missing key yields the shared empty list instead of null.
        ReadOnlyList readOnlyList = (ReadOnlyList) this.backingMap.get(obj);
        if (readOnlyList == null) {
            ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
            readOnlyList = ImmutableObjectList.EMPTY;
        }
        return readOnlyList;
    }

    @Override
    public final boolean put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    public final Collection values() {
        return (ValuesView) super.values();
    }
}
