package unnamed;

/**
 * Every callback defaults to a no-op, so implementers override only the ones they need.
 */
public interface ScopeListener extends ListenerBase {
    default void onStart(CompositionContextHolder holder) {
    }

    default void onStop(CompositionContextHolder holder) {
    }

    default void onResume(CompositionContextHolder holder) {
    }

    default void onPause(CompositionContextHolder holder) {
    }
}
