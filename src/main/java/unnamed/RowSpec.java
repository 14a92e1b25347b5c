/*
 * Immutable value holding one row's id, kind, title, item list and two display flags, with equals,
 * hashCode and toString over all six fields in declaration order.
 */
package unnamed;

import java.util.List;

public final class RowSpec {
    public final String id;

    public final MediaKind kind;

    public final String title;

    public final List items;

    public final boolean wide;

    public final boolean playDirect;

    public RowSpec(String id, MediaKind kind, String title, List items, boolean wide, boolean playDirect) {
        super();
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.wide = wide;
        this.playDirect = playDirect;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RowSpec)) {
                return false;
            }

            RowSpec that = (RowSpec) other;
            // kind is compared by reference; the other object fields go through
            // CollectionUtils.areEqual.
            if (!CollectionUtils.areEqual(this.id, that.id) || this.kind != that.kind || !CollectionUtils.areEqual(this.title, that.title) || !CollectionUtils.areEqual(this.items, that.items) || this.wide != that.wide || this.playDirect != that.playDirect) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: h = ((((id*31 + kind)*31 + title)*31 + items)*31 + wide)*31
        // + playDirect, with Boolean.hashCode giving 1231 for true and 1237 for false. Each object
        // field is dereferenced, so a null id, kind, title or items makes this throw.
        int idHash = this.id.hashCode() * 31;
        int titleHash = ((this.kind.hashCode() + idHash) * 31 + this.title.hashCode()) * 31;
        int wideHash = ((titleHash + this.items.hashCode()) * 31 + Boolean.hashCode(this.wide)) * 31;
        return Boolean.hashCode(this.playDirect) + wideHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RowSpec(id=");
        builder.append(this.id);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", wide=");
        builder.append(this.wide);
        builder.append(", playDirect=");
        builder.append(this.playDirect);
        builder.append(")");
        return builder.toString();
    }
}
