/*
 * Storage contract for images keyed by memory-cache keys: lookup, store with extras and a size,
 * membership, clearing, and a size limit.
 */
package unnamed;

import coil3.memory.MemoryCache;

import java.util.Map;

public interface DiskCache {

    ImageWithExtras get(MemoryCache.Key key);

    void store(
            MemoryCache.Key key,
            eq0 image,
            Map extras,
            long size);

    boolean contains(MemoryCache.Key key);

    void clear();

    void setMaxSize(long maxSize);

    long size();
}
