/*
 * Closable handle exposing an archive's data stream, file system, metadata and index.
 */
package unnamed;

public interface MediaArchive extends AutoCloseable {
    BufferedSource getStream();

    FileSystemHandle getFileSystem();

    DelayHelper getMetadata();

    IndexTable getIndex();
}
