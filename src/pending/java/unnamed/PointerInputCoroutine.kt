/*
 * Two cooperating drag-handling suspend lambdas over one PlayerInputNode, chosen by kind. Kind 1
 * loops while its JobScope is active, awaiting events from input.scrollLogic into a fresh
 * ValueRef; on a DragStartEvent it calls processStart and runs a kind-0 instance under
 * input.inputMutex. That instance shares the ref through pendingEvent, hands each DragDeltaEvent
 * to its Callable1 receiver and writes later events back into the ref until it holds a LongBox or
 * LongValueBase. Kind 1 then reads the ref to call processStop or processCancel. label, state and
 * receiver keep the locals that a resumed run restores.
 */
package unnamed

import java.util.concurrent.CancellationException

class PointerInputCoroutine : SuspendLambdaBase2, Callable2 {
    /**
     * The ValueRef saved across a suspension: kind 0 keeps its shared event ref here, kind 1 the
     * ref it checks for a DragStartEvent.
     */
    @JvmField
    var state: ValueRef? = null

    /**
     * Resume point, where 0 means not started; kind 0 uses 0 and 1, and kind 1 uses 0 through 6,
     * each value naming the call it suspended in.
     */
    @JvmField
    var label = 0

    /**
     * The lambda's first argument: a Callable1 handler for kind 0, a JobScope for kind 1.
     */
    @JvmField
    var receiver: Any? = null

    // 0: forwards drag deltas to a handler; 1: drives the drag event loop.
    @JvmField
    val kind: Int

    @JvmField
    val input: PlayerInputNode

    /**
     * For kind 0, the ref shared with the kind-1 loop; for kind 1, the fresh ref awaited at label
     * 1, cleared before processStart.
     */
    @JvmField
    var pendingEvent: ValueRef? = null

    constructor(pendingEvent: ValueRef?, input: PlayerInputNode, completion: ContinuationHandle?) : super(2, completion) {
        kind = 0
        this.pendingEvent = pendingEvent
        this.input = input
    }

    /**
     * Each run gets a new instance with the same input, and for kind 0 the same pendingEvent ref,
     * with the argument stored as receiver; this instance only serves as the template.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        val kind = this.kind
        val input = this.input
        when (kind) {
            0 -> {
                val coroutine = PointerInputCoroutine(pendingEvent, input, completion)
                coroutine.receiver = value
                return coroutine
            }
            else -> {
                val coroutine = PointerInputCoroutine(input, completion)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    /**
     * The first argument is cast to the receiver type for this kind, and a fresh instance starts
     * with Unit as its initial result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        return when (kind) {
            0 -> (create(first as Callable1?, second as ContinuationHandle) as PointerInputCoroutine).invokeSuspend(unit)
            else -> (create(first as JobScope?, second as ContinuationHandle) as PointerInputCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var value = result
        var outcome: Any? = CoroutineState.COROUTINE_SUSPENDED
        val input = this.input
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val ref = this.pendingEvent
                val resumeLabel = this.label
                var current: ValueRef? = null
                val handler: Callable1?
                var resumed: Int
                // Label 1 is a resume from awaitNext: handler and ref come back from the fields,
                // and the delivered value is the next event.
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        ComposeAssert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    current = this.state
                    handler = this.receiver as Callable1?
                    Assertions.throwOnFailure(value)
                    resumed = 1
                } else {
                    Assertions.throwOnFailure(value)
                    handler = this.receiver as Callable1?
                    resumed = 0
                }
                while (true) {
                    val event: DragInputEvent?
                    if (resumed != 0) {
                        event = value as DragInputEvent?
                    } else {
                        // The shared ref decides the next step: a LongBox or LongValueBase ends
                        // the loop with Unit, a DragDeltaEvent goes to the handler, and any other
                        // value, null included, just leads to waiting for more input.
                        val pending = ref!!.value
                        if (pending is LongBox || pending is LongValueBase) {
                            outcome = unit
                            break
                        }
                        val delta: DragDeltaEvent? = if (pending is DragDeltaEvent) pending else null
                        if (delta != null) {
                            handler!!.invoke(delta)
                        }
                        // handler, ref and label 1 are stored before awaiting so that a suspended
                        // run can pick up in the label-1 branch.
                        val channel = input.scrollLogic
                        if (channel != null) {
                            this.receiver = handler
                            this.state = ref
                            this.label = 1
                            value = AnchorLogic.awaitNext(channel, this)
                            // The suspension marker leaves the loop; any other value is an event
                            // that arrived at once and is handled like a resumed one.
                            if (value === outcome) {
                                break
                            }
                            current = ref
                            resumed = 1
                            continue
                        }
                        current = ref
                        // With no scrollLogic, null is written into the ref and the loop reads it
                        // again.
                        event = null
                    }
                    // Each received event is written into the shared ref, which the kind-1 loop
                    // reads after this lambda returns; e.g. a delta d1 reaches the handler, and a
                    // LongBox written here ends the loop on the next pass.
                    current!!.value = event
                    resumed = 0
                }
                return outcome
            }
            else -> {
                var scope: JobScope? = null
                var activeScope: JobScope? = null
                var startedRef: ValueRef? = null
                var startedScope: JobScope? = null
                var freshRef: ValueRef? = null
                var receivedRef: ValueRef? = null
                var step: Int
                // A resume maps the saved label to a step: label 0 starts at step 3, 1 goes to 4
                // with the awaited event, 2 to 5 after processStart, 3 to 1 after the mutex run,
                // and 4, 5 and 6 back to 0. A CancellationException at labels 3, 4 or 5 goes to
                // the cancel path through step 2 or 6.
                when (this.label) {
                    0 -> {
                        Assertions.throwOnFailure(value)
                        activeScope = this.receiver as JobScope?
                        step = 3
                    }
                    1 -> {
                        freshRef = this.pendingEvent
                        receivedRef = this.state
                        activeScope = this.receiver as JobScope?
                        Assertions.throwOnFailure(value)
                        step = 4
                    }
                    2 -> {
                        startedRef = this.state
                        startedScope = this.receiver as JobScope?
                        Assertions.throwOnFailure(value)
                        step = 5
                    }
                    3 -> {
                        startedRef = this.state
                        startedScope = this.receiver as JobScope?
                        step = try {
                            Assertions.throwOnFailure(value)
                            1
                        } catch (e: CancellationException) {
                            2
                        }
                    }
                    4 -> {
                        scope = this.receiver as JobScope?
                        step = try {
                            Assertions.throwOnFailure(value)
                            0
                        } catch (e: CancellationException) {
                            6
                        }
                    }
                    5 -> {
                        scope = this.receiver as JobScope?
                        step = try {
                            Assertions.throwOnFailure(value)
                            0
                        } catch (e: CancellationException) {
                            6
                        }
                    }
                    6 -> {
                        scope = this.receiver as JobScope?
                        Assertions.throwOnFailure(value)
                        step = 0
                    }
                    else -> {
                        ComposeAssert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                loop@ while (true) {
                    var event: DragInputEvent? = null
                    when (step) {
                        0 -> {
                            activeScope = scope
                            step = 3
                            continue@loop
                        }
                        1 -> {
                            activeScope = startedScope
                            try {
                                // After the kind-0 lambda returns, the shared ref tells how the
                                // drag ended: a LongBox goes to processStop, a LongValueBase to
                                // processCancel, and any other value just goes back to waiting.
                                val pending = startedRef!!.value
                                if (pending is LongBox) {
                                    this.receiver = activeScope
                                    this.state = null
                                    this.label = 4
                                    if (PlayerInputNode.processStop(input, pending, this) === outcome) {
                                        break@loop
                                    }
                                    step = 3
                                    continue@loop
                                }
                                if (pending is LongValueBase) {
                                    this.receiver = activeScope
                                    this.state = null
                                    this.label = 5
                                    if (PlayerInputNode.processCancel(input, this) === outcome) {
                                        break@loop
                                    }
                                    step = 3
                                    continue@loop
                                }
                                step = 3
                                continue@loop
                            } catch (e: CancellationException) {
                                scope = activeScope
                                step = 6
                                continue@loop
                            }
                        }
                        2 -> {
                            scope = startedScope
                            step = 6
                            continue@loop
                        }
                        3 -> {
                            // Once the scope is no longer active the loop ends with Unit;
                            // otherwise each wait gets a new ValueRef, so a finished drag's ref is
                            // not reused.
                            if (KotlinHelpers.isActive(activeScope)) {
                                freshRef = ValueRef()
                                val channel = input.scrollLogic
                                if (channel != null) {
                                    this.receiver = activeScope
                                    // The same ref goes into both fields: on a label-1 resume
                                    // pendingEvent restores it as freshRef, into which the event
                                    // is written, and state restores it as receivedRef, which is
                                    // then checked.
                                    this.state = freshRef
                                    this.pendingEvent = freshRef
                                    this.label = 1
                                    value = AnchorLogic.awaitNext(channel, this)
                                    if (value === outcome) {
                                        break@loop
                                    }
                                    receivedRef = freshRef
                                    step = 4
                                    continue@loop
                                }
                                receivedRef = freshRef
                                event = null
                            } else {
                                outcome = unit
                                break@loop
                            }
                        }
                        4 -> event = value as DragInputEvent?
                        5 -> {
                            try {
                                // The child shares startedRef with this loop, so the value it
                                // leaves there is visible at step 1.
                                val task = PointerInputCoroutine(startedRef, input, null)
                                this.receiver = startedScope
                                this.state = startedRef
                                this.label = 3
                                val mutex = input.inputMutex
                                // mutate runs the child at InputPriority.UserInput through
                                // inputMutex; any result other than the suspension marker is
                                // turned into Unit before the check below.
                                var mutated = mutex.mutate(InputPriority.UserInput, MutateTask(task, mutex, null, 16), this)
                                if (mutated !== outcome) {
                                    mutated = unit
                                }
                                if (mutated === outcome) {
                                    break@loop
                                }
                                step = 1
                                continue@loop
                            } catch (e: CancellationException) {
                                step = 2
                                continue@loop
                            }
                        }
                        else -> {
                            // The cancel path: processCancel runs under label 6, and then the loop
                            // starts over at step 0, where the scope's activity is checked again.
                            this.receiver = scope
                            this.state = null
                            this.label = 6
                            if (PlayerInputNode.processCancel(input, this) === outcome) {
                                break@loop
                            }
                            step = 0
                            continue@loop
                        }
                    }
                    // freshRef and receivedRef are the same object here, so the event just written
                    // is the one checked: a DragStartEvent leads to processStart and then step 5,
                    // any other event back to step 3.
                    freshRef!!.value = event
                    val received = receivedRef!!.value
                    if (received is DragStartEvent) {
                        this.receiver = activeScope
                        this.state = receivedRef
                        // pendingEvent is cleared because a label-2 resume restores only state and
                        // receiver.
                        this.pendingEvent = null
                        this.label = 2
                        if (PlayerInputNode.processStart(input, received, this) === outcome) {
                            break
                        }
                        startedRef = receivedRef
                        startedScope = activeScope
                        step = 5
                    } else {
                        step = 3
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Kind-1 instance; its JobScope receiver is set by create.
     */
    constructor(input: PlayerInputNode, completion: ContinuationHandle?) : super(2, completion) {
        kind = 1
        this.input = input
    }
}
