/*
 * Immutable hash-set base whose static factories build an open-addressed table with linear
 * probing. of and copyOf gather elements into an array and hand it to construct. construct rejects
 * nulls and drops duplicates in place, then returns the empty set, a singleton, or a
 * RegularImmutableSet holding the elements, table, hash sum and mask.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableHashSet extends ValuesView implements Set {
    public static final int DEFAULT_FLAG = 0;
    public transient ImmutableList asListCache;

    /**
     * Returns the smallest power of two, starting from double the highest one bit below size,
     * whose 0.7 fraction reaches size. For example, n 10 gives 16 because 11.2 is at least 10,
     * while n 12 gives 32 because 16 times 0.7 is 11.2, below 12.
     */
    public static int tableSizeFor(int n) {
        int size = Math.max(n, 2);
        // below 2^30 * 0.7 a power-of-two table with load under 0.7 still fits
        if (size < 751619276) {
            int tableSize = Integer.highestOneBit(size - 1) << 1;
            while (tableSize * 0.7d < size) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        // Sizes from the threshold up get the 2^30 cap, and any size not below 2^30 fails the
        // argument check.
        UiHelpers2.checkArgumentMessage(size < 1073741824, "collection too large");
        return 1073741824;
    }

    /**
     * The elements array is rewritten: unique elements move to its front in first-seen order and
     * the rest is cleared, so callers pass an array they own. A null element throws
     * NullPointerException naming its index.
     */
    public static ImmutableHashSet construct(int n, Object... elements) {
        ImmutableHashSet result;
        Object[] kept;
        if (n == 0) {
            return RegularImmutableSet.EMPTY;
        }
        if (n == 1) {
            Object only = elements[0];
            Objects.requireNonNull(only);
            return new SingletonImmutableSet(only);
        }
        int tableSize = tableSizeFor(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int uniqueCount = 0;
        int hashSum = 0;
        for (int index = 0; index < n; index++) {
            Object element = elements[index];
            if (element == null) {
                throw new NullPointerException(ComposeNodeUpdater.concatInt(index, "at index "));
            }
            int elementHash = element.hashCode();
            // Probing starts at the spread hash and steps one slot at a time, with the mask
            // wrapping around; an equal element already in the table is skipped as a duplicate.
            int slot = FocusUtils.spreadHash(elementHash);
            while (true) {
                int bucket = slot & mask;
                Object existing = table[bucket];
                if (existing == null) {
                    elements[uniqueCount] = element;
                    table[bucket] = element;
                    hashSum += elementHash;
                    uniqueCount++;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
                slot++;
            }
        }
        Arrays.fill(elements, uniqueCount, n, (Object) null);
        if (uniqueCount == 1) {
            Object only = elements[0];
            Objects.requireNonNull(only);
            result = new SingletonImmutableSet(only);
        } else {
            // For example, [a, b, a] with n 3 gets a table of 8. The 2 unique elements need only
            // 4, which is not below 8 / 2, so the table stays. Since 2 is at least 1 (3 >> 1 plus
            // 3 >> 2), the length-3 array is kept with its trailing null.
            if (tableSizeFor(uniqueCount) < tableSize / 2) {
                return construct(uniqueCount, elements);
            }
            int length = elements.length;
            if (uniqueCount >= (length >> 1) + (length >> 2)) {
                kept = elements;
            } else {
                kept = Arrays.copyOf(elements, uniqueCount);
            }
            result = new RegularImmutableSet(kept, table, hashSum, mask, uniqueCount);
        }
        return result;
    }

    public static ImmutableHashSet copyOf(Collection collection) {
        // Returns the argument itself only for a non-sorted immutable set that is not a partial
        // view; anything else is copied into a fresh array.
        if ((collection instanceof ImmutableHashSet) && !(collection instanceof SortedSet)) {
            ImmutableHashSet immutableHashSet = (ImmutableHashSet) collection;
            if (!immutableHashSet.isPartialView()) {
                return immutableHashSet;
            }
        }
        Object[] array = collection.toArray();
        return construct(array.length, array);
    }

    public static ImmutableHashSet of(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object... objArr) {
        // Guards the total length, since 6 more slots are added to the varargs.
        UiHelpers2.checkArgumentMessage(objArr.length <= 2147483641, "the total number of elements must fit in an int");
        int length = objArr.length + 6;
        Object[] objArr2 = new Object[length];
        objArr2[0] = obj;
        objArr2[1] = obj2;
        objArr2[2] = obj3;
        objArr2[3] = obj4;
        objArr2[4] = obj5;
        objArr2[5] = obj6;
        System.arraycopy(objArr, 0, objArr2, 6, objArr.length);
        return construct(length, objArr2);
    }

    @Override // unnamed.ValuesView
    public ImmutableList asList() {
        // Built on first request and then reused; the field is transient, so Java serialization
        // does not carry it.
        ImmutableList immutableList = this.asListCache;
        if (immutableList == null) {
            immutableList = createAsList();
            this.asListCache = immutableList;
        }
        return immutableList;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // When both are RegularImmutableSet, differing cached hashes settle inequality before the
        // element-wise comparison.
        if ((obj instanceof ImmutableHashSet) && (this instanceof RegularImmutableSet) && ((ImmutableHashSet) obj) instanceof RegularImmutableSet) {
            if (((RegularImmutableSet) this).hash != obj.hashCode()) {
                return false;
            }
        }
        return CoroutineBuildersKt.setEquals(this, obj);
    }

    public int hashCode() {
        return CoroutineBuildersKt.setHashCode(this);
    }

    public ImmutableList createAsList() {
        Object[] array = toArray(EMPTY_ARRAY);
        return ImmutableList.fromArray(array.length, array);
    }
}
