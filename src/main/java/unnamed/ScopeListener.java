/*
 * Lifecycle observer whose start, stop, resume and pause callbacks all default to doing nothing,
 * so implementers override only the ones they need.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface ScopeListener extends LifecycleObserver {
    default void onStart(LifecycleOwner holder) {
    }

    default void onStop(LifecycleOwner holder) {
    }

    default void onResume(LifecycleOwner holder) {
    }

    default void onPause(LifecycleOwner holder) {
    }
}
