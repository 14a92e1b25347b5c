/*
 * Suspension frame for Repository.loadSuspend: on resume it stores the value in result, sets the
 * sign bit of resumeState and calls loadSuspend again with the owner, four nulls and this frame.
 */
package unnamed;

public final class RepositoryContinuation2 extends Continuation2 {
    public final Repository owner;
    public int resumeState;
    public Object result;

    /**
     * Nothing in this class reads or writes these eight fields.
     */
    public Repository repository;
    public Object first;
    public Object second;
    public Body request;
    public ObjectRef stateA;
    public ObjectRef stateB;
    public ObjectRef stateC;
    public ObjectRef stateD;

    public RepositoryContinuation2(Repository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object object = Repository.loadSuspend(owner, null, null, null, null, this);
        return object;
    }
}
