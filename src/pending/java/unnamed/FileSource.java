/*
 * Reads a file handle in sequence from a starting position into a segmented buffer. Each read
 * locks the handle's monitor, seeks its RandomAccessFile to this source's own position and fills
 * buffer segments, and the position then moves forward by the bytes read. Several sources can
 * therefore share one handle. Closing lowers the handle's open count under its ReentrantLock, and
 * the file itself is closed only when that count reaches zero and a close has already been
 * requested.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements Source {
    public final FileHandle file;
    public long position = 0;
    public boolean closed;

    public FileSource(FileHandle fileHandle, long position) {
        this.file = fileHandle;
        this.position = position;
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() throws IOException {
        FileHandle fileHandle = this.file;
        ReentrantLock reentrantLock = fileHandle.lock;
        // A second close returns here, so each source lowers the open count only once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        reentrantLock.lock();
        try {
            int openCount = fileHandle.openCount - 1;
            fileHandle.openCount = openCount;
            // Returning inside try still runs the finally block, so the lock is released on every
            // path.
            if (openCount != 0 || !fileHandle.closeRequested) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // The file is closed under the same handle monitor that reads hold, so closing cannot fall
        // between another source's seek and read.
        synchronized (fileHandle) {
            fileHandle.randomAccessFile.close();
        }
    }

    @Override
    public final long read(long byteCount, Buffer buffer) {
        try {
            buffer.getClass();
            if (!this.closed) {
                long start = this.position;
                long readUnsafe = readUnsafe(buffer, start, byteCount);
                if (readUnsafe != -1) {
                    this.position += readUnsafe;
                }
                return readUnsafe;
            }
            ComposeAssert.failIllegalState("closed");
            return 0L;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception such as IOException leave read()
     * unwrapped even though read() does not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    private long readUnsafe(Buffer buffer, long offset, long byteCount) throws IOException {
        if (byteCount >= 0) {
            // For example, offset 100 and byteCount 20000 give end 20100.
            long end = offset + byteCount;
            long current = offset;
            while (true) {
                if (current < end) {
                    Segment writableSegment = buffer.writableSegment(1);
                    // Each pass fills at most the free room in the current 8192-byte segment; for
                    // an empty segment and a request of 20000, that is 8192 bytes.
                    int min = (int) Math.min(end - current, 8192 - writableSegment.limit);
                    FileHandle fileHandle = this.file;
                    byte[] data = writableSegment.data;
                    int segmentLimit = writableSegment.limit;
                    int totalRead;
                    synchronized (fileHandle) {
                        data.getClass();
                        // The seek happens on every pass because other sources sharing the handle
                        // may have moved the file pointer in between.
                        fileHandle.randomAccessFile.seek(current);
                        totalRead = 0;
                        while (true) {
                            if (totalRead >= min) {
                                break;
                            }
                            // Short reads are repeated until this chunk is full or the file ends.
                            int read = fileHandle.randomAccessFile.read(data, segmentLimit, min - totalRead);
                            if (read != -1) {
                                totalRead += read;
                            } else {
                                // The pass reports -1 only when it read nothing. If it read some
                                // bytes before the end, it keeps them, and the next pass is the
                                // one that sees the end.
                                if (totalRead == 0) {
                                    totalRead = -1;
                                }
                                break;
                            }
                        }
                    }
                    if (totalRead != -1) {
                        writableSegment.limit += totalRead;
                        long count = totalRead;
                        current += count;
                        buffer.size += count;
                    } else {
                        // A segment that is still empty is taken back off the buffer and returned
                        // to the pool, so a read that ends early leaves no empty segment behind.
                        if (writableSegment.pos == writableSegment.limit) {
                            buffer.head = writableSegment.pop();
                            SegmentPool.recycleSegment(writableSegment);
                        }
                        // The call returns -1 only when it produced no bytes at all; reading 500
                        // bytes and then hitting the end returns 500.
                        if (offset == current) {
                            return -1L;
                        }
                        return current - offset;
                    }
                } else {
                    return current - offset;
                }
            }
        } else {
            // A negative byteCount is rejected before anything is read.
            ComposeAssert.failIllegalArgument(StringHelpers.concat("byteCount < 0: ", byteCount));
            return 0L;
        }
    }
}
