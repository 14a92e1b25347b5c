/*
 * Builds a Coil Fetcher for one data value, given Options and the ImageLoader.
 */
package unnamed;

import coil3.ImageLoader;
import coil3.fetch.Fetcher;

public interface ValueFactory {
    Fetcher create(Object data, Options options, ImageLoader loader);
}
