/*
 * Runs the owner's animatable from 0 to duration, or from duration back to 0 when reverse is set,
 * and finishes with Unit. The work follows the suspend-lambda state machine: label 0 starts the
 * single animation, and labels 1 and 2 mark a resume after it suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DelayedToggle(
    @JvmField val reverse: Boolean,
    @JvmField val owner: ToggleOwner,
    @JvmField val duration: Long,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    /**
     * Each start gets a fresh copy with the same inputs, so its label starts at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return DelayedToggle(reverse, owner, duration, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DelayedToggle).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = label
        if (state == 0) {
            ResultChecks.throwOnFailure(result)
            val animatable: Animatable = owner.animatable
            if (!reverse) {
                // The label is set before the call, so a resume after suspension takes the else
                // branch.
                label = 1
                if (animatable.runAnimation(0L, duration, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                label = 2
                if (animatable.runAnimation(duration, 0L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } else {
            // Any label other than 1 or 2 means a resume arrived before the body started.
            if (state != 1 && state != 2) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        }
        return Unit
    }
}
