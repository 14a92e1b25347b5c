package unnamed;

public final class TraversablePrefetchStateNode extends ModifierNode implements TraverseKeyNode {
    public PrefetchStateHolder prefetchState;

    @Override
    public final Object getTraceName() {
        // Every node of this type uses this fixed key, which is how traversal finds them.
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
