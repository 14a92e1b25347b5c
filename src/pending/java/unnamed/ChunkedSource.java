/*
 * Reads an HTTP/1.1 chunked body from the owner stream's source: each chunk-size line sets how
 * many bytes may be read before the next one, and a size of zero ends the body, after which
 * trailer headers are read and handed on with the cookie store. read and close share remaining and
 * hasMore, and either one may mark the connection unusable when the body cannot be completed.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class ChunkedSource extends BodySource {
    public final Http1Stream owner;
    public final HttpAddress trailersSink;
    /**
     * Bytes left in the current chunk; -1 means no size line has been read yet and 0 means the
     * current chunk is used up.
     */
    public long remaining;
    public boolean hasMore;

    public ChunkedSource(Http1Stream owner, HttpAddress trailersSink) {
        super(owner);

        this.owner = owner;
        this.trailersSink = trailersSink;
        this.remaining = -1L;
        this.hasMore = true;
    }

    @Override
    public final long read(long count, IoBuffer dest) {
        IoSource source;
        Http1Stream owner = this.owner;

        source = (IoSource) owner.source;

        if (count < 0) {
            ComposeAssert.throwIllegalArgument(ComposeRememberHelper.concat("byteCount < 0: ", count));
            return 0L;
        }

        if (this.closed) {
            ComposeAssert.throwIllegalState("closed");
            return 0L;
        }

        if (!this.hasMore) {
            return -1L;
        }

        // A new size line is needed; after a finished chunk (0, not -1) the line that ends the
        // chunk data is read and dropped first.
        if (this.remaining == 0L || this.remaining == -1L) {
            if (this.remaining != -1L) {
                source.readLine();
            }

            try {
                this.remaining = source.readHexLong();
                String trimmed = StringUtils.trim(source.readLine()).toString();

                // The size must not be negative, and anything after it on the line must be empty
                // or start with a semicolon for chunk extensions.
                boolean validChunk = this.remaining >= 0 && (trimmed.length() <= 0 || NumberParser.startsWith(trimmed, ";", false));
                if (!validChunk) {
                    throw sneakyThrow(new ProtocolException("expected chunk size and optional extensions but was \"" + this.remaining + trimmed + '\"'));
                }
            } catch (NumberFormatException e) {
                throw sneakyThrow(new ProtocolException(e.getMessage()));
            }

            // A zero-size chunk is the last one: trailers are parsed, passed on and the body
            // completed, so this and every later read returns -1.
            if (this.remaining == 0L) {
                this.hasMore = false;

                HeaderLineReader grpcPrefixed = (HeaderLineReader) owner.headersReader;
                owner.trailers = grpcPrefixed.readHeaders();

                HttpClientHolder main = (HttpClientHolder) owner.client;
                main.getClass();
                CookieStore serialization = main.cookieStore;

                HeaderList trailers = (HeaderList) owner.trailers;
                trailers.getClass();

                HeaderUtils.receiveHeaders(serialization, this.trailersSink, trailers);
                completeBody();
            }

            if (!this.hasMore) {
                return -1L;
            }
        }

        // Never reads past the chunk end, so a request for 8192 bytes with 26 left asks for only
        // 26.
        long bytesRead = super.read(Math.min(count, this.remaining), dest);

        // End of stream inside a chunk is a protocol error and leaves the connection unusable.
        if (bytesRead == -1L) {
            ServerConnection carrier = (ServerConnection) owner.connection;

            carrier.markUnusable();
            ProtocolException exception = new ProtocolException("unexpected end of stream");

            completeBody();
            throw sneakyThrow(exception);
        }

        this.remaining -= bytesRead;
        return bytesRead;
    }

    /**
     * Closing before the last chunk tries to drain the rest with a limit of 100; if draining
     * throws an IOException or stops early, the connection is marked unusable.
     */
    @Override
    public final void close() {
        if (this.closed) {
            return;
        }

        if (this.hasMore) {
            byte[] emptyBuffer = EmptyBytes.EMPTY;

            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            timeUnit.getClass();

            boolean discardedAll = false;

            try {
                discardedAll = EmptyBytes.discard(this, 100);
            } catch (Exception e) {
                // discard may throw an undeclared IOException, which is ignored here
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }

            if (!discardedAll) {
                Http1Stream owner = this.owner;
                ((ServerConnection) owner.connection).markUnusable();

                completeBody();
            }
        }

        this.closed = true;
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
