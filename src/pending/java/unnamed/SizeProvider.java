package unnamed;

public final class SizeProvider extends ScopeProvider {
    public final ByteString bytes;

    public SizeProvider(ByteString byteString) {
        this.bytes = byteString;
    }

    @Override
    public final long contentLength() {
        return this.bytes.size();
    }

    /**
     * No content type is reported. contentLength always equals the number of bytes writeTo writes.
     */
    @Override
    public final ContentType contentType() {
        return null;
    }

    @Override
    public final void writeTo(BufferedOutput output) {
        output.write(this.bytes);
    }
}
