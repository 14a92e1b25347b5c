/*
 * Keeps stacks of spare okio segments, one per bucket, which takeSegment hands out and
 * recycleSegment refills. A bucket is chosen by masking the thread id with the bucket count minus
 * one, and EMPTY_SEGMENT is swapped in as a lock while a thread works on that stack. The head
 * segment's limit holds the bucket's total cached bytes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import okio.Segment;

public abstract class SegmentPool {
    public static final Segment EMPTY_SEGMENT;
    public static final int HASH_BUCKET_COUNT;
    public static final AtomicReference[] SEGMENT_POOL;

    static {
        Segment segment = new Segment(new byte[0], 0, 0, false, false);
        EMPTY_SEGMENT = segment;
        // Rounds 2×cores−1 down to a power of two so the mask works: 4 cores give 7, then 4
        // buckets; 1 core gives 1 bucket.
        int bucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        HASH_BUCKET_COUNT = bucketCount;
        AtomicReference[] buckets = new AtomicReference[bucketCount];
        for (int i = 0; i < bucketCount; i++) {
            buckets[i] = new AtomicReference();
        }
        SEGMENT_POOL = buckets;
    }

    public static final void recycleSegment(Segment segment) {
        segment.getClass();
        if (segment.next != null || segment.prev != null) {
            Intrinsics.throwIllegalArgument("Failed requirement.");
            return;
        }
        if (segment.shared) {
            return;
        }
        AtomicReference bucket = SEGMENT_POOL[(int) (Thread.currentThread().getId() & ((long) HASH_BUCKET_COUNT) - 1)];
        Segment lock = EMPTY_SEGMENT;
        Segment head = (Segment) bucket.getAndSet(lock);
        int i = 0;
        // another thread holds this bucket
        if (head == lock) {
            return;
        }
        if (head != null) {
            i = head.limit;
        }
        // A bucket already holding 65536 bytes gets its old head back and the segment is dropped.
        if (i >= 65536) {
            bucket.set(head);
            return;
        }
        segment.next = head;
        segment.pos = 0;
        // Each pooled segment adds 8192 bytes: on an empty bucket the new head gets 8192, over a
        // head of 8192 it gets 16384.
        segment.limit = i + 8192;
        bucket.set(segment);
    }

    public static final Segment takeSegment() {
        AtomicReference bucket = SEGMENT_POOL[(int) (Thread.currentThread().getId() & ((long) HASH_BUCKET_COUNT) - 1)];
        Segment lock = EMPTY_SEGMENT;
        Segment head = (Segment) bucket.getAndSet(lock);
        // While another thread holds the bucket, a fresh segment is made and the pool is left
        // alone.
        if (head == lock) {
            return new Segment();
        }
        if (head == null) {
            bucket.set(null);
            return new Segment();
        }
        // Storing the next segment both pops the head and releases the lock; the limit is zeroed
        // because it held the byte total.
        bucket.set(head.next);
        head.next = null;
        head.limit = 0;
        return head;
    }
}
