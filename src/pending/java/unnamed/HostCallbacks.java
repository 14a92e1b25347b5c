/*
 * Forwards release and refresh to the HostHolder's host; refresh is skipped while the holder's ref
 * holds null.
 */
package unnamed;

public final class HostCallbacks implements HostLifecycle {
    public final HostHolder host;

    public HostCallbacks(HostHolder host) {
        this.host = host;
    }

    public final void release() {
        this.host.host.release();
    }

    public final void refresh() {
        HostHolder host = this.host;
        if (host.ref.get() != null) {
            host.host.refresh();
        }
    }
}
