/*
 * Immutable hash set that stores its elements twice: in order in rootElements, of which the first
 * size entries are used, and in hashTable, an open-addressed table probed linearly from each
 * element's smeared hash. The hash code is precomputed and returned as is. EMPTY uses one
 * zero-length array for both, so lookups on it return false at once.
 */
package unnamed;

public final class RegularImmutableSet extends ImmutableHashSet {
    public static final RegularImmutableSet EMPTY;
    public static final Object[] EMPTY_ELEMENTS;

    public final transient Object[] rootElements;
    public final transient int hash;
    public final transient Object[] hashTable;
    public final transient int mask;
    public final transient int size;

    public RegularImmutableSet(
            Object[] rootElements, Object[] hashTable, int hash, int mask, int size) {
        this.rootElements = rootElements;
        this.hash = hash;
        this.hashTable = hashTable;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyInto(int offset, Object[] dest) {
        // dest must have room for size elements from offset; for offset 3 and size 4 it fills
        // indexes 3 to 6 and returns 7.
        System.arraycopy(rootElements, 0, dest, offset, size);
        return offset + size;
    }

    @Override
    public final Object[] internalArray() {
        return rootElements;
    }

    @Override
    public final boolean contains(Object target) {
        if (target == null || hashTable.length == 0) {
            return false;
        }
        // The probe wraps with mask, so mask must be below hashTable.length, and the loop ends
        // only at a match or a null slot, so the table must keep a null. With mask 7 and hash 13
        // it checks slots 5, 6, 7, 0 and onward.
        for (int i = FocusUtils.smearedHash(target); ; i++) {
            Object candidate = hashTable[i & mask];
            if (candidate == null) {
                return false;
            } else if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayLength() {
        return size;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyListIterator listIteratorFromStart() {
        return asList().listIterator(0);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final ImmutableList createAsList() {
        return ImmutableList.fromArray(size, rootElements);
    }

    static {
        EMPTY_ELEMENTS = new Object[0];
        EMPTY = new RegularImmutableSet(EMPTY_ELEMENTS, EMPTY_ELEMENTS, 0, 0, 0);
    };
}
