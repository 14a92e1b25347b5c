/*
 * Walks every value of a MapBackedMultimap, one key's collection at a time, yielding bare values
 * in mode 0 and KeyValueEntry pairs otherwise; for {a:[1,2], b:[3]} that is 1, 2, 3 or (a,1),
 * (a,2), (b,3). remove works through the current inner iterator and keeps the owner's totalSize in
 * step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapIterator implements Iterator {
    public final int mode;

    public final MapBackedMultimap owner;

    public final Iterator outerIterator;

    public Object currentKey;

    public Collection currentValues;

    public Iterator currentIterator;

    public MultimapIterator(MapBackedMultimap owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        Iterator entries = owner.backingMap.entrySet().iterator();
        this.outerIterator = entries;
        this.currentKey = null;
        this.currentValues = null;
        // Starting with an empty inner iterator makes the first next move on to the first map
        // entry.
        this.currentIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public boolean hasNext() {
        return this.outerIterator.hasNext() || this.currentIterator.hasNext();
    }

    @Override
    public Object next() {
        if (!this.currentIterator.hasNext()) {
            Object next = this.outerIterator.next();
            Map.Entry entry = (Map.Entry) next;
            this.currentKey = entry.getKey();
            this.currentValues = (Collection) entry.getValue();
            this.currentIterator = this.currentValues.iterator();
        }

        Object key = this.currentKey;
        Object next = this.currentIterator.next();
        // Mode 0 yields values, any other mode yields key/value entries.
        switch (this.mode) {
            case 0:
                break;
            default:
                next = new KeyValueEntry(key, next);
                break;
        }
        return next;
    }

    @Override
    public void remove() {
        this.currentIterator.remove();
        Collection values = this.currentValues;
        Objects.requireNonNull(values);
        // A key whose collection has just become empty is removed from the backing map as well.
        if (((Collection) values).isEmpty()) {
            this.outerIterator.remove();
        }

        // totalSize counts values, not keys, so it drops by one for each removed value.
        this.owner.totalSize--;
    }
}
