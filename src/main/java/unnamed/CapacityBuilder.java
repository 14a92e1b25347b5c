/*
 * Computes how far a growable buffer should grow when an add needs more room than it has.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class CapacityBuilder {
    public static int newCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity >= 0) {
            if (minCapacity <= oldCapacity) {
                return oldCapacity;
            }
            // Grows by half plus one, or failing that to the smallest power of two at least
            // minCapacity; e.g. old 4, min 20 gives 7, then 32.
            int expanded = oldCapacity + (oldCapacity >> 1) + 1;
            if (expanded < minCapacity) {
                expanded = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return expanded < 0 ? Integer.MAX_VALUE : expanded;
        }
        Intrinsics.throwIllegalArgument("cannot store more than MAX_VALUE elements");
        return 0;
    }

    public abstract CapacityBuilder add(Object element);
}
