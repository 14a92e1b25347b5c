/*
 * Chains comparators: compare asks delegate first, and only a zero result falls through to the
 * tie-break chosen by id, so the delegate's order always wins. Id 1 and the default cast delegate
 * to SortComparator2, building multi-level chains such as an id 1 comparator wrapping an id 0 one,
 * while id 2 needs a MediaItemComparator. The cast happens on each call, so a wrong pairing of id
 * and delegate shows up as ClassCastException at the first comparison rather than at construction.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

import com.fenravel.tv.data.model.MediaItem;

import java.util.Comparator;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * id selects the tie-break applied when the delegate reports equal, and delegate is cast per id.
 * Here are Compose's semantics order (0: layout-node z-order, 1: then node id) and the app's tie-break
 * 2 (newer titles first, after the release month), and stream fps and bitrate (4 and the default,
 * the YouTube player); channel number (3) waits in src/pending/java/unnamed/SortComparator2.java for
 * the ChannelItem that no file declares.
 */
public final class SortComparator2 implements Comparator {

    public final int id;
    public final Comparator delegate;

    public SortComparator2(Comparator delegate) {
        // The one-argument form always builds id 0.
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
                // delegate must itself be a SortComparator2 here, so its own delegate and
                // tie-break are applied before the id rule below.
                int compare2 = ((SortComparator2) this.delegate).compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                // Remaining ties sort by ascending id.
                return ComparisonUtils.compareNullable(Integer.valueOf(((SemanticsNode) obj).getId()), Integer.valueOf(((SemanticsNode) obj2).getId()));
            }

            case 2: {
                int compare3 = ((MediaItemComparator) this.delegate).compare(obj, obj2);
                // Arguments are swapped in the tie-break, so larger addedTs sorts first: obj at
                // 200 and obj2 at 100 give compareNullable(100, 200) < 0, putting the item added
                // at 200 ahead.
                return compare3 == 0 ? ComparisonUtils.compareNullable(Long.valueOf(((MediaItem) obj2).getAddedTs()), Long.valueOf(((MediaItem) obj).getAddedTs())) : compare3;
            }

            case 3:
                // Id 3 throws at its first comparison, so sorting two or more elements with it
                // fails.
                throw new IllegalArgumentException("SortComparator2 id " + this.id + " is not here yet");

            case 4: {
                // fps starts as the 0 fallback and is replaced by obj's value only when it can be
                // read.
                Integer fps = 0;
                int compare5 = this.delegate.compare(obj, obj2);
                if (compare5 == 0) {
                    JsonElement element = (JsonElement) ((JsonObject) obj2).get("fps");
                    Integer otherFps;
                    // A missing fps key, or one not readable as an Int, counts as 0; a value that
                    // is not a JSON primitive makes getJsonPrimitive throw.
                    if (element == null || (otherFps = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(element))) == null) {
                        otherFps = fps;
                    }
                    JsonElement element2 = (JsonElement) ((JsonObject) obj).get("fps");
                    if (element2 != null) {
                        Integer value = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(element2));
                        if (value != null) {
                            fps = value;
                        }
                    }
                    // obj2's value comes first, giving descending fps: obj at 30 and obj2 at 60
                    // yield compareNullable(60, 30) > 0, so the 60 fps stream sorts ahead; two
                    // streams without fps tie at 0.
                    compare5 = ComparisonUtils.compareNullable(otherFps, fps);
                }
                return compare5;
            }

            default: {
                Long bitrate = 0L;
                // Unlike id 4, the default branch casts delegate to SortComparator2, so it can
                // only extend another link of this chain.
                int compare6 = ((SortComparator2) this.delegate).compare(obj, obj2);
                if (compare6 == 0) {
                    JsonElement element = (JsonElement) ((JsonObject) obj2).get("bitrate");
                    Long otherBitrate;
                    if (element == null || (otherBitrate = JsonElementKt.getLongOrNull(JsonElementKt.getJsonPrimitive(element))) == null) {
                        otherBitrate = bitrate;
                    }
                    JsonElement element2 = (JsonElement) ((JsonObject) obj).get("bitrate");
                    if (element2 != null) {
                        Long value = JsonElementKt.getLongOrNull(JsonElementKt.getJsonPrimitive(element2));
                        if (value != null) {
                            bitrate = value;
                        }
                    }
                    // Same descending rule for bitrate; a missing or non-Long bitrate counts as 0,
                    // so such streams sort after tied ones with a positive bitrate.
                    compare6 = ComparisonUtils.compareNullable(otherBitrate, bitrate);
                }
                return compare6;
            }
        }
    }
}
