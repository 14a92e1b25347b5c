/*
 * Map entry holding a fixed EntryKey and value, returned by getKey and getValue. It passes 0 to
 * BaseMapEntry.
 */
package unnamed;

public final class KeyValueEntry extends BaseMapEntry {
    public final EntryKey key;
    public final Object value;

    public KeyValueEntry(EntryKey key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
