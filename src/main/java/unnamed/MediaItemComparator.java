package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Comparator;

/**
 * Releases first: titles whose release month (MediaItem.releaseMonthIndex) lies nearest the
 * current month come first, in months either way.
 */
public final class MediaItemComparator implements Comparator {
    public final int currentMonth;

    public MediaItemComparator(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    @Override
    public final int compare(Object left, Object right) {
        int leftDistance = Math.abs(this.currentMonth - ((MediaItem) left).getReleaseMonthIndex());
        int rightDistance = Math.abs(this.currentMonth - ((MediaItem) right).getReleaseMonthIndex());
        return Integer.compare(leftDistance, rightDistance);
    }
}
