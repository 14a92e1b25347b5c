/*
 * OkHttp request body over a fixed okio ByteString. Its length is the byte count and it declares
 * no media type. Each write sends all the bytes unchanged, so repeated writes produce the same
 * output.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

public final class SizeProvider extends RequestBody {
    public final ByteString bytes;

    public SizeProvider(ByteString byteString) {
        this.bytes = byteString;
    }

    @Override
    public final long contentLength() {
        return this.bytes.size();
    }

    @Override
    public final MediaType contentType() {
        return null;
    }

    @Override
    public final void writeTo(BufferedSink output) throws IOException {
        output.write(this.bytes);
    }
}
