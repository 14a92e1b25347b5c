/*
 * Provides a one-argument callback bound to a LayoutOwner, whose classId picks the job. Case 0
 * forwards an AccessibilityEvent to the owner view's parent and returns that call's boolean. Every
 * other classId starts snapshot read observation for a node, passing the owner's observer
 * callback.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewAccessibilityLambda extends LambdaBase implements ChannelCallback {
    public final int classId;
    public final LayoutOwner owner;

    public ViewAccessibilityLambda(LayoutOwner layoutOwner, int i) {
        super(1);
        classId = i;
        owner = layoutOwner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (classId) {
            case 0:
                AccessibilityEvent event = (AccessibilityEvent) p0;
                View view = owner.view;
                return view.getParent().requestSendAccessibilityEvent(view, event);
            default:
                ObservedNode node = (ObservedNode) p0;
                LayoutOwner layoutOwner = owner;
                // Reads are observed only while the node's scopes contain the node itself.
                // Otherwise nothing is observed and Unit is returned.
                if (node.scopes.contains(node)) {
                    layoutOwner.view.getSnapshotObserver().observeReads(node, layoutOwner.observerCallback, new SnapshotCallback(node, layoutOwner, 2));
                }
                return UnitValue.INSTANCE;
        }
    }
}
