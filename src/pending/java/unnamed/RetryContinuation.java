/*
 * Resumption object for ContentRepository.setFavorite. It keeps the resumed value, sets the sign
 * bit of label, and calls setFavorite again with null, 0L and itself.
 */
package unnamed;

public final class RetryContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ContentRepository repository;

    public RetryContinuation(ContentRepository repository,
                             Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object maybeError) {
        this.result = maybeError;
        this.label |= Integer.MIN_VALUE;
        return repository.setFavorite(null, 0L, this);
    }
}
