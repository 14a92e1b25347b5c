package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Can be iterated only once. getAndSet ensures that exactly one caller gets the sequence, even
 * with concurrent callers.
 */
public final class OnceSequence implements IterableSequence {
    public final AtomicReference reference;

    public OnceSequence(SourceSequence sequence) {
        this.reference = new AtomicReference(sequence);
    }

    @Override // unnamed.IterableSequence
    public final Iterator iterator() {
        IterableSequence sequence = (IterableSequence) this.reference.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        // Every call after the first fails with an illegal state.
        ComposeAssert.illegalState("This sequence can be consumed only once.");
        return null;
    }
}
