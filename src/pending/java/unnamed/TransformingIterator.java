/*
 * An iterator adapter: the source iterator goes to AbstractTransformIterator, and transform maps
 * one element through the stored Transformer.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator extends AbstractTransformIterator {
    public final Transformer transformer;

    public TransformingIterator(Iterator iterator, Transformer transformer) {
        super(iterator);
        this.transformer = transformer;
    }

    @Override
    public final Object transform(Object from) {
        Transformer transformer = this.transformer;
        return transformer.apply(from);
    }
}
