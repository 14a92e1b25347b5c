/*
 * Suspend lambda that takes a number and returns whether its float value is strictly greater than
 * zero. invoke converts the argument and builds a fresh instance through create, bound to the
 * given continuation. It then runs invokeSuspend on that instance at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FloatPositiveCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public float value;

    public FloatPositiveCheck(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        // A fresh instance per call keeps the captured value from being shared between
        // invocations; arity 2 matches Function2.
        FloatPositiveCheck check = new FloatPositiveCheck(2, completion);
        check.value = ((Number) input).floatValue();
        return check;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        float floatValue = ((Number) input).floatValue();
        Continuation continuation = (Continuation) completion;
        return ((FloatPositiveCheck) create(Float.valueOf(floatValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // 0.0F gives false, and NaN also gives false because every comparison with NaN fails.
        return value > 0.0F;
    }
}
