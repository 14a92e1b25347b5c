/*
 * Set base that answers size from the abstract getSize and re-declares add as abstract, so each
 * subclass must supply both.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

public abstract class ReadOnlySetBase extends AbstractSet implements Set, KMutableSet {
    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public abstract boolean add(Object element);

    public abstract int getSize();
}
