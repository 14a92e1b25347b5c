/*
 * Runs one of two suspendable jobs as a resumable state machine keyed by label. In case 0 it emits
 * a press for a node, first waiting a tap delay when the ancestor walk or a View parent calls for
 * one. In case 1 it animates a controller's scroll by the main-axis part of an offset. create
 * builds a fresh instance bound to a completion, and invoke calls create and then invokeSuspend.
 * Before each call that may suspend, the code stores the next label so that a resumption continues
 * after that call.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewParent

import androidx.compose.runtime.collection.MutableVector

class ScrollSuspendLambda : SuspendLambdaBase2, BinaryCallback {
    /**
     * label records where execution resumes: 0 is the first run, and each case sets 1 or 2 just
     * before a call that may suspend.
     */
    var label: Int = 0
    /**
     * result holds the FlowScope for case 1, and for case 0 the PressEvent waiting to be stored
     * once its emit returns.
     */
    var result: Any? = null
    val caseId: Int
    val receiver: Any?
    val startValue: Long
    val argument: Any?

    constructor(receiver: Any?, startValue: Long, argument: Any?, completion: ContinuationHandle?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.startValue = startValue
        this.argument = argument
    }

    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle? {
        val caseId = this.caseId
        val argument = this.argument
        val receiver = this.receiver
        when (caseId) {
            0 -> {
                val node = receiver as PressInteractionNode
                val source = argument as SuspendableCallback
                // A new instance is returned so each run has its own label and result; case 0
                // ignores value.
                return ScrollSuspendLambda(node, startValue, source, completion, 0)
            }
            else -> {
                val controller = receiver as ScrollableController
                val event = argument as Event
                val lambda = ScrollSuspendLambda(controller, startValue, event, completion, 1)
                // Case 1 keeps the incoming value as result, and invokeSuspend later reads it as
                // the FlowScope.
                lambda.result = value
                return lambda
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val caseId = this.caseId
        val unit = UnitValue.INSTANCE
        return when (caseId) {
            // Both cases start the fresh instance with Unit as the outcome, so it enters at label
            // 0.
            0 -> (create(scope as LaunchScope, completion as ContinuationHandle?) as ScrollSuspendLambda).invokeSuspend(unit)
            else -> (create(scope as FlowScope, completion as ContinuationHandle?) as ScrollSuspendLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val caseId = this.caseId
        val argument = this.argument
        val startValue = this.startValue
        var suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
        val receiver = this.receiver
        val unit = UnitValue.INSTANCE
        when (caseId) {
            0 -> {
                val node = receiver as PressInteractionNode
                val label = this.label
                // Leaving this block early through return@waitForTap skips the delay and goes
                // straight to emitting the press.
                run waitForTap@ {
                    if (label == 0) {
                        ResultUtils.throwOnFailure(outcome)
                        val found = StateFlag()
                        val visitor = StateSink(found, 0)
                        val selfNode = node.node
                        // The ancestor walk needs an attached node; otherwise an illegal-state
                        // report is made and null is returned.
                        if (!selfNode.isAttached) {
                            ComposeAssert.illegalState("visitAncestors called on an unattached node")
                            return null
                        }
                        var current: ModifierNode? = selfNode.parent
                        // The walk first climbs the modifier nodes of the current layout node,
                        // starting from this node's parent. It then moves to each parent layout
                        // node in turn.
                        var layoutNode: LayoutTreeNode? = CollectionUtils.requireLayoutNode(node)
                        ancestors@ while (layoutNode != null) {
                            // A layout node is scanned only when its head's aggregate kind set has
                            // the 0x40000 bit, so a chain with no such node is skipped whole.
                            if ((layoutNode.nodes.head.aggregateKindSet and 0x40000) != 0) {
                                while (current != null) {
                                    if ((current.kindSet and 0x40000) != 0) {
                                        var stack: MutableVector<ModifierNode>? = null
                                        var candidate: ModifierNode? = current
                                        while (candidate != null) {
                                            // Only ListenerOwner nodes are offered to the visitor,
                                            // and only when their traverse key is containerKey.
                                            if (candidate is ListenerOwner) {
                                                val key = candidate.traverseKey()
                                                // Stop at the first matching ancestor that declines the visit
                                                if (TraversalKeys.containerKey === key && !(visitor.invoke(candidate) as Boolean)) {
                                                    break@ancestors
                                                }
                                            } else if ((candidate.kindSet and 0x40000) != 0 && candidate is AggregateNode) {
                                                // An aggregate node is expanded into those of its
                                                // delegates that have the bit. With exactly one,
                                                // that delegate becomes the next candidate at once.
                                                // With two or more, all of them go on stack,
                                                // together with any candidate still held, and are
                                                // visited by popping.
                                                var delegate: ModifierNode? = candidate.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x40000) != 0) {
                                                        if (++count == 1) {
                                                            candidate = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = MutableVector<ModifierNode>(16)
                                                            }
                                                            if (candidate != null) {
                                                                stack.add(candidate)
                                                                candidate = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // Once a candidate is handled or expanded into the
                                            // stack, the next one comes from the stack; null ends
                                            // the work for this modifier node.
                                            candidate = CollectionUtils.popOrNull(stack)
                                        }
                                    }
                                    current = current.parent
                                }
                            }
                            layoutNode = layoutNode.parentNode()
                            val chain = layoutNode?.nodes
                            // The next layout node is walked from the tail of its node chain, so
                            // its modifiers are visited from the end toward the head.
                            current = if (layoutNode != null && chain != null) chain.tail else null
                        }
                        // found is handed to the visitor and read after the walk; when it is
                        // false, the View parents decide whether to delay.
                        if (!found.value) {
                            val delayMode = ClickFlags.delayMode
                            var parent: ViewParent? = ViewLookup.requireView(node).parent
                            // The parents are climbed until one ViewGroup asks to delay its
                            // child's pressed state; reaching null or a parent that is not a
                            // ViewGroup means no delay.
                            while (true) {
                                if (parent == null || parent !is ViewGroup) {
                                    return@waitForTap
                                }
                                val group = parent as ViewGroup
                                if (group.shouldDelayChildPressedState()) {
                                    break
                                }
                                parent = group.parent
                            }
                        }
                        val tapDelay = ClickFlags.tapDelay
                        // label is set before delaying, so a resumption after the delay lands in
                        // the label 1 branch and falls through to the emit.
                        this.label = 1
                        if (DelayHelper.delayMillis(tapDelay, this) == suspended) {
                            return suspended
                        }
                    } else {
                        if (label != 1) {
                            if (label == 2) {
                                // Label 2 means the emit suspended; the press saved in result
                                // before that call is now stored on the node.
                                val press = this.result as PressEvent
                                ResultUtils.throwOnFailure(outcome)
                                node.pressInteraction = press
                                return unit
                            }
                            ComposeAssert.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(outcome)
                    }
                }
                // The press carries startValue and is saved in result before emit, because emit
                // may suspend and the lambda then resumes at label 2.
                val press = PressEvent(startValue)
                val source = argument as SuspendableCallback
                this.result = press
                this.label = 2
                if (source.emit(press, this) == suspended) {
                    return suspended
                }
                node.pressInteraction = press
                suspended = unit
                return suspended
            }
            else -> {
                val controller = receiver as ScrollableController
                val label = this.label
                // On a resumption after the animation suspended, a failure is rethrown and
                // otherwise Unit is returned.
                if (label != 0) {
                    if (label != 1) {
                        ComposeAssert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val scope = this.result as FlowScope
                    // The animation runs from 0 to the main-axis part of startValue with zero
                    // initial velocity. For a vertical controller and an offset of (30, 120), the
                    // target is 120.
                    val distance = controller.mainAxisComponent(startValue)
                    val step = ScrollStepLambda(argument as Event, controller, scope, 2)
                    this.label = 1
                    val spec = AnimationSpecs.defaultSpec(7, null)
                    val converter = ConverterTable.floatConverter
                    val initial: Float = 0.0f
                    val target: Float = distance
                    val floatValue = 0.0f
                    val velocity = FloatVector(floatValue)
                    val velocityVector = velocity
                    val animation = TargetedAnimation(spec, converter, initial, target, velocityVector)
                    // Each animation step goes through ScrollRunner(step), which holds the
                    // ScrollStepLambda built from the event, the controller and the scope.
                    var animationResult: Any? = VersionHeavyTrigger.animate(
                        AnimationProgress(converter, initial, velocityVector, 56),
                        animation,
                        Long.MIN_VALUE,
                        ScrollRunner(step),
                        this
                    )
                    // Any result other than the suspension marker is replaced by Unit, so only a
                    // suspension is passed up.
                    if (animationResult != suspended) {
                        animationResult = unit
                    }
                    val finalResult = if (animationResult != suspended) unit else animationResult
                    if (finalResult == suspended) {
                        return suspended
                    }
                }
                suspended = unit
                return suspended
            }
        }
    }
}
