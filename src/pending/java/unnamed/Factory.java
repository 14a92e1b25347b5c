/*
 * A Creator that builds a Disposable from a SuspendableCallback.
 */
package unnamed;

public interface Factory extends Creator {
    Disposable create(SuspendableCallback suspendableCallback);
}
