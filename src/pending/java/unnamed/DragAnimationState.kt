/*
 * Holds three animated axes and dragging and settling flags. settle snaps every axis to 0, sets
 * isDragging, waits for decayAnimation to complete and then animates the axes back to 0.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DragAnimationState(
    var initialValue: PackedOffset,
    private val threshold: Float,
    private val enabled: Boolean,
) {
    private val animX = DelayHelper.animatable(0.0f)
    private val animY = DelayHelper.animatable(0.0f)
    private val animZ = DelayHelper.animatable(0.0f)
    private var pendingTarget: PackedOffset? = null
    private var pendingFling: Float? = null
    private val decayAnimation = DeferredImpl(true).apply { attachParent(null) }
    private val isDragging = mutableStateOf(false)
    private val isSettling = mutableStateOf(false)

    suspend fun settle() {
        // Each coroutineScope returns only after its three concurrent launches finish, so
        // snapping, waiting and animating happen strictly in sequence.
        coroutineScope {
            launch { animX.snapTo(0.0f) }
            launch { animY.snapTo(0.0f) }
            launch { animZ.snapTo(0.0f) }
        }
        isDragging.value = true
        // wait until the running decay animation has finished
        decayAnimation.await()
        coroutineScope {
            launch { animX.animateTo(0.0f) }
            launch { animY.animateTo(0.0f) }
            launch { animZ.animateTo(0.0f) }
        }
    }
}
