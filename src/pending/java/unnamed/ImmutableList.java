/*
 * Base for read-only random-access lists. Static factories copy elements into arrays, reject null
 * elements, and wrap the result as ImmutableObjectList, returning the shared EMPTY instance for
 * zero length. Subclasses supply size and get, and equality, hashing, search, iteration and
 * sublists here are all built on those two. The index-based mutators throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ValuesView implements List, RandomAccess {
    /**
     * Shared iterator that listIterator returns for any empty list, so empty lists allocate no
     * iterator.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(0, ImmutableObjectList.EMPTY);

    /**
     * A length of zero yields the shared EMPTY whatever the array holds. Otherwise contents and
     * length go to a new ImmutableObjectList.
     */
    public static ImmutableObjectList fromArray(int length, Object[] contents) {
        if (length != 0) {
            return new ImmutableObjectList(contents, length);
        }
        return ImmutableObjectList.EMPTY;
    }

    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder(4);
    }

    public static ImmutableListBuilder builderWithExpectedSize(int i) {
        // A negative expectedSize is rejected by checkNonnegative before the builder is made.
        FocusUtils.checkNonnegative(i, "expectedSize");
        return new ImmutableListBuilder(i);
    }

    public static ImmutableList copyOf(Collection elements) {
        // Another ValuesView is converted through asImmutableList, which returns the instance
        // itself when it is already an ImmutableList. A list reporting isPartialView is copied
        // into a fresh array of its own size.
        if (elements instanceof ValuesView) {
            ImmutableList asImmutableList = ((ValuesView) elements).asImmutableList();
            if (asImmutableList.isPartialView()) {
                Object[] partialArray = asImmutableList.toArray(ValuesView.EMPTY_ARRAY);
                asImmutableList = fromArray(partialArray.length, partialArray);
            }
            return asImmutableList;
        }
        // Other collections are snapshotted with toArray, and null elements are rejected before
        // wrapping.
        Object[] objArray = elements.toArray();
        AppUtils.checkNotNullElements(objArray.length, objArray);
        return fromArray(objArray.length, objArray);
    }

    public static ImmutableObjectList copyOfArray(Object[] elements) {
        if (elements.length == 0) {
            return ImmutableObjectList.EMPTY;
        }
        // The array is cloned, so later writes to the caller's array do not reach the list.
        Object[] objArrClone = (Object[]) elements.clone();
        AppUtils.checkNotNullElements(objArrClone.length, objArrClone);
        return fromArray(objArrClone.length, objArrClone);
    }

    public static ImmutableObjectList of(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] objArr = {l, l2, l3, l4, l5};
        AppUtils.checkNotNullElements(5, objArr);
        return fromArray(5, objArr);
    }

    public static ImmutableObjectList of(Object e1) {
        Object[] objArr = {e1};
        AppUtils.checkNotNullElements(1, objArr);
        return fromArray(1, objArr);
    }

    public static ImmutableObjectList of(Object e1, Object e2) {
        Object[] objArr = {e1, e2};
        AppUtils.checkNotNullElements(2, objArr);
        return fromArray(2, objArr);
    }

    public static ImmutableObjectList sortedCopyOf(Comparator comparator, List elements) {
        Object[] objArrArray;
        // A null comparator throws NullPointerException through throw null.
        if (comparator == null) {
            throw null;
        }
        if (elements instanceof Collection) {
            objArrArray = elements.toArray();
        } else {
            Iterator it = elements.iterator();
            ArrayList arrayList = new ArrayList();
            if (it == null) {
                throw null;
            }
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            objArrArray = arrayList.toArray();
        }
        // Elements are null-checked before sorting. Arrays.sort on objects is stable, so elements
        // that compare equal keep their input order.
        AppUtils.checkNotNullElements(objArrArray.length, objArrArray);
        Arrays.sort(objArrArray, comparator);
        return fromArray(objArrArray.length, objArrArray);
    }

    @Override // unnamed.ValuesView
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override // java.util.List
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes each element into target starting at index and returns the next free slot. For
     * example, size 3 at index 2 fills slots 2 to 4 and returns 5. A target that is too short
     * throws ArrayIndexOutOfBoundsException partway through the copy.
     */
    @Override // unnamed.ValuesView
    public int copyInto(int index, Object[] target) {
        int iSize = size();
        for (int i = 0; i < iSize; i++) {
            target[index + i] = get(i);
        }
        return index + iSize;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean equals(Object o) {
        // Follows the List contract: equal size and pairwise equal elements in order. A
        // RandomAccess list is compared by index, any other list by walking both iterators
        // together.
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        List list = (List) o;
        int iSize = size();
        if (iSize != list.size()) {
            return false;
        }
        if (list instanceof RandomAccess) {
            for (int i = 0; i < iSize; i++) {
                if (!ActiveCheck.areEqual(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator it2 = list.iterator();
        // Stops at the first mismatch or when either iterator runs out. The lists are equal only
        // if both iterators end together.
        do {
            if (!it.hasNext()) {
                return !it2.hasNext();
            }
        } while (it2.hasNext() && ActiveCheck.areEqual(it.next(), it2.next()));
        return false;
    }

    @Override // unnamed.ValuesView
    public final ReadOnlyIterator readOnlyIterator() {
        return listIterator(0);
    }

    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        int iSize = size();
        int i = 1;
        for (int i2 = 0; i2 < iSize; i2++) {
            // Standard List hash: start at 1, then h = 31*h + element hash. For element hashes 5
            // and 7, this gives (31 + 5) * 31 + 7 = 1123. The double ~ leaves the value unchanged.
            i = ~~(get(i2).hashCode() + (i * 31));
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(Object object) {
        // Null returns -1 at once. Otherwise the scan calls object.equals on each element from the
        // front.
        if (object == null) {
            return -1;
        }
        int iSize = size();
        for (int i = 0; i < iSize; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // unnamed.ValuesView, java.util.List
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the back, so the highest matching index is returned.
        for (int iSize = size() - 1; iSize >= 0; iSize--) {
            if (object.equals(get(iSize))) {
                return iSize;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int index) {
        // The index check runs before the empty shortcut, so an empty list still checks index
        // against size 0.
        UiHelpers2.checkPositionIndex(index, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(index, this);
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        // The length i is toIndex - fromIndex. The full range returns this list itself, and length
        // zero returns the shared EMPTY. Any other length returns a view starting at fromIndex;
        // for example, subList(1, 4) on 6 elements is a 3-element view.
        UiHelpers2.checkPositionIndexes(fromIndex, toIndex, size());
        int i = toIndex - fromIndex;
        if (i == size()) {
            return this;
        }
        switch (i) {
            case 0:
                return ImmutableObjectList.EMPTY;
            default:
                return new ImmutableSubList(this, fromIndex, i);
        }
    }

    @Override // java.util.List
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
