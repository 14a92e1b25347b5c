/*
 * A Set view over a map, with behavior picked by kind. Kind 0 is a CompactHashMap's entry set,
 * kind 1 its key set, and any other value an ArrayBackedMap's entry set. That last one relies on
 * AbstractSet for everything except iteration and size. For the CompactHashMap kinds, each
 * operation first asks backingMap(): when that returns a map, the call is forwarded to that map's
 * own view, and otherwise the compact arrays are read or changed directly. Removals and clear
 * through the view change the map itself.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapKeySetView extends AbstractSet {
    /**
     * The map must be of the class this kind expects, or the casts fail on first use.
     */
    public final int kind;
    public final Map map;

    public MapKeySetView(Map map, int i) {
        super();
        this.kind = i;
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        int i = this.kind;
        Map map = this.map;
        switch (i) {
            case 0:
                ((CompactHashMap) map).clear();
                return;
            case 1:
                ((CompactHashMap) map).clear();
                return;
            default:
                // AbstractSet's clear removes elements one by one through the iterator.
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        int i = this.kind;
        Map map = this.map;
        switch (i) {
            case 0:
                CompactHashMap compactHashMap = (CompactHashMap) map;
                Map backingMap2 = compactHashMap.backingMap();
                if (backingMap2 != null) {
                    return backingMap2.entrySet().contains(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int indexOf = compactHashMap.indexOf(entry.getKey());
                    if (indexOf == -1) {
                        return false;
                    }
                    // The key is looked up by index, then only the value at that index is
                    // compared. An entry whose key is present with a different value therefore
                    // counts as absent.
                    return ActiveCheck.sameValue(compactHashMap.valueArray()[indexOf], entry.getValue());
                }
                return false;
            case 1:
                return ((CompactHashMap) map).containsKey(obj);
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable
    public final Iterator iterator() {
        int i = this.kind;
        Map map = this.map;
        switch (i) {
            case 0:
                CompactHashMap compactHashMap = (CompactHashMap) map;
                Map backingMap = compactHashMap.backingMap();
                // Entries use CompactHashIterator mode 1 and keys use mode 0.
                return backingMap != null ? backingMap.entrySet().iterator() : new CompactHashIterator(compactHashMap, 1);
            case 1:
                CompactHashMap compactHashMap2 = (CompactHashMap) map;
                Map backingMap2 = compactHashMap2.backingMap();
                return backingMap2 != null ? backingMap2.keySet().iterator() : new CompactHashIterator(compactHashMap2, 0);
            default:
                return new MapEntryIterator((ArrayBackedMap) map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        int i = this.kind;
        Map map = this.map;
        switch (i) {
            case 0:
                CompactHashMap compactHashMap = (CompactHashMap) map;
                Map backingMap2 = compactHashMap.backingMap();
                if (backingMap2 != null) {
                    return backingMap2.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    if (compactHashMap.needsAllocArrays()) {
                        return false;
                    }
                    int i2 = compactHashMap.hashSeed();
                    // The search is given the key, the value, the hash seed, the table and the
                    // key, link and value arrays, and -1 means no match.
                    int i3 = UiHelpers2.findEntryIndex(entry.getKey(), entry.getValue(), i2, Objects.requireNonNull(compactHashMap.table), compactHashMap.keys(), compactHashMap.links(), compactHashMap.valueArray());
                    if (i3 == -1) {
                        return false;
                    }
                    compactHashMap.removeEntry(i3, i2);
                    // The entry count and modCount are adjusted here, after removeEntry. modCount
                    // rises by 32 for each removal made through this view.
                    compactHashMap.entryCount--;
                    compactHashMap.modCount += 32;
                    return true;
                }
                return false;
            case 1:
                CompactHashMap compactHashMap2 = (CompactHashMap) map;
                Map backingMap3 = compactHashMap2.backingMap();
                if (backingMap3 != null) {
                    return backingMap3.keySet().remove(obj);
                }
                // removeKeyIndex returns the NOT_FOUND sentinel when the key is absent, so any
                // other result means a removal.
                if (compactHashMap2.removeKeyIndex(obj) != CompactHashMap.NOT_FOUND) {
                    return true;
                }
                return false;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        int i = this.kind;
        Map map = this.map;
        switch (i) {
            case 0:
                return ((CompactHashMap) map).size();
            case 1:
                return ((CompactHashMap) map).size();
            default:
                // Reads ArrayBackedMap's size field directly.
                return ((ArrayBackedMap) map).size;
        }
    }
}
