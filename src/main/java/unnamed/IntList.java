/*
 * Fixed list of ints backed by the array passed to the constructor, which is stored without
 * copying; size always equals that array's length. Lookups check bounds, equality compares element
 * by element, and hashing and printing follow the usual list format.
 */
package unnamed;

import java.io.Serializable;

import com.google.common.base.Preconditions;

public final class IntList implements Serializable {
    public static final IntList EMPTY = new IntList(new int[0]);
    public final int[] values;
    public final int size;

    /**
     * Linear scan that stops at the first match, with -1 marking no match, so an empty list always
     * returns false.
     */
    public final boolean contains(int element) {
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (this.values[index] == element) {
                break;
            } else {
                index++;
            }
        }
        return index >= 0;
    }

    public final int get(int x) {
        // An index below 0, or not below size, throws IndexOutOfBoundsException.
        Preconditions.checkElementIndex(x, size);
        return values[x];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntList)) {
            return false;
        }
        IntList xs = (IntList) other;
        if (xs.size != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (get(i) != xs.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives the same result as Arrays.hashCode on the values: for [1, 2], (31*1+1)*31+2 = 994.
        int hash = 1;
        for (int value : this.values) {
            hash = (hash * 31) + value;
        }
        return hash;
    }

    @Override
    public final String toString() {
        int iSize = size;
        if (iSize == 0) {
            return "[]";
        }
        // Reserves five characters per element as a starting capacity; the builder grows if more
        // are needed.
        StringBuilder result = new StringBuilder(iSize * 5);
        result.append('[');
        result.append(values[0]);
        for (int i = 1; i < iSize; i++) {
            result.append(", ");
            result.append(values[i]);
        }
        result.append(']');
        String string = result.toString();
        return string;
    }

    public IntList(int[] values) {
        int length = values.length;
        this.values = values;
        this.size = length;
    }
}
