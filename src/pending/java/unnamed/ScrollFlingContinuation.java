/*
 * Holds the result, a resume label and two saved objects for a suspending function in the Compose
 * gestures package; when resumed it stores the result, sets the label's top bit and re-enters that
 * function with null, 0 and itself.
 */
package unnamed;

public final class ScrollFlingContinuation extends Continuation2 {
    public ScrollableController gestureState;
    public Object result;
    public PointerVelocityTracker velocityTracker;
    public int resumeLabel;

    public ScrollFlingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return androidx.compose.foundation.gestures.a.a(null, 0L, this);
    }
}
