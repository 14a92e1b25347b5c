/*
 * Completes a batch of init callbacks in one run; the list is copied at construction, so later
 * changes to the caller's list do not reach run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackRunner implements Runnable {

    public final ArrayList callbacks;
    public final int status;

    public InitCallbackRunner(List list, int status, Throwable throwable) {
        ComparisonUtils.checkNotNull(list, "initCallbacks cannot be null");
        this.callbacks = new ArrayList(list);
        this.status = status;
    }

    @Override
    public void run() {
        ArrayList callbacks = this.callbacks;
        int size = callbacks.size();

        // Only status 1 counts as success: each callback's flag becomes true and its state a
        // constant true. Any other status, such as 0 or 2, puts every state into FAILED_STATE and
        // leaves the flags alone.
        if(this.status != 1) {
            for (int i = 0; i < size; i++) {
                InitCallback callback = (InitCallback) callbacks.get(i);
                callback.state.status = CollectionUtils.FAILED_STATE;
            }
        } else {
            for (int i = 0; i < size; i++) {
                InitCallback callback = (InitCallback) callbacks.get(i);
                callback.flag.setValue(true);
                callback.state.status = new ConstantBooleanState(true);
            }
        }
    }
}
