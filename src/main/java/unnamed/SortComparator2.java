package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Comparator;

/**
 * id selects the tie-break applied when the delegate reports equal, and delegate is cast per id.
 * Only tie-break 2 (newer titles first, after the release month) is here yet; the others
 * (semantics order, channel number, stream fps and bitrate) wait in
 * src/pending/java/unnamed/SortComparator2.java for the classes they compare.
 */
public final class SortComparator2 implements Comparator {

    public final int id;
    public final Comparator delegate;

    public SortComparator2(Comparator delegate, int i) {
        this.id = i;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.id) {

            case 2: {
                int compare3 = ((MediaItemComparator) this.delegate).compare(obj, obj2);
                // The arguments are swapped, so among ties newer items come first. Example:
                // addedTs 200 sorts before addedTs 100.
                return compare3 == 0 ? ComparisonUtils.compareNullable(Long.valueOf(((MediaItem) obj2).getAddedTs()), Long.valueOf(((MediaItem) obj).getAddedTs())) : compare3;
            }

            default:
                throw new IllegalArgumentException("SortComparator2 id " + this.id + " is not here yet");
        }
    }
}
