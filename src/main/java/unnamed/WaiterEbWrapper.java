/*
 * Boxes a coroutines Waiter as a plain value whose toString reads WaiterEB(...) around it.
 */
package unnamed;

import kotlinx.coroutines.Waiter;

public final class WaiterEbWrapper {
    public final Waiter waiterEb;

    public WaiterEbWrapper(Waiter eb) {
        this.waiterEb = eb;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiterEb + ')';
    }
}
