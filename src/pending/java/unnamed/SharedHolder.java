/*
 * Holds one process-wide atomic reference that starts at ContinuationOwner.INITIAL.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedHolder {
    public static final AtomicReference holder = new AtomicReference(ContinuationOwner.INITIAL);
}
