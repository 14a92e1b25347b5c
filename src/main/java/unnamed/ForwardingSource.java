/*
 * Wraps an Okio Source so that subclasses can intercept reads. Reads and close go to the delegate
 * by default. Timeout and toString are final, so the delegate's timeout always applies.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public abstract class ForwardingSource implements Source {
    public final Source delegate;

    public ForwardingSource(Source source) {
        // getClass() throws NullPointerException on a null source, so delegate is never null.
        source.getClass();
        this.delegate = source;
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public long read(Buffer buffer, long byteCount) throws IOException {
        buffer.getClass();
        return this.delegate.read(buffer, byteCount);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
