/*
 * A flow collector whose emit behaves in one of three ways, chosen by mode, with its untyped
 * fields cast differently for each mode. Mode 0 writes a Boolean result into a produce-state
 * scope. Mode 1 forwards values to a downstream collector once a shared flag is set. Any other
 * mode hands the value to callInContext. The secondary constructor builds the mode 2 form from a
 * downstream collector and a coroutine context.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

// ── FilteredStateCollector ────────────────────────────────────────────────────
class FilteredStateCollector(
    val scope: Any?,
    val collector: Any?,
    val predicate: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Here scope holds the context, collector holds ContextElements.count(context), and predicate
     * holds an EmitLambda wrapping downstream.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        ContextElements.count(context),
        EmitLambda(downstream, null, 27),
        2,
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A true value writes the result of the comparison function held in predicate's
                // State, called with target's current value and pending state; a false value
                // writes false without calling it.
                val target = collector as FrameTarget
                (scope as ProduceStateScope<Any?>).value =
                    if (value as Boolean) {
                        ((predicate as State<*>).value as (Any?, Any?) -> Boolean)(
                            target.currentValue(),
                            target.pendingState.value
                        )
                    } else {
                        false
                    }
            }

            1 -> {
                // Values are dropped until the predicate first fails, then all pass through
                val flag = scope as FlagHolder
                // The flag lives in the FlagHolder passed as scope, so it persists across emit
                // calls. Example: with predicate x < 3, the values 1, 2, 5, 1 emit 5, 1.
                if (flag.value) {
                    (collector as FlowCollector<Any?>).emit(value)
                    return
                }
                if (!(predicate as suspend (Any?) -> Boolean)(value)) {
                    flag.value = true
                    (collector as FlowCollector<Any?>).emit(value)
                }
            }

            else -> callInContext(scope as CoroutineContext, value, collector, predicate as EmitLambda)
        }
    }
}
