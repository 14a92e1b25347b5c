/*
 * Collects nodes waiting for invalidation in separate sets and asks the scheduler to run
 * invalidateNodes when the first pending entry arrives.
 */
package unnamed;

public final class SnapshotInvalidator {
    public final FocusActionFunction observer;
    public final ForwardingLambda scheduler;
    public final NodeSet pendingNodes;
    public final NodeSet pendingLayers;
    public final NodeSet pendingMeasures;
    public final NodeSet pendingSemantics;

    public SnapshotInvalidator(ForwardingLambda scheduler, FocusActionFunction observer) {
        this.scheduler = scheduler;
        this.observer = observer;
        int capacity = SetDefaults.capacity;
        this.pendingNodes = new NodeSet();
        this.pendingLayers = new NodeSet();
        this.pendingMeasures = new NodeSet();
        this.pendingSemantics = new NodeSet();
    }

    public final boolean hasPendingChanges() {
        // The semantics set is not part of this check.
        return this.pendingNodes.isNotEmpty() || this.pendingMeasures.isNotEmpty() || this.pendingLayers.isNotEmpty();
    }

    public final void invalidateIfLast(NodeSet set, Object node) {
        // Schedules only when add reports a new entry and that entry is the single one across
        // nodes, layers and measures. For example, with empty sets one add gives a total of 1 and
        // schedules, and a second add gives 2 and does not. A node already present does not
        // schedule.
        if (set.add(node) && this.pendingNodes.size + this.pendingLayers.size + this.pendingMeasures.size == 1) {
            this.scheduler.invoke(new FocusActionFunction(0, this, SnapshotInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 0, 3));
        }
    }
}
