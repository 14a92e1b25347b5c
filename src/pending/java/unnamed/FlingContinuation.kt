/*
 * Runs one of three scroll actions on the owner's scrollLogic, chosen by mode. Mode 0 flings
 * through the fling behavior, modes 1 and 2 run a drag delta under user-input priority, and mode 3
 * passes a packed velocity to a.a. FlingContinuation keeps the owner, a mutable velocity and the
 * mode, and invoke dispatches to runFling, runDrag or runScroll.
 */
package unnamed

import androidx.compose.foundation.gestures.a

/**
 * Coroutine continuations for scroll/fling dispatch.
 */

suspend fun FlingContinuation.runFling(owner: PlayerInputNode, velocity: Long): Unit { val scroll = owner.scrollLogic
                // Both given components are zero, and the final argument depends on orientation: 1
                // when horizontal, 2 otherwise.
                val flingVel =
                    if (scroll.orientation == Orientation.Horizontal) VelocityUtils.copy(
                        velocity, 0.0f, 0.0f, 1
                    ) else VelocityUtils.copy(velocity, 0.0f, 0.0f, 2)
                val innerBlock = FlingBlock(scroll, null)
                val behavior = scroll.flingBehavior
                // The fling behavior is used only when one exists and the state can scroll in at
                // least one direction; otherwise the inner block runs directly with the packed
                // velocity.
                if (behavior != null && (scroll.scrollableState.canScrollForward || scroll.scrollableState.canScrollBackward)) {
                    behavior.dispatchFling(flingVel, innerBlock)
                } else {
                    innerBlock(PackedVelocity(flingVel))
                }
            }

suspend fun FlingContinuation.runDrag(owner: PlayerInputNode, velocity: Long, kind: Int): Unit { val scroll = owner.scrollLogic
                val block = DragDelta(velocity, null, kind)
                // Mode 1 passes kind 0 here and mode 2 passes kind 1.
                scroll.mutateWithPriority(InputSource.UserInput, block)
            }


suspend fun FlingContinuation.runScroll(owner: PlayerInputNode, velocity: Long): Any? { val scroll = owner.scrollLogic
                return a.a(scroll, velocity)
            }

class FlingContinuation(
    val owner: PlayerInputNode,
    var velocity: Long,
    val mode: Int,
) {
    /**
     * Mode 3 never reads the stored velocity, so zero is used.
     */
    constructor(owner: PlayerInputNode) : this(owner, 0L, 3)

    // Mode 3 takes its velocity from the argument; the other modes use the captured one.
    suspend operator fun invoke(input: Any?): Any? = when (mode) {
        0 -> runFling(owner, velocity)
        1 -> runDrag(owner, velocity, 0)
        2 -> runDrag(owner, velocity, 1)
        else -> runScroll(owner, (input as PackedVelocity).packed)
    }
}
