package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * One function object whose behavior is picked by caseIndex. receiver, capture and the argument
 * are cast differently in each case, so they must match the index given. The default branch takes
 * every index not listed, including negatives.
 * Here are the lazy lists' key lambdas: 0, 2 and 4 (the receiver applied to the index and the
 * item), 17 to 28 and the default (to the item alone; 17 a YouTube channel's tab keys, 21 to 27 a
 * channel page's rows, the default the YouTube shelves' keys, which HomeScreenContent creates as 29);
 * the library cases (touch, fling, text field, D-pad, effects) stay in
 * src/pending/java/unnamed/CaseDispatchLambda.java (README says why).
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
            case 0:
                // p1 is an item index. A value outside the captured list makes get throw
                // IndexOutOfBoundsException.
                int i = ((Number) p1).intValue();
                return ((Function2) this.receiver).invoke(i, ((List) this.capture).get(i));
            case 2:
                int i2 = ((Number) p1).intValue();
                return ((Function2) this.receiver).invoke(i2, ((ArrayList) this.capture).get(i2));
            case 4:
                int i3 = ((Number) p1).intValue();
                return ((Function2) this.receiver).invoke(i3, ((List) this.capture).get(i3));
            case 17:
                int i4 = ((Number) p1).intValue();
                // Same index lookup as case 0, but the item alone is passed on, without its index.
                return ((Function1) this.receiver).invoke(((List) this.capture).get(i4));
            case 18:
                int i5 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((List) this.capture).get(i5));
            case 19:
                int i6 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((List) this.capture).get(i6));
            case 20:
                int i7 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((List) this.capture).get(i7));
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
            case 28:
                int i15 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i15));
            default:
                int i16 = ((Number) p1).intValue();
                return ((Function1) this.receiver).invoke(((ArrayList) this.capture).get(i16));
        }
    }
}
