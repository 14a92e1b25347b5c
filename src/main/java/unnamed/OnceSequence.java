/*
 * Wraps a sequence so that iterator succeeds only once: getAndSet swaps the stored sequence for
 * null atomically, so even concurrent callers see a single success, and every later call throws
 * IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    public final AtomicReference reference;

    public OnceSequence(Sequence sequence) {
        this.reference = new AtomicReference(sequence);
    }

    @Override // unnamed.IterableSequence
    public final Iterator iterator() {
        Sequence sequence = (Sequence) this.reference.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        // throwIllegalState always throws, so the return below is never reached.
        Intrinsics.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
