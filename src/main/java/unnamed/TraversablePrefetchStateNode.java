/*
 * Modifier node that exposes a LazyLayoutPrefetchState to tree traversal.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class TraversablePrefetchStateNode extends Modifier.Node implements TraversableNode {
    public LazyLayoutPrefetchState prefetchState;

    @Override
    public final Object getTraverseKey() {
        // A fixed string key, so a traversal by key finds every node of this class.
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
