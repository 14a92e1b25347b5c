package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Comparator;

/**
 * id selects the tie-break applied when the delegate reports equal, and delegate is cast per id.
 * Here are Compose's semantics order (0: layout-node z-order, 1: then node id) and the app's tie-break
 * 2 (newer titles first, after the release month); channel number (3, live TV) and stream fps and
 * bitrate (4 and the default, the YouTube player) wait in src/pending/java/unnamed/SortComparator2.java.
 */
public final class SortComparator2 implements Comparator {

    public final int id;
    public final Comparator delegate;

    /**
     * The one-argument form always uses tie-break 0.
     */
    public SortComparator2(Comparator delegate) {
        this.id = 0;
        this.delegate = delegate;
    }

    public SortComparator2(Comparator delegate, int i) {
        this.id = i;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                int compare = this.delegate.compare(obj, obj2);
                if (compare != 0) {
                    return compare;
                }
                // Ties fall back to LayoutNode's z-order on the wrapped node.
                return LayoutNode.Companion.getZComparator$ui_release().compare(((SemanticsNode) obj).getLayoutNode$ui_release(), ((SemanticsNode) obj2).getLayoutNode$ui_release());
            }

            case 1: {
                int compare2 = ((SortComparator2) this.delegate).compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                // Remaining ties sort by ascending id.
                return ComparisonUtils.compareNullable(Integer.valueOf(((SemanticsNode) obj).getId()), Integer.valueOf(((SemanticsNode) obj2).getId()));
            }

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
