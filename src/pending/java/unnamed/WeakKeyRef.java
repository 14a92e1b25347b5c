/*
 * A weak reference to a CachedValue that also holds its key strongly.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakKeyRef extends WeakReference<Object> {
    public final Object key;

    public WeakKeyRef(CachedValue referent, Object key) {
        super(referent);
        this.key = key;
    }
}
