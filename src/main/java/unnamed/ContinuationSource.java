/*
 * Exposes the payload of an HTTP/2 header block that runs on through CONTINUATION frames as one
 * okio Source. The public fields hold the current frame's header. read drains up to left bytes of
 * payload. Once a frame is exhausted it skips padding, stops at the END_HEADERS flag, or parses
 * the next frame header, which must be type 9 on the same stream. streamId must therefore hold the
 * block's stream before the first read.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.internal.Util;
import okhttp3.internal.http2.Http2;
import okhttp3.internal.http2.Http2Reader;
import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class ContinuationSource implements Source {
    public int length;
    public int flags;
    public int streamId;
    public int left;
    public int padding;
    public final BufferedSource source;

    public ContinuationSource(BufferedSource source) {
        source.getClass();
        this.source = source;
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final void close() {
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            sink.getClass();
            int previousStreamId;
            int newStreamId;
            do {
                int left = this.left;
                BufferedSource source = this.source;
                if (left != 0) {
                    // Capped at left so a read never crosses into the next frame header.
                    long read = source.read(sink, Math.min(byteCount, left));
                    if (read != -1L) {
                        this.left -= (int) read;
                        return read;
                    }
                    return -1L;
                }
                // Padding is cleared after it is skipped, so it is consumed only once.
                source.skip(this.padding);
                this.padding = 0;
                // End of the header block
                if ((this.flags & 4) != 0) {
                    return -1L;
                }
                previousStreamId = this.streamId;
                // The 24-bit length fills both fields; left then counts down as payload is read.
                this.length = this.left = Util.readMedium(source);
                int type = source.readByte() & 0xff;
                this.flags = source.readByte() & 0xff;
                Logger logger = Http2Reader.Companion.getLogger();
                if (logger.isLoggable(Level.FINE)) {
                    Http2 names = Http2.INSTANCE;
                    logger.fine(names.frameLog(true, this.streamId, this.length, type, this.flags));
                }
                newStreamId = this.streamId = source.readInt() & 0x7fffffff;
                if (type != 9) {
                    throw new IOException(type + " != TYPE_CONTINUATION");
                }
            } while (newStreamId == previousStreamId);
            throw new IOException("TYPE_CONTINUATION streamId changed");
        } catch (Throwable thrown) {
            // Rethrows IOException and anything else unchanged, although this override declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
