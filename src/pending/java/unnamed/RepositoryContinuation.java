/*
 * Continuation object for ContentRepository.saveProgress. When it is resumed, it stores the
 * incoming result, sets the sign bit of labelBits (Integer.MIN_VALUE) and calls saveProgress
 * again, passing itself as the continuation.
 */
package unnamed;

public final class RepositoryContinuation extends InterceptedContinuation {
    public final ContentRepository repository;
    public int labelBits;
    public Object result;

    public RepositoryContinuation(ContentRepository repository, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.saveProgress(null, this);
    }
}
