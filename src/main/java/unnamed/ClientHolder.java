/*
 * Bundles a disk cache and a weak memory cache, both given at construction, with a per-instance
 * Object usable as a monitor.
 */
package unnamed;

import coil3.memory.WeakMemoryCache;

public final class ClientHolder {
    public final DiskCache transport;
    public final WeakMemoryCache sessionFactory;
    public final Object lock = new Object();

    public ClientHolder(DiskCache transport, WeakMemoryCache sessionFactory) {
        this.transport = transport;
        this.sessionFactory = sessionFactory;
    }
}
