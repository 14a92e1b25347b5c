package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One function object whose behavior is picked by caseIndex. receiver, capture and the argument
 * are cast differently in each case, so they must match the index given. The default branch takes
 * every index not listed, including negatives.
 * Here are cases 17 (a YouTube channel's tab keys), 21 to 27 (the keys of a channel page's rows) and 29 (the YouTube shelves'
 * keys, the default branch's body), each the receiver applied to the captured list's item; the
 * other cases wait in src/pending/java/unnamed/CaseDispatchLambda.java.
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
            case 17:
                int i4 = ((Number) p1).intValue();
                // Same index lookup as case 0, but the item alone is passed on, without its index.
                return ((Function1) this.receiver).invoke(((List) this.capture).get(i4));
            case 21:
                int i8 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i8));
            case 22:
                int i9 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i9));
            case 23:
                int i10 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i10));
            case 24:
                int i11 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i11));
            case 25:
                int i12 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i12));
            case 26:
                int i13 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i13));
            case 27:
                int i14 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i14));
            case 29:
                int i16 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i16));
            default:
                throw new IllegalArgumentException("CaseDispatchLambda case " + this.caseIndex + " is not here yet");
        }
    }
}
