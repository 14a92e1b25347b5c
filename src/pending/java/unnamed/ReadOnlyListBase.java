/*
 * Read-only List base built on the abstract get and getSize: every mutator throws
 * UnsupportedOperationException, while lookups, equality and hashing walk the elements through
 * index-based iterators. Equality and hashing follow the java.util.List rules, so an instance
 * equals any List with the same elements in the same order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyListBase extends ReadOnlyCollectionBase implements List {
    public static final ReadOnlyListCompanion Companion = new ReadOnlyListCompanion();
    private static final int maxArraySize = 2147483639;

    public ReadOnlyListBase() {
    }

    @Override // java.util.List
    public void add(int res, Object elem) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List, java.util.Collection
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        ReadOnlyListCompanion companion = Companion;
        Collection collection = (Collection) other;
        companion.getClass();
        // Sizes are checked first so the paired walk never runs past either list; [a, b] equals
        // any List holding a then b.
        if (size() == collection.size()) {
            Iterator otherIterator = collection.iterator();
            Iterator iterator = iterator();
            while (iterator.hasNext()) {
                if (!CollectionUtils.areEqual(iterator.next(), otherIterator.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.util.List, java.util.Collection
    public int hashCode() {
        Iterable elements = this;
        Companion.getClass();
        // Starts at 1 and folds each element as 31 times the running value plus its hash, null
        // counting 0: [1, 2] gives (31+1)*31+2 = 994.
        int iHashCodeOrdered = 1;
        for (Object element : elements) {
            iHashCodeOrdered = (iHashCodeOrdered * 31) + (element != null ? element.hashCode() : 0);
        }
        return iHashCodeOrdered;
    }

    @Override // java.util.List
    public int indexOf(Object element) {
        Iterator it = iterator();
        int res = 0;
        while (true) {
            // Running out of elements gives -1; otherwise res is the position of the first match.
            if (!it.hasNext()) {
                res = -1;
                break;
            }
            if (CollectionUtils.areEqual(it.next(), element)) {
                break;
            }
            res++;
        }
        return res;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(this, 0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object item) {
        // The walk starts past the last element and moves back, so the first match found is the
        // last one.
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (CollectionUtils.areEqual(listIterator.previous(), item)) {
                // After previous() the cursor sits before the returned element, so nextIndex is
                // that element's index: in [x, y, x], a search for x stops at 2.
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return new IndexListIterator(this, 0);
    }

    @Override // java.util.List
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    @Override // java.util.List
    public ListIterator listIterator(int res) {
        // Starts the iterator at index res, so listIterator(size()) begins after the last element
        // as lastIndexOf needs.
        return new IndexListIterator(this, res);
    }

    @Override // java.util.List
    public abstract Object get(int index);

    @Override
    public abstract int getSize();

    public ReadOnlyListBase(int i) {
    }
}
