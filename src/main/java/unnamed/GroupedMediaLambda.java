/*
 * Builds a media list for one MediaKind from the repository, chosen by mode. Mode 0 returns up to
 * 30 items: those with a positive release month index come first, ordered by a comparator given
 * the current month, and the rest follow. ContentRepository.Companion.artFirst then reorders the
 * result. Any other mode groups the items by category id into TabRail entries, each named by the
 * repository and ordered with artFirst, and then sorts the rails.
 */
package unnamed;

import com.fenravel.tv.data.model.MediaItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GroupedMediaLambda implements BackAction {
    public final int mode;
    public final ContentRepository repository;
    public final MediaKind filter;
    public GroupedMediaLambda(ContentRepository repository, MediaKind filter, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MediaKind filter = this.filter;
        ContentRepository repository = this.repository;
        switch (mode) {
            case 0: {
                Calendar instance = Calendar.getInstance();
                // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, so currentMonth is
                // year * 12 + month. This running month count is handed to MediaItemComparator.
                int year = instance.get(1) * 12;
                int currentMonth = instance.get(2) + year;
                List<MediaItem> items = repository.itemsOf(filter);
                ArrayList eligible = new ArrayList();
                ArrayList dated = new ArrayList();
                for (MediaItem item : items) {
                    int monthIdx = item.getReleaseMonthIndex();
                    // Items with a release month index of zero or less go to the second list,
                    // which is sorted on its own and placed after the first.
                    if (monthIdx > 0) {
                        eligible.add(item);
                    } else {
                        dated.add(item);
                    }
                }
                MediaItemComparator cmp = new MediaItemComparator(currentMonth);
                List<MediaItem> sortedEligible = CollectionUtils2.sortedWith(eligible, new SortComparator2(cmp, 2));
                List<MediaItem> sortedEligible2 = CollectionUtils2.sortedWith(dated, new SortComparator(15));
                List combined = CollectionUtils2.plus(sortedEligible, sortedEligible2);
                // The cap of 30 is applied before artFirst, so artFirst only reorders the items
                // already chosen.
                return ContentRepository.Companion.artFirst(
                    CollectionUtils2.take(combined, 30));
            }
            default: {
                // LinkedHashMap keeps categories in first-seen order; the final sort decides the
                // output order.
                LinkedHashMap grouped = new LinkedHashMap();
                for (MediaItem item : (List<MediaItem>) repository.itemsOf(filter)) {
                    String category = item.getCategoryId();
                    // Blank category ids are pooled under the key "0".
                    if (StringUtils.isBlank(category)) {
                        category = "0";
                    }
                    Object list = grouped.get(category);
                    if (list == null) {
                        list = new ArrayList();
                        grouped.put(category, (List) list);
                    }
                    ((List) list).add(item);
                }
                Set<Map.Entry<String, List<MediaItem>>> entries = grouped.entrySet();
                entries.getClass();
                ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
                for (Map.Entry<String, List<MediaItem>> entry : entries) {
                    entry.getClass();
                    String key = entry.getKey();
                    key.getClass();
                    List groupItems = (List) entry.getValue();
                    groupItems.getClass();
                    String categoryName = repository.categoryName(filter, key);
                    List ordered = ContentRepository.Companion.artFirst(groupItems);
                    TabRail holder = new TabRail(
                        key, categoryName, (List<MediaItem>) ordered);
                    result.add(holder);
                }
                return CollectionUtils2.sortedWith(result, new SortComparator(16));
            }
        }
    }
}
