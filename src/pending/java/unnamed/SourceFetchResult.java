package unnamed;

public final class SourceFetchResult implements xf0 {
    public final sq0 source;
    public final String mimeType;
    public final h20 dataSource;

    public SourceFetchResult(sq0 source, String str, h20 dataSource) {
        this.source = source;
        this.mimeType = str;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SourceFetchResult) {
            SourceFetchResult sourceFetchResult = (SourceFetchResult) obj;
            // dataSource is compared by identity, while source and mimeType go through mu0.S.
            if (mu0.S(this.source, sourceFetchResult.source) && mu0.S(this.mimeType, sourceFetchResult.mimeType) && this.dataSource == sourceFetchResult.dataSource) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The three fields are mixed with multiplier 31. A null mimeType adds 0, but source and
        // dataSource must be non-null or hashing throws.
        int hash = this.source.hashCode() * 31;
        String str = this.mimeType;
        return this.dataSource.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ")";
    }
}
