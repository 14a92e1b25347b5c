/*
 * Immutable multiset-like collection backed by a count array; its size is the sum of all counts,
 * converted to int. elementSet builds a view over this collection on the first call and caches it.
 * EMPTY is built from a freshly initialized count array.
 */
package unnamed;

public final class SizedCounts extends ImmutableCollectionBase {
    public final transient CountArray counts;
    public final transient int length;
    public transient MultisetView cachedView;
    public static final SizedCounts EMPTY;

    @Override
    public final boolean isPartialView() {
        throw null;
    }

    @Override
    public final ImmutableHashSet elementSet() {
        // Lazy cache: the view is created on the first call and the same object is returned
        // afterwards.
        MultisetView view = this.cachedView;
        if (view == null) {
            view = new MultisetView(this, 1);
            this.cachedView = view;
        }
        return view;
    }

    @Override
    public final int size() {
        return this.length;
    }

    public SizedCounts(CountArray counts) {
        this.counts = counts;
        // The running total is a long, so summing counts cannot overflow int before saturatedToInt
        // converts it; two counts of 2147483647 sum to 4294967294.
        long n = 0L;

        for (int index = 0; index < counts.size; ++index) {
            UiHelpers2.checkElementIndex(index, counts.size);
            n += (long) counts.values[index];
        }

        this.length = UiHelpers2.saturatedToInt(n);
    }

    static {
        CountArray emptyCounts = new CountArray();
        emptyCounts.init(3);
        EMPTY = new SizedCounts(emptyCounts);
    }
}
