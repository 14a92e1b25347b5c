/*
 * Immutable value object that bundles the settings an image request carries: target size, scale
 * and precision, disk cache key, file system, the three cache policies and extras. It only stores
 * what the constructor receives and gives value-based equality, hashing and a readable string. Two
 * instances with equal fields can therefore replace each other as map keys.
 */
package unnamed;

import coil3.Extras;
import coil3.request.CachePolicy;
import coil3.size.Precision;
import coil3.size.Scale;
import coil3.size.Size;
import okio.FileSystem;

import android.content.Context;

public final class Options {
    public final Context context;
    public final Size size;
    public final Scale scale;
    public final Precision precision;
    public final String diskCacheKey;
    public final FileSystem fileSystem;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final Extras extras;

    public Options(
         Context context,
         Size size,
         Scale scale,
         Precision precision,
         String diskCacheKey,
         FileSystem fileSystem,
         CachePolicy memoryCachePolicy,
         CachePolicy diskCachePolicy,
         CachePolicy networkCachePolicy,
         Extras extras) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.precision = precision;
        this.diskCacheKey = diskCacheKey;
        this.fileSystem = fileSystem;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Options)) {
            return false;
        }
        Options options = (Options) obj;
        // Scale, precision and the three cache policies are enums, so they are compared by
        // reference. The other fields go through CollectionUtils.areEqual.
        if (!CollectionUtils.areEqual(this.context, options.context) || !CollectionUtils.areEqual(this.size, options.size) || this.scale != options.scale || this.precision != options.precision || !CollectionUtils.areEqual(this.diskCacheKey, options.diskCacheKey) || !CollectionUtils.areEqual(this.fileSystem, options.fileSystem) || this.memoryCachePolicy != options.memoryCachePolicy || this.diskCachePolicy != options.diskCachePolicy || this.networkCachePolicy != options.networkCachePolicy || !CollectionUtils.areEqual(this.extras, options.extras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a multiply-by-31 fold in declaration order: ((context·31 + size)·31 + scale)·31
        // + precision, then times 31. diskCacheKey is added next, and the fold continues through
        // fileSystem, the three policies and finally extras. Only diskCacheKey is null-guarded, so
        // a null key adds 0. A null in any other field makes hashCode throw NullPointerException.
        int hashCode = (this.precision.hashCode() + ((this.scale.hashCode() + ((this.size.hashCode() + (this.context.hashCode() * 31)) * 31)) * 31)) * 31;
        String str = this.diskCacheKey;
        // Extras are hashed through their map view, so two Options whose extras hold the same
        // entries get the same hash.
        return this.extras.asMap().hashCode() + ((this.networkCachePolicy.hashCode() + ((this.diskCachePolicy.hashCode() + ((this.memoryCachePolicy.hashCode() + ((this.fileSystem.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Options(context=" + this.context + ", size=" + this.size + ", scale=" + this.scale + ", precision=" + this.precision + ", diskCacheKey=" + this.diskCacheKey + ", fileSystem=" + this.fileSystem + ", memoryCachePolicy=" + this.memoryCachePolicy + ", diskCachePolicy=" + this.diskCachePolicy + ", networkCachePolicy=" + this.networkCachePolicy + ", extras=" + this.extras + ")";
    }
}
