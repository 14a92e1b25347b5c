/*
 * Value holder for a fetched image source, its optional MIME type and the data source it came
 * from. It serves as a FetchResult with field-by-field equality and hashing.
 */
package unnamed;

import coil3.decode.DataSource;
import coil3.decode.ImageSource;
import coil3.fetch.FetchResult;

public final class SourceFetchResult implements FetchResult {
    public final ImageSource source;
    /**
     * May be null; equality, hashing and the string form all accept that.
     */
    public final String mimeType;
    public final DataSource dataSource;

    public SourceFetchResult(ImageSource source, String str, DataSource dataSource) {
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
            // dataSource is compared by identity, while source and mimeType go through
            // CollectionUtils.areEqual.
            if (CollectionUtils.areEqual(this.source, sourceFetchResult.source) && CollectionUtils.areEqual(this.mimeType, sourceFetchResult.mimeType) && this.dataSource == sourceFetchResult.dataSource) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is ((source * 31) + mimeType-or-0) * 31 + dataSource, so a null mimeType adds
        // 0. For example, source 2, a null type and dataSource 3 give (62 + 0) * 31 + 3 = 1925.
        int hash = this.source.hashCode() * 31;
        String str = this.mimeType;
        return this.dataSource.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ")";
    }
}
