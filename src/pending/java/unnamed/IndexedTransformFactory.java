/*
 * Animation block that delegates to source and tags the result with index.
 */
package unnamed;

public final class IndexedTransformFactory implements AnimationBlock {
    public final TransformSource source;
    public final int index;

    public IndexedTransformFactory(TransformSource transformSource, int i) {
        this.source = transformSource;
        this.index = i;
    }

    @Override // unnamed.AnimationBlock
    public final TransformResult transform(ValueConverter valueConverter) {
        // Each call runs source.transform again and wraps that result with the same index.
        return new IndexedTransformResult(this.source.transform(valueConverter), this.index);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexedTransformFactory) {
            IndexedTransformFactory indexedTransformFactory = (IndexedTransformFactory) obj;
            if (indexedTransformFactory.source.equals(this.source) && indexedTransformFactory.index == this.index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0L) is 0, so the hash is (hashInt(index) + 31 × source hash) × 31.
        return Long.hashCode(0L) + ((ComposeRememberHelper.hashInt(this.index) + (this.source.hashCode() * 31)) * 31);
    }
}
