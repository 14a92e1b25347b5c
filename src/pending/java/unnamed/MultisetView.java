/*
 * Immutable set view over a multiset whose behaviour depends on kind: kind 0 treats elements as
 * multiset entries and matches them against the stored counts, while any other kind answers
 * contains from the multiset itself. Copying and list iteration both go through asImmutableList,
 * which is backed by an ElementsAsList over this view.
 */
package unnamed;

public final class MultisetView extends ImmutableHashSet {
    public final int kind;
    public final Multiset multiset;

    public MultisetView(Multiset archive, int i) {
        this.kind = i;
        this.multiset = archive;
    }

    @Override
    public int copyInto(int destinationOffset, Object[] destination) {
        return asImmutableList().copyInto(destinationOffset, destination);
    }

    /**
     * For kind 0, an entry matches only when its count is positive and equals the stored count for
     * its element; for example, an entry of ("a", 2) is contained only when "a" occurs exactly
     * twice.
     */
    @Override
    public boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                if (!(element instanceof MultisetEntry) || ((MultisetEntry) element).count() <= 0) {
                    return false;
                }
                MultisetEntry entry = (MultisetEntry) element;
                return ((SizedCounts) this.multiset).counts.countOf(entry.element) == entry.count();
            default:
                return ((SizedCounts) this.multiset).contains(element);
        }
    }

    /**
     * Only kind 0 reports itself as a full view.
     */
    @Override
    public boolean isPartialView() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public ReadOnlyIterator listIteratorFromStart() {
        return asImmutableList().listIterator(0);
    }

    @Override
    public int hashCode() {
        // Kind 0 takes the multiset's own hash, and other kinds use the inherited set hash.
        switch (this.kind) {
            case 0:
                return this.multiset.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public ImmutableList createAsList() {
        return new ElementsAsList(this);
    }

    @Override
    public int size() {
        // Kind 0 counts distinct elements through elementSet, while other kinds read the size
        // field of the counts table.
        switch (this.kind) {
            case 0:
                return this.multiset.elementSet().size();
            default:
                return ((SizedCounts) this.multiset).counts.size;
        }
    }
}
