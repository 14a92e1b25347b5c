package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One function object whose behavior is picked by caseIndex. receiver, capture and the argument
 * are cast differently in each case, so they must match the index given. The default branch takes
 * every index not listed, including negatives.
 * Only case 29 (the YouTube shelves' keys: the receiver applied to the captured list's item, the
 * default branch's body) is here yet; the other cases wait in
 * src/pending/java/unnamed/CaseDispatchLambda.java.
 */
public final class CaseDispatchLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final Object receiver;
    public final Object capture;

    public CaseDispatchLambda(Object receiver, Object capture, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 29:
                int i16 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i16));
            default:
                throw new IllegalArgumentException("CaseDispatchLambda case " + this.caseIndex + " is not here yet");
        }
    }
}
