package unnamed;

import java.util.regex.Pattern;

/**
 * Response body with a fixed duration and source; the media type is derived from url.
 */
public final class ParsedStream extends ResponseBody {
    public final long durationMs;
    public final SourceSpec sourceSpec;
    public final String url;

    public ParsedStream(String str, long j, SourceSpec sourceSpec) {
        this.url = str;
        this.durationMs = j;
        this.sourceSpec = sourceSpec;
    }

    @Override
    public final BufferedSource getSourceSpec() {
        return this.sourceSpec;
    }

    @Override
    public final long getDuration() {
        return this.durationMs;
    }

    /**
     * Returns null when url is null or cannot be parsed as a media type, instead of throwing.
     */
    @Override
    public final JsonMediaType parse() {
        String str = this.url;
        if (str != null) {
            Pattern pattern = JsonMediaType.mediaTypePattern;
            try {
                return NetworkChecker.parseMediaType(str);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
        return null;
    }
}
