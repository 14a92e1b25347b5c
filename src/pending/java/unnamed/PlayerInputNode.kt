/*
 * Turns a scroll target into a scrolling input node that never takes focus. The init block builds
 * a ScrollableController from the target, orientation, reverse flag, overscroll and a decay
 * policy, hands it to a WheelHandler and a KeyScroller, and delegates to several helper nodes.
 * Drag sessions are kept in activeSession and announced through scrollCallbackValue, and a new one
 * releases the previous one first. Pointer events go to a NestedScrollDelegate created on the
 * first change that passes filter. Unconsumed pointer events of type 6 and the scroll-back and
 * scroll-forward keys launch scroll coroutines carrying a computed offset.
 */
package unnamed

import android.view.KeyEvent

class PlayerInputNode(
    anchorPolicy: ScrollPolicy?,
    scrollCallbackValue: ScrollCallbackLambda?,
    scrollOrientation: Orientation,
    overscroll: OverscrollHandle?,
    scrollTarget: ScrollTarget,
    isEnabled: Boolean,
    reverse: Boolean,
) : ModifierNode(), ObserverNode, FocusPropertiesNode, KeyInputNode, SemanticsNode, PointerInputNode,
    CompositionLocalConsumerNode {

    /**
     * onAttachNode sets this to the default. The wheel branch of onPointerEvent asserts it is
     * non-null, so that branch needs the node attached.
     */
    var focusState: FocusStateHolder? = null
    /**
     * Built lazily in applySemantics together with scopeHolder, only while isEnabled, and set as
     * the scroll semantics actions.
     */
    var scrollPolicy: NodeLambda? = null
    var scopeHolder: ScrollReleaseRequestAltHolder? = null
    var overscrollNode: OverscrollEffectNode? = null
    /**
     * The drag session currently announced through scrollCallbackValue, or null. Every release
     * path emits a request for it and then clears it.
     */
    var activeSession: ScrollSession? = null
    var sessionActive: Boolean = false
    /**
     * Created on the first pointer change that passes filter while enabled, then reused. Pointer
     * cancellation is forwarded to it.
     */
    var wheelHandlerHolder: NestedScrollDelegate? = null
    var scrollOrientation: Orientation = scrollOrientation
    var filter: PointerFilter = PointerFilter.DEFAULT
    var isEnabled: Boolean = isEnabled
    var scrollCallbackValue: ScrollCallbackLambda? = scrollCallbackValue
    var overscroll: OverscrollHandle? = overscroll
    var anchorPolicy: ScrollPolicy? = anchorPolicy
    /**
     * Shared by scrollLogic and ListItemContent. Its scope runs the coroutines launched by the two
     * suspend release methods.
     */
    val constantProvider = ConstantProvider()
    val enabledNode: EnabledStateNode
    val defaultPolicy: ScrollPolicy
    val scrollLogic: ScrollableController
    val wheelHandler: WheelHandler
    val keyScroller: KeyScroller

    init {
        val enabledState = EnabledStateNode()
        enabledState.enabled = isEnabled
        delegateNode(enabledState)
        enabledNode = enabledState
        val density = androidx.compose.foundation.gestures.a.c
        val decay = SplineDecay(density)
        val decayPolicy = DecayPolicy(decay)
        defaultPolicy = ScrollPolicy(decayPolicy)
        val overscrollValue = this.overscroll
        val policy = this.anchorPolicy
        // A non-null anchorPolicy replaces the spline-decay default built just above.
        val effective = policy ?: defaultPolicy
        // scrollLogic has to exist before WheelHandler and KeyScroller, because both take it in
        // their constructors.
        scrollLogic = ScrollableController(scrollTarget, overscrollValue, effective, scrollOrientation, reverse, constantProvider)
        wheelHandler = WheelHandler(scrollLogic, isEnabled)
        val keys = KeyScroller(scrollOrientation, scrollLogic, reverse)
        delegateNode(keys)
        keyScroller = keys
        delegateNode(ListItemContent(wheelHandler, constantProvider))
        delegateNode(FocusStateOwnerImpl())
        val categoryChip = CategoryChip()
        categoryChip.target = keyScroller
        delegateNode(categoryChip)
        val bound = ScrollHandler.KEY
        val handler = FocusBoundsCallback(this, 0)
        val scrollNode = ScrollHandler()
        scrollNode.callback = handler
        delegateNode(scrollNode)
    }

    /**
     * The old session's release is emitted before the new session, so a listener gets the old
     * release first. With no callback, the new session is still recorded but nothing is emitted.
     */
    suspend fun acquireSession(event: DragStartEvent) {
        val session = activeSession
        if (session != null) {
            val callback = scrollCallbackValue
            if (callback != null) {
                callback.emit(ScrollReleaseRequest(session))
            }
        }
        val started = ScrollSession()
        val callback = scrollCallbackValue
        if (callback != null) {
            callback.emit(started)
        }
        activeSession = started
        val startOffset = event.offset
    }

    /**
     * Unlike releaseSessionAt, this launches its follow-up coroutine with a zero offset. It
     * launches even when no session was active.
     */
    suspend fun releaseSessionAsync() {
        val session = activeSession
        if (session != null) {
            val callback = scrollCallbackValue
            if (callback != null) {
                callback.emit(ScrollReleaseRequest(session))
            }
            activeSession = null
        }
        CoroutineBuildersKt.launch(constantProvider.scope(), null, ScrollReleaseRequestAltHolder(this, 0L, null, 0), 3)
    }

    /**
     * Emits ReleaseRequestAlt rather than ScrollReleaseRequest, then launches the follow-up
     * coroutine with the offset read from the box.
     */
    suspend fun releaseSessionAt(offset: LongBox) {
        val session = activeSession
        if (session != null) {
            val callback = scrollCallbackValue
            if (callback != null) {
                callback.emit(ReleaseRequestAlt(session))
            }
            activeSession = null
        }
        val startOffset = offset.value
        CoroutineBuildersKt.launch(constantProvider.scope(), null, ScrollReleaseRequestAltHolder(this, startOffset, null, 0), 3)
    }

    override fun onCancelPointerInput() {
        val wheel = wheelHandlerHolder
        if (wheel != null) {
            wheel.onCancelPointerInput()
        }
    }

    /**
     * This is not a suspend function, so it can only tryEmit. The session is cleared whether or
     * not the emission is taken.
     */
    fun releaseCurrentSession() {
        val session = activeSession
        if (session != null) {
            val callback = scrollCallbackValue
            if (callback != null) {
                callback.tryEmit(ScrollReleaseRequest(session))
            }
            activeSession = null
        }
    }

    override fun onAttach() {
        NodeObservers.observeReads(this, ScrollReleaseContinuation(this, 2))
    }

    /**
     * Always returns false, so key events are not intercepted before they reach their targets.
     */
    override fun onPreKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    override fun applySemantics(x: AccessibilityKey) {
        // Both objects are created once and then kept. If the node is disabled on the first call,
        // they stay null and no action is set.
        if (isEnabled && (scrollPolicy == null || scopeHolder == null)) {
            scrollPolicy = NodeLambda(this, 5)
            scopeHolder = ScrollReleaseRequestAltHolder(this, null)
        }
        val action = scrollPolicy
        if (action != null) {
            val key = ScrollSemanticsKeys.SCROLL_ACTION
            val semanticsAction = SemanticsAction(null, action)
            (x as SemanticsConfig).set(key, semanticsAction)
        }
        val scopeHolder2 = scopeHolder
        if (scopeHolder2 != null) {
            val key = ScrollSemanticsKeys.SCROLL_OFFSET_ACTION
            (x as SemanticsConfig).set(key, scopeHolder2)
        }
    }

    /**
     * The whole event goes to the delegate at most once, triggered by the first change that passes
     * filter.
     */
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerPass, bounds: Long) {
        val changes = pointerEvent.changes
        val count = changes.size
        var i = 0
        var index = 0
        while (index < count) {
            val change = changes[index]
            if (filter.invoke(change) as Boolean) {
                if (isEnabled && wheelHandlerHolder == null) {
                    val wheelLambda = NodeSuspendLambda(this, null, 17)
                    val emptyEvent = PointerEvents.EMPTY
                    val wheelNode = NestedScrollDelegate(null, null, wheelLambda)
                    delegateNode(wheelNode)
                    wheelHandlerHolder = wheelNode
                }
                val wheel = wheelHandlerHolder
                if (wheel != null) {
                    wheel.onPointerEvent(pointerEvent, pass, bounds)
                }
                break
            }
            index++
        }
        // If any change is already consumed, the node leaves the event alone.
        if (pass == PointerPass.Main && pointerEvent.type == 6) {
            var consumed = false
            val changeCount = changes.size
            for (changeIndex in 0 until changeCount) {
                if (changes[changeIndex].isConsumed()) {
                    consumed = true
                    break
                }
            }
            if (!consumed) {
                focusState!!
                val scale = CollectionUtils.requireLayoutNode(this).density
                var offset = DragDeltaEvent(0L)
                val changeCount2 = changes.size
                var changeIndex2 = 0
                var total: Long
                while (true) {
                    total = offset.value
                    if (changeIndex2 >= changeCount2) {
                        break
                    }
                    val sum = DragDeltaEvent.plus(total, changes[changeIndex2].scrollDelta)
                    offset = DragDeltaEvent(sum)
                    changeIndex2++
                }
                // The summed scroll delta is scaled by -64dp in pixels.
                val scrollAmount = DragDeltaEvent.times(total, -scale.dpToPx(64.0f))
                // Example: a total delta of 2 at density 2 is multiplied by -128 px, giving -256.
                // The scroll runs in a launched coroutine, so this handler returns at once.
                CoroutineBuildersKt.launch(coroutineScope(), null, ScrollReleaseRequestAltHolder(this, scrollAmount, null, 2), 3)
                // Every change is consumed after the launch, so handlers that check for
                // consumption, as this one does above, skip the event.
                val doneCount = changes.size
                while (i < doneCount) {
                    changes[i].consume()
                    i++
                }
            }
        }
    }

    /**
     * The node refuses focus both here and in canFocus.
     */
    override fun onHoverChanged(hoverEvent: FocusSettings) {
        hoverEvent.setCanFocus(false)
    }

    override fun canFocus(): Boolean {
        return false
    }

    override fun onKeyEventUnused(event: KeyEvent): Boolean {
        val enabled = isEnabled
        // Only an event of type 2 for the scroll-back or scroll-forward key counts, and only while
        // enabled. With Ctrl held, the key is left unhandled.
        if (enabled && (ColorValue.sameKey(KeyEventUtils.keyOf(event), ColorValue.SCROLL_BACK_KEY) || ColorValue.sameKey(UiHelpers.keyFromCode(event.keyCode), ColorValue.SCROLL_FORWARD_KEY)) && KeyEventUtils.typeOf(event) == 2) {
            val shift = event.isCtrlPressed
            if (!shift) {
                val delta: Long
                val vertical = scrollLogic.orientation == Orientation.Vertical
                if (vertical) {
                    // viewportSize packs two 32-bit values: vertical scrolling uses the low half
                    // and horizontal the high half. With 1920 in the low half, the forward key
                    // gives (0, 1920) and the back key gives (0, -1920).
                    val i2 = (keyScroller.viewportSize and 4294967295L).toInt()
                    val g = ColorValue.sameKey(UiHelpers.keyFromCode(event.keyCode), ColorValue.SCROLL_FORWARD_KEY)
                    val f = if (g) i2.toFloat() else -i2.toFloat()
                    delta = OffsetUtils.offsetOf(0.0f, f)
                } else {
                    val i2 = (keyScroller.viewportSize shr 32).toInt()
                    val g = ColorValue.sameKey(UiHelpers.keyFromCode(event.keyCode), ColorValue.SCROLL_FORWARD_KEY)
                    val f = if (g) i2.toFloat() else -i2.toFloat()
                    delta = OffsetUtils.offsetOf(f, 0.0f)
                }
                // Returning true marks the key as handled once the scroll coroutine is launched.
                CoroutineBuildersKt.launch(coroutineScope(), null, ScrollReleaseRequestAltHolder(this, delta, null, 1), 3)
                return true
            }
        }
        return false
    }

    override fun onAttachNode() {
        NodeObservers.observeReads(this, ScrollReleaseContinuation(this, 2))
        focusState = FocusStateHolder.DEFAULT
    }

    /**
     * Closes any open drag session through the non-suspending release path.
     */
    override fun onDetachNode() {
        sessionActive = false
        releaseCurrentSession()
    }
}
