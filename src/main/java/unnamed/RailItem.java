/*
 * Immutable entry of an id, a label and an icon, compared and hashed by value over all three
 * fields.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class RailItem {
    public final String id;
    public final ImageVector icon;
    public final String label;

    public RailItem(String id, String label, ImageVector icon) {
        // The icon must be non-null; getClass throws NullPointerException at construction
        // otherwise.
        icon.getClass();
        this.id = id;
        this.label = label;
        this.icon = icon;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RailItem) {
            RailItem railItem = (RailItem) obj;
            // Equal only to another RailItem; no subclass can arise since the class is final.
            return this.id.equals(railItem.id) && this.label.equals(railItem.label) && CollectionUtils.areEqual(this.icon, railItem.icon);
        }
        return false;
    }

    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal items give equal hashes.
        return this.icon.hashCode() + ObjectHelpers.hashWith(this.id.hashCode() * 31, 31, this.label);
    }

    public final String toString() {
        String id = this.id;
        String label = this.label;
        ImageVector icon = this.icon;
        StringBuilder builder = ObjectHelpers.builderOf("RailItem(id=", id, ", label=", label, ", icon=");
        builder.append(icon);
        builder.append(")");
        return builder.toString();
    }
}
