package unnamed;

/**
 * Joins LifecycleEventListener and FunctionHolder; declares no members of its own.
 */
public interface BackCallback extends LifecycleEventListener, FunctionHolder {
}
