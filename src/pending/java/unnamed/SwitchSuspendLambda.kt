/*
 * create copies producer and branchIndex into a new instance bound to the given completion, and
 * invoke runs that instance at once. State 0 awaits producer and returns COROUTINE_SUSPENDED if it
 * suspends, otherwise Unit. State 1 only rethrows a failed result, and any other state is reported
 * as a resume before invoke.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Three merged suspend lambdas; every branch awaits [producer] once. */
class SwitchSuspendLambda(
    val producer: SuspendingProducer,
    completion: Continuation<Unit>?,
    val branchIndex: Int,
) : SuspendLambdaBase(2, completion), Function2<TaskScope, Continuation<Unit>, Any?> {
    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (branchIndex) {
        0 -> SwitchSuspendLambda(producer, completion as Continuation<Unit>, 0)
        1 -> SwitchSuspendLambda(producer, completion as Continuation<Unit>, 1)
        else -> SwitchSuspendLambda(producer, completion as Continuation<Unit>, 2)
    }
    override fun invoke(p1: TaskScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as SwitchSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? = when (state) {
        0 -> { UiHelpers.throwOnFailure(result); state = 1; producer.await(this).let { if (it === COROUTINE_SUSPENDED) it else Unit } }
        1 -> { UiHelpers.throwOnFailure(result); Unit }
        else -> { Logger2.illegalState("call to 'resume' before 'invoke' with coroutine"); null }
    }
}
