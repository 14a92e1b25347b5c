/*
 * Empty abstract base implementing the media3 DataSource interface, leaving every method to
 * subclasses.
 */
package unnamed;

import androidx.media3.datasource.DataSource;

public abstract class BaseDataSource implements DataSource {
}
