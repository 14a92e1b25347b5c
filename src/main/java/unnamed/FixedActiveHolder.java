/*
 * Wraps a coroutine NodeList as an Activatable that returns that list unchanged and always reports
 * itself inactive.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public final class FixedActiveHolder implements Activatable {
    public final NodeList state;

    public FixedActiveHolder(NodeList state) {
        this.state = state;
    }

    @Override
    public final NodeList getList() {
        return this.state;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
