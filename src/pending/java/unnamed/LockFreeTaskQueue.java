/*
 * Queues Runnables through a chain of QueueNodeState segments: the volatile _cur$volatile field
 * holds the current one, which is read and swapped by Unsafe at curOffset. offer, close and poll
 * share one loop: act on the current segment and, when it reports being frozen, install cur.next()
 * by compare-and-swap and start again on whatever segment is then current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class,
            "_cur$volatile");
    public static final long curOffset;
    /**
     * The first segment is built with 8 and false.
     */
    private volatile Object _cur$volatile = new QueueNodeState(8, false);

    static {
        try {
            curOffset = JvmUnsafeKt.unsafe.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws the original Throwable, checked or not, so this throw
            // is never reached and only ends the block so curOffset counts as assigned.
            throw rethrowUnchecked(thrown);
        }
    }

    public final boolean offer(Runnable runnable) {
        while (true) {
            LockFreeTaskQueue.curUpdater.getClass();
            Unsafe unsafe = JvmUnsafeKt.unsafe;
            long offset = LockFreeTaskQueue.curOffset;
            QueueNodeState cur = (QueueNodeState) unsafe.getObjectVolatile(this, offset);
            int result = cur.addLast(runnable);
            if (result == 0) {
                return true;
            }
            // 1: the current node is frozen and gets replaced by its successor; 2: the queue is closed.
            if (result != 1) {
                // Any result other than 0, 1 or 2 retries with the segment read afresh.
                if (result != 2) {
                    continue;
                }
                return false;
            }
            QueueNodeState next = cur.next();
            Unsafe unsafe2;
            // The swap is retried only while the field still holds cur; once another thread has
            // moved it on, the loop ends and the outer loop reads the newer segment.
            do {
                unsafe2 = JvmUnsafeKt.unsafe;
            } while (!unsafe2.compareAndSwapObject(this, LockFreeTaskQueue.curOffset, cur, next)
                    && unsafe2.getObjectVolatile(this, offset) == cur);
        }
    }

    public final void close() {
        while (true) {
            LockFreeTaskQueue.curUpdater.getClass();
            Unsafe unsafe = JvmUnsafeKt.unsafe;
            long offset = LockFreeTaskQueue.curOffset;
            QueueNodeState cur = (QueueNodeState) unsafe.getObjectVolatile(this, offset);
            // close returns once the current segment accepts closing; otherwise the queue advances
            // to the next segment and tries again.
            if (cur.close()) {
                return;
            }
            QueueNodeState next = cur.next();
            Unsafe unsafe2;
            do {
                unsafe2 = JvmUnsafeKt.unsafe;
            } while (!unsafe2.compareAndSwapObject(this, LockFreeTaskQueue.curOffset, cur, next)
                    && unsafe2.getObjectVolatile(this, offset) == cur);
        }
    }

    public final int size() {
        curUpdater.getClass();
        QueueNodeState cur = (QueueNodeState) JvmUnsafeKt.unsafe.getObjectVolatile(this, curOffset);
        cur.getClass();
        long state = QueueNodeState.state.get(cur);
        // The state packs the head index in bits 0-29 and the tail index in bits 30-59.
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object poll() {
        while (true) {
            LockFreeTaskQueue.curUpdater.getClass();
            Unsafe unsafe = JvmUnsafeKt.unsafe;
            long offset = LockFreeTaskQueue.curOffset;
            QueueNodeState cur = (QueueNodeState) unsafe.getObjectVolatile(this, offset);
            Object removed = cur.remove();
            // Only REMOVE_FROZEN moves to another segment; any other result, including whatever
            // remove reports for an empty segment, goes straight back to the caller.
            if (removed != QueueNodeState.REMOVE_FROZEN) {
                return removed;
            }
            QueueNodeState next = cur.next();
            Unsafe unsafe2;
            do {
                unsafe2 = JvmUnsafeKt.unsafe;
            } while (!unsafe2.compareAndSwapObject(this, LockFreeTaskQueue.curOffset, cur, next)
                    && unsafe2.getObjectVolatile(this, offset) == cur);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
