/*
 * An abstract read-only Map: every mutator throws UnsupportedOperationException. Subclasses supply
 * get and factories for the entry set, key set and values view, which are built on first use and
 * then cached. containsKey, containsValue, getOrDefault, isEmpty, equals and hashCode are written
 * in terms of get, size and those cached views.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
    /**
     * These caches are transient, so they are not serialized; after deserialization they start as
     * null and are rebuilt on the next access.
     */
    public transient ImmutableHashSet entrySetCache;
    public transient ImmutableHashSet keySetCache;
    public transient ValuesView valuesCache;

    /**
     * Returns the argument itself when it is already an ImmutableMap that is not a SortedMap.
     * Otherwise, copies its entries into a builder presized to the entry count.
     */
    public static ImmutableMap copyOf(Map map) {
        if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
            return (ImmutableMap) map;
        }
        Set setEntrySet = map.entrySet();
        int size = setEntrySet instanceof Collection ? ((Collection) setEntrySet).size() : 4;
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder(size);
        immutableMapBuilder.putAll(setEntrySet);
        return immutableMapBuilder.buildInternal(true);
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * A key mapped to null counts as absent, and getOrDefault likewise returns the default value
     * for it.
     */
    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        return get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return valuesView().contains(obj);
    }

    @Override // java.util.Map
    public final ImmutableHashSet entrySet() {
        // The cache check is not synchronized, so concurrent first calls may each build a set, and
        // either one may end up stored.
        ImmutableHashSet immutableHashSetCreateEntrySet = this.entrySetCache;
        if (immutableHashSetCreateEntrySet == null) {
            immutableHashSetCreateEntrySet = createEntrySet();
            this.entrySetCache = immutableHashSetCreateEntrySet;
        }
        return immutableHashSetCreateEntrySet;
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        return Checks.equalsMap(this, obj);
    }

    @Override // java.util.Map
    public abstract Object get(Object obj);

    public abstract KeySet createKeySet();

    public abstract ValuesView createValues();

    public abstract EntrySet createEntrySet();

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        return Checks.mapToString(this);
    }

    public ValuesView valuesView() {
        ValuesView valuesViewCreateValues = this.valuesCache;
        if (valuesViewCreateValues == null) {
            valuesViewCreateValues = createValues();
            this.valuesCache = valuesViewCreateValues;
        }
        return valuesViewCreateValues;
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override // java.util.Map
    public final int hashCode() {
        // Hashing walks the entry set, so the first hashCode call also builds and caches that set.
        return CoroutineBuilders.sumHash(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override // java.util.Map
    public final ImmutableHashSet keySet() {
        ImmutableHashSet immutableHashSetCreateKeySet = this.keySetCache;
        if (immutableHashSetCreateKeySet == null) {
            immutableHashSetCreateKeySet = createKeySet();
            this.keySetCache = immutableHashSetCreateKeySet;
        }
        return immutableHashSetCreateKeySet;
    }

    @Override // java.util.Map
    public Collection values() {
        return valuesView();
    }
}
