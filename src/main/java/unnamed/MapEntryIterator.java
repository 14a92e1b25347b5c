/*
 * Walks a SimpleArrayMap by position from 0 up to the last index and returns itself from each
 * next(), so every Map.Entry call reads the key and value at the current position. The valid flag
 * gates the entry methods: next() sets it and remove() clears it. remove() deletes through the map
 * and moves both cursors down one, so iteration continues with the element that slid into the
 * freed slot.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import java.util.NoSuchElementException;
import java.util.Iterator;
import java.util.Map;

// Iterates an indexed map and doubles as the current entry.
public final class MapEntryIterator implements Iterator, Map.Entry {

    /**
     * True only between a next() and the following remove(); it starts false, so entry methods and
     * remove() called before the first next() take their error paths.
     */
    public boolean valid;

    public final SimpleArrayMap map;

    /**
     * Position of the last element still to visit; it drops by one with each remove(), so the
     * bound follows the map's shrinking size.
     */
    public int lastIndex;

    public int index;

    public MapEntryIterator(SimpleArrayMap map) {
        this.map = map;
        this.lastIndex = map.size() - 1;
        // Starts one before the first element, so the first next() lands on position 0; an empty
        // map gives lastIndex -1 and hasNext() is false at once.
        this.index = -1;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares against the pair at the current position, so a retained entry reflects wherever
        // the iteration has moved since it was returned.
        if (valid) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;
                Object key = entry.getKey();
                if (CollectionUtils.areEqual(key, map.keyAt(index))
                        && CollectionUtils.areEqual(entry.getValue(), map.valueAt(index))) {
                    return true;
                }
            }
            return false;
        }
        // Without a current entry ComposeAssert.error is called, and false is returned only if
        // that call returns.
        ComposeAssert.error("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (valid) {
            return map.keyAt(index);
        }
        ComposeAssert.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (valid) {
            return map.valueAt(index);
        }
        ComposeAssert.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return index < lastIndex;
    }

    @Override
    public final int hashCode() {
        if (valid) {
            Object key = map.keyAt(index);
            Object value = map.valueAt(index);
            // Follows the Map.Entry hash rule of key hash XOR value hash, with null counting as 0,
            // so it matches the hash of an equal entry from another map.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
        }
        ComposeAssert.error("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            index++;
            valid = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (valid) {
            map.removeAt(index);
            // Example: 3 entries give lastIndex 2; after next() index is 0, remove() makes index
            // -1 and lastIndex 1, so the next next() returns position 0 again, now holding what
            // was at position 1.
            index--;
            lastIndex--;
            valid = false;
            return;
        }
        // Thrown for remove() before any next() or twice in a row, since valid is false in both
        // cases.
        throw new IllegalStateException();
    }

    @Override
    public final Object setValue(Object value) {
        if (valid) {
            return map.setValueAt(index, value);
        }
        ComposeAssert.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }

}
