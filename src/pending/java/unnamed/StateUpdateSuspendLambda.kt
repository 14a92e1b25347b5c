/*
 * Each invoke builds a fresh instance holding the sink and the packed drag position, then runs it
 * once. If owner is enabled and has a scrollLogic, it passes both values and the scroller to
 * ScrollModifierKeys.runScoped, and suspends if that call does. Label 1 marks the resumed call,
 * which only checks the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Three-argument suspend lambda: when [owner] is enabled and has a [DragStartOwner.scrollLogic], runs a scoped block
 *  with the received sink and position. */
class StateUpdateSuspendLambda(
    val owner: DragStartOwner,
    completion: Continuation<Unit>?,
) : SuspendLambdaBase(3, completion),
    Function3<StateSink, DragDeltaEvent, Continuation<Unit>, Any?> {

    var label = 0
    var collectorScope: StateSink? = null
    var value: Long = 0L

    override fun invoke(p1: StateSink, p2: DragDeltaEvent, p3: Continuation<Unit>): Any? {
        val lambda = StateUpdateSuspendLambda(owner, p3)
        lambda.collectorScope = p1
        lambda.value = p2.value
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            UiHelpers.throwOnFailure(result)
            val collector = collectorScope
            val position = value
            val cursor = owner
            if (cursor.enabled) {
                label = 1
                // A null scrollLogic makes outcome null, so the call finishes with Unit and does
                // not suspend.
                val outcome = cursor.scrollLogic?.let { scroller ->
                    val guard = ScrollSuspendLambdaHolder(collector, position, scroller, cursor, null)
                    ScrollModifierKeys.runScoped(guard, this)
                }
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        } else if (label == 1) {
            UiHelpers.throwOnFailure(result)
        } else {
            Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return Unit
    }
}
