/*
 * Flattens a multimap into key–value entries. It walks the backing map's entries and, for each
 * key, that key's values iterator, pairing the current key with each value.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class NestedEntryIterator extends UnmodifiableIterator {
    public final UnmodifiableIterator outerIterator;
    public Object currentKey;
    public UnmodifiableIterator innerIterator;

    public NestedEntryIterator(ImmutableMultimap multimap) {
        this.outerIterator = multimap.backingMap.entrySet().iterator();
        this.currentKey = null;
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // The iterator moves to the next key only when the current key's values are used up. It
        // starts on EmptyIterator.INSTANCE, so the first call fetches the first key.
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            this.currentKey = entry.getKey();
            this.innerIterator = ((ValuesView) entry.getValue()).iterator();
        }
        Object key = this.currentKey;
        Objects.requireNonNull(key);
        return new ImmutableEntry(key, this.innerIterator.next());
    }
}
