package unnamed;

/**
 * Holds one WaiterEb. toString prints it wrapped, as WaiterEB(<value>).
 */
public final class WaiterEbWrapper {
    public final WaiterEb waiterEb;

    public WaiterEbWrapper(WaiterEb eb) {
        this.waiterEb = eb;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiterEb + ')';
    }
}
