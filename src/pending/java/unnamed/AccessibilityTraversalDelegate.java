/*
 * Accessibility delegate that completes the node for one semantics item inside a Compose host
 * view. It lets the wrapped delegate initialize the node first, then hides the node if the owner
 * is hiding nodes. Next it sets the node's virtual parent and links its traversal-before and
 * traversal-after targets. Each traversal target resolves to an embedded Android view when one
 * matches the id, and otherwise to a virtual node under parentView.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityTraversalDelegate extends AccessibilityDelegateBase {
    public final ComposeHostView composeView;
    public final ItemInfo itemInfo;
    public final ComposeHostView parentView;

    public AccessibilityTraversalDelegate(ComposeHostView composeView, ItemInfo itemInfo, ComposeHostView parentView) {
        this.composeView = composeView;
        this.itemInfo = itemInfo;
        this.parentView = parentView;
    }

    @Override
    public final void initializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.info;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
        ComposeHostView composeView = this.composeView;
        LayoutOwner layoutOwner = composeView.layoutOwner;
        if (layoutOwner.isHidingNodes()) info.setVisibleToUser(false);
        ItemInfo itemInfo = this.itemInfo;
        // Walk up to the nearest ancestor that carries the node flag 8
        ItemInfo ancestor = itemInfo.parent();
        while (true) {
            if (ancestor != null) {
                if (ancestor.nodes.has(8)) break;
                ancestor = ancestor.parent();
            } else {
                ancestor = null;
                break;
            }
        }
        Integer parentId = null;
        if (ancestor != null) {
            parentId = ancestor.id;
        }
        // The root semantics node is not exposed as a virtual child. A parent that is the root
        // therefore maps to -1, the host-view id, just as a missing ancestor does.
        if (parentId != null) {
            int intValue = parentId.intValue();
            if (intValue == composeView.getSemanticsOwner().rootNode().id) {
                parentId = -1;
            }
        }
        int resolvedParentId = parentId != null ? parentId.intValue() : -1;
        // The resolved id is stored on the wrapper as well as set on the platform node.
        nodeInfo.parentVirtualId = resolvedParentId;
        info.setParent(this.parentView, resolvedParentId);
        int itemId = itemInfo.id;
        // A lookup result of -1 means the item has no traversal-before target, so neither the link
        // nor the extra data is added.
        int beforeId = layoutOwner.traversalBeforeIds.get(itemId);
        if (beforeId != -1) {
            EmbeddedView beforeView = ListFactory.findEmbeddedView(composeView.getAndroidViewsHandler$ui_release(), beforeId);
            if (beforeView != null) {
                info.setTraversalBefore(beforeView);
            } else {
                info.setTraversalBefore(this.parentView, beforeId);
            }
            ComposeHostView.addExtraData(composeView, itemId, info, layoutOwner.traversalBeforeKey);
        }
        // Handled the same way as the before target, with its own id map and extra-data key.
        int afterId = layoutOwner.traversalAfterIds.get(itemId);
        if (afterId != -1) {
            EmbeddedView afterView = ListFactory.findEmbeddedView(composeView.getAndroidViewsHandler$ui_release(), afterId);
            if (afterView != null) {
                info.setTraversalAfter(afterView);
            } else {
                info.setTraversalAfter(this.parentView, afterId);
            }
            ComposeHostView.addExtraData(composeView, itemId, info, layoutOwner.traversalAfterKey);
        }
    }
}
