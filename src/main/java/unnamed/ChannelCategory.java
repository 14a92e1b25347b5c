/*
 * Immutable value naming one channel category by id and name together with its item list;
 * equality, hashing and the text form are all derived from the three fields.
 */
package unnamed;

import java.util.List;

public final class ChannelCategory {
    public final String categoryId;
    public final String categoryName;
    public final List items;

    /**
     * Only items is checked, and a null list throws NullPointerException("items") before
     * construction completes; equals and hashCode call methods on categoryId and categoryName, so
     * those need non-null values too.
     */
    public ChannelCategory(String categoryId, String categoryName, List items) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        if (items != null) {
            this.items = items;
            return;
        }
        throw new NullPointerException("items");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChannelCategory) {
            ChannelCategory channelCategory = (ChannelCategory) obj;
            return this.categoryId.equals(channelCategory.categoryId) && this.categoryName.equals(channelCategory.categoryName) && CollectionUtils.areEqual(this.items, channelCategory.items);
        }
        return false;
    }

    public final int hashCode() {
        return this.items.hashCode() + ObjectHelpers.hashWith(this.categoryId.hashCode() * 31, 31, this.categoryName);
    }

    public final String toString() {
        StringBuilder builder = ObjectHelpers.builderOf("ChannelCategory(id=", this.categoryId, ", name=", this.categoryName, ", items=");
        builder.append(this.items);
        builder.append(")");
        return builder.toString();
    }
}
