package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Set whose size always comes from the abstract getSize.
 */
public abstract class ReadOnlySetBase extends AbstractSet implements Set, Sink {
    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public abstract boolean add(Object element);

    public abstract int getSize();
}
