/*
 * Runs one of two loops on the wrapped composition's view: mode 0 runs the measure loop, and any
 * other mode runs the draw loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun PagerRefreshContinuation.refreshFirst(owner: WrappedComposition): Unit { val composeView = owner.view
                composeView.measureLoop.runMeasureLoop()
            }

suspend fun PagerRefreshContinuation.refreshSecond(owner: WrappedComposition): Unit { val composeView = owner.view
                composeView.drawLoop.runDrawLoop()
            }

class PagerRefreshContinuation(
    val owner: WrappedComposition,
    val mode: Int,
) {
    /**
     * The scope argument is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> refreshFirst(owner)
            else -> refreshSecond(owner)
        }
    }
}
