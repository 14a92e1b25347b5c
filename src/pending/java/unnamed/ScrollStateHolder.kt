/*
 * Holds the observable state of one scrollable element. This covers whether it can scroll, whether
 * it is dragged, flinging or animating, its offset and anchor, and its minimum and maximum
 * offsets. Most fields are Compose MutableState, so reads in composition are tracked and writes
 * trigger recomposition. hasFocus, lastUpdate, onScroll and the job and owner references are plain
 * fields and are not observed. The accessor methods only read these values.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.mutableStateOf

class ScrollStateHolder(
    var scrollConfig: ScrollConfig,
    val recomposeScope: RecomposeScope,
    val density: DensityInfo
) {
    var gestureDetector: GestureTracker? = null
    var hoverOwner: LayoutNodeOwner? = null
    var flingJob: FlingJob? = null
    /**
     * The session starts from an empty CollectionState with a zero range, and its cache shares
     * that state's selection.
     */
    val scrollSession: ScrollSession = ScrollSession(12, false).also {
        val empty = Colors.empty
        val zero = RangeValue.zero
        val value = CollectionState(empty, zero, null)
        it.current = value
        it.cache = Cache(empty, value.selection)
    }
    val canScroll: MutableState<Boolean> = mutableStateOf(false)
    val scrollOffset: MutableState<ScrollOffset> = mutableStateOf(ScrollOffset(0.0f))
    val activeAnimation: MutableState<Any?> = mutableStateOf(null)
    val anchorState: MutableState<ScrollAnchor> = mutableStateOf(ScrollAnchor.None)
    val isAnimating: MutableState<Boolean> = mutableStateOf(false)
    val isDragged: MutableState<Boolean> = mutableStateOf(false)
    val isFlinging: MutableState<Boolean> = mutableStateOf(false)
    val isBounded: MutableState<Boolean> = mutableStateOf(false)
    var hasFocus: Boolean = true
    val isEnabled: MutableState<Boolean> = mutableStateOf(true)
    val measureHelper: MeasureHelper = MeasureHelper(density)
    var onScroll: ChannelCallback = CallbackDefaults.initial
    /**
     * Both handlers point back at this holder; they differ only in the number passed to them.
     */
    val dragHandler: DragHandler = DragHandler(this, 5)
    val flingHandler: DragHandler = DragHandler(this, 4)
    val scrollChannel: ScrollChannel = ResultUtils.newChannel()
    var lastUpdate: Long = ScrollDefaults.unspecified
    val minimumOffset: MutableState<RangeValue> = mutableStateOf(RangeValue(RangeValue.zero))
    val maximumOffset: MutableState<RangeValue> = mutableStateOf(RangeValue(RangeValue.zero))

    fun anchor(): ScrollAnchor {
        return anchorState.value
    }

    fun isScrollable(): Boolean {
        return canScroll.value
    }

    // Only hands out the owner while it is still attached
    fun attachedHoverOwner(): LayoutNodeOwner? {
        val owner = this.hoverOwner
        if (owner != null && owner.isAttached()) {
            return owner
        }
        return null
    }

    fun currentLayout(): LayoutSnapshot? {
        // The cast throws ClassCastException if activeAnimation holds a non-null value that is not
        // a LayoutSnapshot; null passes through.
        return activeAnimation.value as LayoutSnapshot?
    }
}
