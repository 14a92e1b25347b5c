/*
 * Marker type that joins lifecycle event observation and cancellation in one interface.
 */
package unnamed;

import androidx.activity.Cancellable;
import androidx.lifecycle.LifecycleEventObserver;

public interface BackCallback extends LifecycleEventObserver, Cancellable {
}
