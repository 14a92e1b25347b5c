/*
 * Exposes an object array as a read-only Collection. Every mutating method throws
 * UnsupportedOperationException, while lookups, iteration and size read the array directly. The
 * shared flag only affects toArray(), which may hand back the backing array itself instead of a
 * copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyArrayList implements Collection, KMappedMarker {
    public final Object[] items;
    public final boolean shared;

    /**
     * The array is stored as given, not copied, so later writes to it show through this
     * collection.
     */
    public ReadOnlyArrayList(Object[] items, boolean shared) {
        items.getClass();
        this.items = items;
        this.shared = shared;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean contains(Object element) {
        // A linear scan using equals, so null elements can be found too.
        return ArraysKt.contains(this.items, element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        elements.getClass();
        // An empty argument is contained trivially; otherwise each of its elements costs one
        // linear scan of the array.
        boolean isEmpty = ((Collection) ((Iterable) elements)).isEmpty();
        if (isEmpty) {
            return true;
        }
        for (Object item : (Iterable<?>) elements) {
            if (!ArraysKt.contains(this.items, item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return !(this.items.length != 0);
    }

    @Override
    public Iterator iterator() {
        Object[] objectArray = this.items;
        objectArray.getClass();
        return ArrayIteratorKt.iterator(objectArray);
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.items.length;
    }

    @Override
    public final Object[] toArray() {
        Object[] objectArray = this.items;
        objectArray.getClass();
        boolean isShared = this.shared;
        // The backing array is returned only when shared is true and its runtime class is exactly
        // Object[]; callers then write straight into this collection's storage.
        if (isShared) {
            boolean equals = objectArray.getClass().equals(Object[].class);
            if (equals) {
                return objectArray;
            }
        }
        // Anything else, such as a String[] backing array, is copied into a fresh Object[], so the
        // caller can store any object type without an ArrayStoreException.
        Object[] arrayOfNulls = Arrays.copyOf(objectArray, objectArray.length, (Class<? extends Object[]>) (Class) Object[].class);
        arrayOfNulls.getClass();
        return arrayOfNulls;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        Object[] result = CollectionToArray.toArray(this, array);
        return result;
    }
}
