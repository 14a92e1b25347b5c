package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Comparator;

/**
 * Highest ContentRepository.releaseScore first (freshness halving over 14 days, with the rating),
 * at now in seconds.
 */
public final class RecencyComparator implements Comparator {
    public final long now;

    public RecencyComparator(long now) {
        this.now = now;
    }

    @Override
    public final int compare(Object left, Object right) {
        return Double.compare(ContentRepository.Companion.releaseScore(this.now, (MediaItem) right), ContentRepository.Companion.releaseScore(this.now, (MediaItem) left));
    }
}
