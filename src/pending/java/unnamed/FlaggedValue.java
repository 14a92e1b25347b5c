/*
 * Immutable holder that pairs an ItemInfo with two boolean flags.
 */
package unnamed;

public final class FlaggedValue {
    public final ItemInfo value;
    public final boolean flagOne;
    public final boolean flagTwo;

    public FlaggedValue(ItemInfo itemInfo, boolean z, boolean z2) {
        this.value = itemInfo;
        this.flagOne = z;
        this.flagTwo = z2;
    }
}
