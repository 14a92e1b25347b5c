/*
 * Callback that takes the first element of its list as a ResultHolder and returns what resolve()
 * gives. Both kinds follow the same path.
 */
package unnamed;

import java.util.List;

public final class ListItemSupplier implements BackAction {
    public final int kind;
    public final List items;

    public ListItemSupplier(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        List list = this.items;
        switch (i) {
            case 0:
                // The list must be non-empty; get(0) on an empty list throws
                // IndexOutOfBoundsException.
                return ((ResultHolder) ((ResultHolderWrapper) list.get(0))).resolve();
            default:
                return ((ResultHolder) ((ResultHolderWrapper) list.get(0))).resolve();
        }
    }
}
