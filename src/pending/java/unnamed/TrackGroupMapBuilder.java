/*
 * Map builder keyed by TrackGroup. put and putAll add through the base builder and return this,
 * addTrackGroup stores a group with its string, and build always throws
 * UnsupportedOperationException.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

public final class TrackGroupMapBuilder extends ImmutableMapBuilder {
    public TrackGroupMapBuilder(int size) {
        super(size);
    }

    @Override
    public final ImmutableMap build() {
        throw new UnsupportedOperationException("Not supported for bimaps");
    }

    @Override
    public final ImmutableMapBuilder put(Object key, Object value) {
        super.put(key, value);
        return this;
    }

    @Override
    public final ImmutableMapBuilder putAll(Iterable entries) {
        super.putAll(entries);
        return this;
    }

    public final void addTrackGroup(TrackGroup trackGroup, String str) {
        super.put(trackGroup, str);
    }
}
