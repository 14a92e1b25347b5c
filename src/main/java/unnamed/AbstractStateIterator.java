/*
 * Hands out values that a subclass computes one at a time. computeNext stores a value in nextValue
 * and sets state to 1, or it sets state to 2 when nothing is left. hasNext and next call it only
 * when no value is waiting, so each value is computed once and returned once.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractStateIterator implements Iterator, KMappedMarker {
    public Object nextValue;
    // 0 = not ready, 1 = value ready, 2 = done, 3 = failed or computing
    public int state;

    public abstract void computeNext();

    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                return true;
            }
            if (i == 2) {
                return false;
            }
            Intrinsics.throwIllegalArgument("hasNext called when the iterator is in the FAILED state.");
            return false;
        }
        // Marking state 3 first means that a computeNext which neither publishes a value nor
        // finishes, for instance by throwing, leaves the iterator failed.
        this.state = 3;
        computeNext();
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    public final Object next() {
        int i = this.state;
        if (i == 1) {
            this.state = 0;
            return this.nextValue;
        }
        if (i != 2) {
            this.state = 3;
            computeNext();
            if (this.state == 1) {
                this.state = 0;
                return this.nextValue;
            }
        }
        throw new NoSuchElementException();
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
