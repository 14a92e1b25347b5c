/*
 * Holds the state of one service connection: the target component, the binder once one is set, a
 * bound flag, a queue of pending calls and a retry counter. It has no logic of its own, so callers
 * must keep these fields consistent.
 */
package unnamed;

import android.support.v4.app.INotificationSideChannel;
import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionHolder {
    public final ComponentName componentName;
    public INotificationSideChannel binder;
    public boolean bound = false;
    public final ArrayDeque pendingCalls = new ArrayDeque();
    public int retryCount = 0;

    public ServiceConnectionHolder(ComponentName componentName) {
        this.componentName = componentName;
    }
}
