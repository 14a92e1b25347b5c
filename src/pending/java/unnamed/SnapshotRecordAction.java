/*
 * Given a prefetch scope, queues prefetch requests for two consecutive positions starting at the
 * stored initial position. Before that it reads the current thread's snapshot and its read
 * observer and passes them through the Compose snapshot makeCurrentNonObservable and
 * restoreNonObservable pair.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public final class SnapshotRecordAction extends Lambda implements ChannelCallback {
    public final int $initialPosition;
    public final PrefetchStrategy this$0;

    public SnapshotRecordAction(PrefetchStrategy prefetchStrategy, int i) {
        super(1);
        this.this$0 = prefetchStrategy;
        this.$initialPosition = i;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        PrefetchScope scope = (PrefetchScope) obj;
        PrefetchStateHolder stateHolder = this.this$0.state;
        Snapshot currentThreadSnapshot = Snapshot.Companion.getCurrentThreadSnapshot();
        ChannelCallback readObserver = currentThreadSnapshot != null ? currentThreadSnapshot.getReadObserver() : null;
        Snapshot.Companion.restoreNonObservable(currentThreadSnapshot, Snapshot.Companion.makeCurrentNonObservable(currentThreadSnapshot), readObserver);
        stateHolder.getClass();
        // queue requests for the two positions starting at the initial one
        for (int i = 0; i < 2; i++) {
            // With an initial position of 5 the loop asks for 5 and then 6.
            int position = this.$initialPosition + i;
            scope.getClass();
            long constraints = PrefetchConstants.DEFAULT_CONSTRAINTS;
            PrefetchState prefetchState = scope.prefetchState;
            PrefetchHandle handle = prefetchState.handle;
            // With no handle on the scope's prefetch state nothing is queued for that position;
            // each request gets the default constraints and the state's metrics.
            if (handle != null) {
                scope.requests.add(new PrefetchRequest(handle, position, constraints, prefetchState.metrics));
            }
        }
        return Unit.INSTANCE;
    }
}
