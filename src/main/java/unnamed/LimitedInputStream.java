/*
 * Wraps another input stream and passes reads, skips and close straight through to it, while
 * available() returns a fixed large count until a read returns -1, and 0 after that. This class
 * never lowers the count by the bytes it reads. So available() can only tell a reader whether the
 * stream has ended, not how much is left.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream stream;
    public int remaining; // reported by available(); drops to 0 once the stream ends

    public LimitedInputStream(InputStream stream) {
        this.stream = stream;
        // 1024 * 1024 * 1024 is 1073741824, which still fits in an int, whose maximum is
        // 2147483647.
        this.remaining = 1024 * 1024 * 1024; // 1 GiB
    }

    @Override
    public int available() {
        return this.remaining;
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public long skip(long n) throws IOException {
        // A skip that runs past the end does not zero remaining; only a read that returns -1 does.
        return this.stream.skip(n);
    }

    @Override
    public int read() throws IOException {
        int b = this.stream.read();
        if (b == -1) {
            this.remaining = 0;
        }
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int result = this.stream.read(b);
        if (result == -1) {
            this.remaining = 0;
        }
        return result;
    }

    @Override
    public int read(byte[] b, int offset, int len) throws IOException {
        int result = this.stream.read(b, offset, len);
        if (result == -1) {
            this.remaining = 0;
        }
        return result;
    }
}
