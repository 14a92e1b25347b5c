/*
 * Groups four collaborators in one object; each final field is set once in the constructor
 * straight from its argument, with no checks.
 */
package unnamed;

// Holds four related components together.
public final class ServiceBundle {

    public final NetworkBridge networkBridge;

    public final FrameTarget frameTarget;

    public final ResponseCache responseCache;

    public final TaskDispatcher taskDispatcher;

    public ServiceBundle(NetworkBridge networkBridge, FrameTarget frameTarget, ResponseCache responseCache, TaskDispatcher taskDispatcher) {
        this.networkBridge = networkBridge;
        this.frameTarget = frameTarget;
        this.responseCache = responseCache;
        this.taskDispatcher = taskDispatcher;
    }

}
