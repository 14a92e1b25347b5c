package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Extends DisposableHandle with a Throwable-taking boolean call and a parent accessor.
 */
public interface er extends DisposableHandle {
    boolean childCancelled(Throwable cause);

    Job getParent();
}
