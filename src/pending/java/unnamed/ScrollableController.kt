/*
 * Turns scroll input along one axis into calls on a ScrollTarget, with optional reversal of
 * direction. animateFling runs a FlingRunner under mutateWithPriority and returns the velocity
 * left in a shared holder. computeNestedFling lets the parent of the dispatcher node consume part
 * of an offset before and after the owner scrolls. orientation and reverseDirection drive each
 * conversion between packed offsets and floats.
 */
package unnamed

class ScrollableController(
    var scope: ScrollTarget,
    var flingBehavior: FlingBehavior2,
    var overscrollEffect: ScrollPolicy,
    var orientation: ScrollAxis,
    var reverseDirection: Boolean,
    var state: ScrollDispatcher
) {
    var mutatePriority: Int = 1
    var dragState: ScrollOwner? = androidx.compose.foundation.gestures.a.a
    val flingListener: FlowScope = FlowScope(this)
    val dragListener: ScrollRunner = ScrollRunner(this, 1)

    fun animateFling(initialVelocity: Long, continuation: Continuation2): Any? {
        val step: FlingStep
        // A FlingStep whose label has the sign bit set is being resumed: the bit is cleared and
        // the same step is reused, keeping its velocityRef. Any other continuation gets a new
        // step.
        val existing = continuation as? FlingStep
        if (existing != null && (existing.label and Int.MIN_VALUE) != 0) {
            existing.label -= Int.MIN_VALUE
            step = existing
        } else {
            step = FlingStep(this, continuation)
        }
        val outcome = step.result
        val velocity: MillisHolder
        if (step.label != 0) {
            if (step.label != 1) {
                ComposeAssert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            velocity = step.velocityRef
            ResultUtils.throwOnFailure(outcome)
        } else {
            ResultUtils.throwOnFailure(outcome)
            velocity = MillisHolder()
            velocity.value = initialVelocity
            // The runner gets the same holder, so the value read after the mutation is whatever
            // the runner left there, starting from initialVelocity.
            val runner = FlingRunner(this, velocity, initialVelocity, null)
            step.velocityRef = velocity
            step.label = 1
            val mutation = mutateWithPriority(InputSource.Default, runner, step)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (mutation == suspended) return suspended
        }
        val remaining = velocity.value
        return VelocityUtils(remaining)
    }

    fun applyDirection(f: Float): Float {
        // Reversal negates the value: 3.5 becomes -3.5 when reverseDirection is true.
        return if (reverseDirection) f * -1.0f else f
    }

    fun reverseOffset(l: Long): Long {
        if (reverseDirection) {
            return PackedOffset.times(l, -1.0f)
        }
        return l
    }

    fun mutateWithPriority(priority: InputSource, block: BinaryCallback, continuation: Continuation2): Any? {
        // block runs inside scope.scroll at the given priority; the result is either the
        // suspension marker or Unit.
        val outcome = scope.scroll(priority, ScrollableControllerMutate(this, block, null, 17), continuation)
        if (outcome == SuspendMarker.COROUTINE_SUSPENDED) return outcome
        return UnitValue.INSTANCE
    }

    fun mainAxisComponent(l: Long): Float {
        if (orientation == ScrollAxis.Horizontal) {
            return PackedOffset.x(l)
        }
        return PackedOffset.y(l)
    }

    fun toAxisOffset(f: Float): Long {
        // Zero maps straight to the packed value 0L without building an offset.
        if (f == 0f) return 0L
        if (orientation == ScrollAxis.Horizontal) {
            return GeometryUtils.offsetOf(f, 0.0f)
        }
        return GeometryUtils.offsetOf(0.0f, f)
    }

    companion object {
        @JvmStatic
        fun computeNestedFling(controller: ScrollableController, owner: ScrollOwner, available: Long, source: Int): Long {
            val dispatcherNode = controller.state.attachedNode
            val noParent: GestureChild? = null
            val parent: GestureChild? = if (dispatcherNode != null && dispatcherNode.isAttached) {
                NodeTraversal.findParent(dispatcherNode) as GestureChild?
            } else null
            val zero = 0L
            // For example, take a vertical controller with available (0, 100). The parent's
            // pre-scroll takes (0, 20), and the owner consumes 50 of the remaining 80. The
            // parent's post-scroll then takes the leftover (0, 30), so the return is (0, 100).
            val preConsumed = if (parent != null) parent.preScroll(source, available) else 0L
            val remaining = PackedOffset.minus(available, preConsumed)
            // The remaining offset passes through copyAxis, reversal and mainAxisComponent to
            // become a float for owner.scrollBy. Its return is turned back into an axis offset and
            // reversed again, so consumed points the same way as available.
            val consumed = controller.reverseOffset(controller.toAxisOffset(owner.scrollBy(controller.mainAxisComponent(controller.reverseOffset(PackedOffset.copyAxis(if (controller.orientation == ScrollAxis.Horizontal) 1 else 2, remaining, 0.0f))))))
            val leftover = PackedOffset.minus(remaining, consumed)
            val laterNode = controller.state.attachedNode
            // The parent is looked up again after scrolling, and a node that is no longer attached
            // gives no post-scroll.
            val postParent: GestureChild? = if (laterNode != null && laterNode.isAttached) {
                NodeTraversal.findParent(laterNode) as GestureChild?
            } else noParent
            val postConsumed = if (postParent != null) postParent.postScroll(consumed, leftover, source) else zero
            return PackedOffset.plus(PackedOffset.plus(preConsumed, consumed), postConsumed)
        }
    }
}
