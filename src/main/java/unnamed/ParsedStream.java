/*
 * Wraps an already-open BufferedSource as an OkHttp ResponseBody that reports a fixed length and a
 * media type parsed on demand from the stored string.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ParsedStream extends ResponseBody {
    public final long durationMs;
    public final BufferedSource sourceSpec;
    public final String url;

    public ParsedStream(String str, long j, BufferedSource sourceSpec) {
        this.url = str;
        this.durationMs = j;
        this.sourceSpec = sourceSpec;
    }

    @Override
    public final BufferedSource source() {
        return this.sourceSpec;
    }

    @Override
    public final long contentLength() {
        return this.durationMs;
    }

    @Override
    public final MediaType contentType() {
        String str = this.url;
        if (str != null) {
            MediaType.Companion companion = MediaType.Companion;
            // MediaType.get throws IllegalArgumentException on malformed input, which becomes
            // null. For example, "text/plain" parses, while "text" yields null.
            try {
                return companion.get(str);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
        return null;
    }
}
