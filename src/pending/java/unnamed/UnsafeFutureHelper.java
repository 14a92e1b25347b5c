/*
 * Atomic field operations on future state through sun.misc.Unsafe at precomputed field offsets.
 * Class initialization obtains the Unsafe instance and resolves offsets for FutureState's waiters,
 * listeners and value fields and for WaiterNode's a and b fields. The compare-and-set methods pass
 * these offsets to helper CAS routines. The get-and-clear methods loop on compare-and-set to swap
 * a list head for its tombstone.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeFutureHelper extends AtomicHelper {
    public static final long LISTENERS_OFFSET;
    public static final long NEXT_OFFSET;
    public static final long THREAD_OFFSET;
    public static final long VALUE_OFFSET;
    public static final long WAITERS_OFFSET;
    /**
     * It is declared before the static block, so it is assigned before the offsets are resolved;
     * placing it after the block would leave it null there.
     */
    public static final Unsafe UNSAFE = getUnsafe();

    static {
        try {
            WAITERS_OFFSET = UNSAFE.objectFieldOffset(FutureState.class.getDeclaredField("waiters"));
            LISTENERS_OFFSET = UNSAFE.objectFieldOffset(FutureState.class.getDeclaredField("listeners"));
            VALUE_OFFSET = UNSAFE.objectFieldOffset(FutureState.class.getDeclaredField("value"));
            THREAD_OFFSET = UNSAFE.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
            NEXT_OFFSET = UNSAFE.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    private static Unsafe getUnsafe() {
        try {
            // If direct lookup throws SecurityException, UnsafeAccessAction is tried under
            // doPrivileged, and its failure is rethrown with the underlying cause.
            return Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                return (Unsafe) AccessController.doPrivileged(new UnsafeAccessAction());
            } catch (PrivilegedActionException e2) {
                throw new RuntimeException("Could not initialize intrinsics", e2.getCause());
            }
        }
    }

    @Override
    public final boolean compareAndSetListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        return ListenersCas.compareAndSwap(UNSAFE, future, LISTENERS_OFFSET, expect, update);
    }

    @Override
    public final boolean compareAndSetValue(FutureState future, Object expect, Object update) {
        return ValueCas.compareAndSwap(UNSAFE, future, VALUE_OFFSET, expect, update);
    }

    @Override
    public final boolean compareAndSetWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        return WaitersCas.compareAndSwap(UNSAFE, future, WAITERS_OFFSET, expect, update);
    }

    @Override
    public final ListenerNode getAndClearListeners(FutureState future) {
        ListenerNode listeners;
        // Retries until the head is swapped for TOMBSTONE, then returns the old head; if the head
        // is already TOMBSTONE it returns that at once, so a caller can detect an earlier clear by
        // identity.
        do {
            listeners = future.listeners;
            if (ListenerNode.TOMBSTONE == listeners) {
                return listeners;
            }
        } while (!compareAndSetListeners(future, listeners, ListenerNode.TOMBSTONE));
        return listeners;
    }

    @Override
    public final WaiterNode getAndClearWaiters(FutureState future) {
        WaiterNode waiters;
        do {
            waiters = future.waiters;
            if (WaiterNode.TOMBSTONE == waiters) {
                return waiters;
            }
        } while (!compareAndSetWaiters(future, waiters, WaiterNode.TOMBSTONE));
        return waiters;
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // setNext and setThread use plain putObject stores, not volatile ones, at the offsets
        // resolved above.
        UNSAFE.putObject(waiter, NEXT_OFFSET, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        UNSAFE.putObject(waiter, THREAD_OFFSET, thread);
    }
}
