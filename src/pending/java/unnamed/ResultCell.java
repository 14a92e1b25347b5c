/*
 * Single-assignment result cell. trySet stores a value only while none is set, storing null as the
 * NULL sentinel so an empty cell stays distinguishable from a null result.
 */
package unnamed;

public final class ResultCell extends ResultCellBase {
    public final boolean trySet(Object value) {
        Object newValue = value == null ? ResultCellBase.NULL : value;
        // Compare-and-set from null lets only the first of any concurrent setters win and run
        // completion; later calls return false.
        if (ResultCellBase.ATOMIC_HELPER.casValue(this, null, newValue)) {
            ResultCellBase.complete(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setException(Throwable throwable) {
        throw null;
    }
}
