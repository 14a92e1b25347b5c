package unnamed;

/**
 * Empty abstract base that adds no members to TransferSource.
 */
public abstract class BaseDataSource implements TransferSource {
}
