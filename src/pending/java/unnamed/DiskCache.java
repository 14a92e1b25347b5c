package unnamed;

import java.util.Map;

/**
 * Keyed image store with extras; its total size can be read and capped through setMaxSize.
 */
public interface DiskCache {

    ImageWithExtras get(CacheKey key);

    void store(
            CacheKey key,
            Renderable image,
            Map extras,
            long size);

    boolean contains(CacheKey key);

    void clear();

    void setMaxSize(long maxSize);

    long size();
}
