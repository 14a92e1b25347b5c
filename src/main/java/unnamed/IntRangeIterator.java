/*
 * Walks an int progression from first to last by step, in either direction, yielding each value
 * once and then throwing NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public int nextValue;
    public boolean hasNextValue;
    public final int end;

    /**
     * The stop test is equality with end, so last must be reachable from first in whole steps. For
     * an empty range such as 5 to 1 with step 1, hasNextValue starts false and nextValue is set to
     * last.
     */
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = false;
        if (step > 0) {
            if (first <= last) {
                z = true;
            }
        } else if (first >= last) {
            z = true;
        }
        this.hasNextValue = z;
        this.nextValue = z ? first : last;
    }

    @Override // unnamed.BaseIntIterator
    public final int nextInt() {
        // Example 1 to 5 by 2: 1 and 3 are returned by stepping, then 5 equals end, so
        // hasNextValue is cleared and 5 is returned; one more call throws.
        int next = this.nextValue;
        if (next != this.end) {
            this.nextValue = this.step + next;
            return next;
        } else if (!this.hasNextValue) {
            throw new NoSuchElementException();
        } else {
            this.hasNextValue = false;
            return next;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }
}
