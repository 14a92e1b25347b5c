/*
 * One segment of a linked list of fixed-size slot blocks driven by AnchorLogic. For each slot it
 * holds an element and a state in one AtomicReferenceArray: slot i uses cell 2i for the element
 * and cell 2i + 1 for the state. onCancellation uses the state helpers to mark a waiting slot
 * interrupted, drop its element and, for lower-half indices, tell the channel to advance its
 * anchor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class LockFreeSegment extends LinkedSegment {
    public final AnchorLogic channel;
    public final AtomicReferenceArray states;

    public LockFreeSegment(long id, LockFreeSegment lockFreeSegment, AnchorLogic anchorLogic, int pointers) {
        super(id, lockFreeSegment, pointers);
        this.channel = anchorLogic;
        this.states = new AtomicReferenceArray(SegmentConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getSize() {
        return SegmentConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CancelCause cancelCause) {
        int segmentSize = SegmentConstants.SEGMENT_SIZE;
        // indices in the upper half address the same slot as the lower half
        boolean upperHalf = index >= segmentSize;
        if (upperHalf) {
            index -= segmentSize;
        }
        this.states.get(index * 2);
        // Loops until the state is handled. A waiter is swapped to the interrupted marker for its
        // half, an already interrupted slot just loses its element, a resuming slot is read again,
        // and a settled slot is left alone; any other state throws.
        while (true) {
            Object state = getState(index);
            boolean isWaiter = state instanceof Waiter;
            AnchorLogic anchorLogic = this.channel;
            if (!isWaiter && !(state instanceof WaiterEbWrapper)) {
                if (state != SegmentConstants.INTERRUPTED_HIGH && state != SegmentConstants.INTERRUPTED_LOW) {
                    if (state == SegmentConstants.RESUMING_FIRST || state == SegmentConstants.RESUMING_SECOND) {
                        continue;
                    }
                    if (state != SegmentConstants.SETTLED_FIRST && state != SegmentConstants.SETTLED_SECOND && state != SegmentConstants.SETTLED_THIRD) {
                        IteratorErrors.throwUnexpectedState(state, "unexpected state: ");
                        return;
                    }
                } else {
                    setElement(index, null);
                    if (upperHalf) {
                        anchorLogic.getClass();
                        return;
                    }
                }
            } else {
                // The CAS can lose to a concurrent change, and in that case the fresh state is
                // examined again.
                if (!casState(index, state, upperHalf ? SegmentConstants.INTERRUPTED_HIGH : SegmentConstants.INTERRUPTED_LOW)) {
                    continue;
                }
                setElement(index, null);
                resumeAt(index, !upperHalf);
                if (upperHalf) {
                    anchorLogic.getClass();
                }
            }
            return;
        }
    }

    /**
     * Returns false only once the cell holds something other than expected; a failed CAS with the
     * value unchanged is retried.
     */
    public final boolean casState(int index, Object expected, Object update) {
        int slot = (index * 2) + 1;
        while (!this.states.compareAndSet(slot, expected, update)) {
            if (this.states.get(slot) != expected) {
                return false;
            }
        }
        return true;
    }

    public final Object getState(int index) {
        return this.states.get((index * 2) + 1);
    }

    public final void resumeAt(int index, boolean advance) {
        if (advance) {
            AnchorLogic anchorLogic = this.channel;
            anchorLogic.getClass();
            long segmentSize = SegmentConstants.SEGMENT_SIZE;
            // The global slot position is the segment id times the segment size plus the index;
            // for example, id 3 and index 5 give 101 if the segment size is 32.
            anchorLogic.advanceAnchor(id * segmentSize + index);
        }
        onSlotCleaned();
    }

    public final void setElement(int index, Object obj) {
        this.states.set(index * 2, obj);
    }

    public final void setState(int index, Object obj) {
        this.states.set((index * 2) + 1, obj);
    }
}
