/*
 * Wraps a buffered okio source and a java.util.zip Inflater to expose decompressed bytes as a
 * Source. When the inflater asks for input, each read feeds it the whole head segment of the
 * upstream buffer. It then inflates into the tail segment of the caller's buffer and skips exactly
 * the upstream bytes the inflater used. close ends the inflater before closing the upstream
 * source, and later calls do nothing.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.RealBufferedSource;
import okio.Segment;
import okio.Source;
import okio.Timeout;

public final class InflaterSource implements Source {
    public final Inflater inflater;
    public final RealBufferedSource source;
    /**
     * Count of bytes handed to setInput that the inflater has not consumed yet; after each skip it
     * equals the inflater's remaining count.
     */
    public int bytesRemaining;
    public boolean closed;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // Repeated close calls return here, so inflater.end and the upstream close run only once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        try {
            while (true) {
                if (byteCount < 0) {
                    Intrinsics.throwIllegalArgument("byteCount < 0: " + byteCount);
                    return 0L;
                }
                if (this.closed) {
                    Intrinsics.throwIllegalState("closed");
                    return 0L;
                }
                int inflatedCount;
                if (byteCount == 0) {
                    inflatedCount = 0;
                } else {
                    try {
                        Segment segment = buffer.writableSegment$okio(1);
                        // Output is limited to the free space in the 8192-byte segment; with limit
                        // 8000 and byteCount 1000, only 192 bytes are requested.
                        int toRead = (int) Math.min(byteCount, 8192 - segment.limit);
                        boolean needsInput = this.inflater.needsInput();
                        RealBufferedSource sourceSpec = this.source;
                        // Input is refilled only after the inflater has used up its previous
                        // input. The fed bytes stay in the upstream buffer until they are skipped
                        // below.
                        if (needsInput && !sourceSpec.exhausted()) {
                            Segment head = sourceSpec.bufferField.head;
                            head.getClass();
                            int limit = head.limit;
                            int pos = head.pos;
                            int count = limit - pos;
                            this.bytesRemaining = count;
                            Inflater inflater = this.inflater;
                            byte[] data = head.data;
                            inflater.setInput(data, pos, count);
                        }
                        int inflated = this.inflater.inflate(segment.data, segment.limit, toRead);
                        int pending = this.bytesRemaining;
                        if (pending != 0) {
                            // skip the input bytes the inflater has consumed
                            int consumed = pending - this.inflater.getRemaining();
                            // For example, 100 bytes fed with 30 still in the inflater gives 70
                            // consumed: 70 are skipped upstream and bytesRemaining drops to 30.
                            this.bytesRemaining -= consumed;
                            sourceSpec.skip(consumed);
                        }
                        // The segment limit and the buffer size grow by the same amount, so the
                        // buffer's size matches the bytes it holds.
                        if (inflated > 0) {
                            segment.limit += inflated;
                            buffer.setSize$okio(buffer.size() + inflated);
                            inflatedCount = inflated;
                        } else {
                            // A segment taken by writableSegment but left empty is unlinked from
                            // the buffer and recycled.
                            if (segment.pos == segment.limit) {
                                buffer.head = segment.pop();
                                SegmentPool.recycleSegment(segment);
                            }
                            inflatedCount = 0;
                        }
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                }
                if (inflatedCount > 0) {
                    return inflatedCount;
                }
                // With no output yet, an unfinished stream that needs no dictionary wants more
                // input, so the loop continues; if upstream is exhausted, the compressed data is
                // truncated.
                if (!this.inflater.finished() && !this.inflater.needsDictionary()) {
                    if (this.source.exhausted()) {
                        throw new EOFException("source exhausted prematurely");
                    }
                    continue;
                }
                // A finished stream, or one waiting for a preset dictionary, reports end of data
                // as -1.
                return -1L;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as the wrapped DataFormatException and EOFException
            // propagate as they are, even though read declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
