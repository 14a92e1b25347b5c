/*
 * Suspend lambda with two bodies chosen by kind. Kind 0 calls the owner's loader with the handler
 * and the stored argument. Kind 1 collects the owner's stateFlow through a LatestValueCollector,
 * using the CoroutineScope that create stored as its argument. Both bodies use label 0 to start
 * and label 1 to resume after suspending, and any other label reports an illegal state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SeasonLoadCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    /**
     * 0 for the loader call and 1 for the state-flow collection, fixed by which constructor ran.
     */
    @JvmField val kind: Int
    @JvmField val owner: SeasonRepository
    @JvmField val handler: FlowCollector<*>
    /**
     * For kind 0 this is the value passed to the loader; for kind 1 create fills it with the scope
     * given at launch.
     */
    @JvmField var argument: Any?

    constructor(owner: SeasonRepository, handler: FlowCollector<*>, argument: Any?, completion: Continuation<*>?) : super(2, completion) {
        kind = 0
        this.owner = owner
        this.handler = handler
        this.argument = argument
    }

    /**
     * Leaves argument null until create stores the launch value in it.
     */
    constructor(owner: SeasonRepository, handler: FlowCollector<*>, completion: Continuation<*>?) : super(2, completion) {
        kind = 1
        this.owner = owner
        this.handler = handler
        this.argument = null
    }

    /**
     * Kind 0 carries its argument over to the copy, while kind 1 takes the new value as its
     * argument; this is how the kind 1 body gets its scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (kind) {
            0 -> return SeasonLoadCoroutine(owner, handler, argument, completion)
            else -> {
                val coroutine = SeasonLoadCoroutine(owner, handler, completion)
                coroutine.argument = value
                return coroutine
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return when (kind) {
            // Both kinds make the same call; they differ only in how create fills argument.
            0 -> (create(scope, completion) as SeasonLoadCoroutine).invokeSuspend(Unit)
            else -> (create(scope, completion) as SeasonLoadCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Stays Unit on normal completion, becomes COROUTINE_SUSPENDED while waiting, and becomes
        // null after the illegal-state report.
        var outcome: Any? = Unit
        when (kind) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val loader = owner.loader
                    val value = argument
                    // Set before the call, so a resume takes the state 1 path and only checks the
                    // result.
                    label = 1
                    if (loader.invoke(handler, value, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Holds the scope that create stored from the value given at launch.
                    val scope = argument as CoroutineScope
                    // holds the value seen last by the collector
                    val previous = ValueRef()
                    val source: SeasonViewModel = owner
                    val flow = source.stateFlow
                    // The collector shares the value holder, scope, owner and handler for every
                    // emission.
                    val collector = LatestValueCollector(previous, scope, source, handler, 0)
                    label = 1
                    // The label is already 1, so a resume after collection suspended goes straight
                    // to the result check.
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
