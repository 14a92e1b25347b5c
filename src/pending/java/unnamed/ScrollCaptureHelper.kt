/*
 * Picks one scroll candidate from a semantics tree and hands it to the platform as a
 * ScrollCaptureTarget. requestScrollCapture gathers candidates, sorts them and keeps the last one.
 * It then builds the target from that candidate's viewport bounds and its box in root coordinates.
 * The helper passes itself to the capture callback, which gives the callback access to
 * scrollingState.
 */
package unnamed

import android.graphics.Point
import android.graphics.Rect
import android.view.ScrollCaptureTarget
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf

import java.util.function.Consumer

class ScrollCaptureHelper {
    val scrollingState: MutableState<Boolean> = mutableStateOf(false)

    fun requestScrollCapture(view: View, owner: SemanticsTreeOwner, context: ParentJob, consumer: Consumer<ScrollCaptureTarget>) {
        val vector = MutableVector<TabEntry>(16)
        // Each candidate that the visit reports is appended to vector through a reference to its
        // add method.
        GeometryUtils.visitCandidates(owner.rootNode(), 0, MethodReference(1, vector, MutableVector::class.java, "add", "add(Ljava/lang/Object;)Z", 8, 1))
        val selectors = arrayOf<ChannelCallback>(CaptureOrderings.primaryKey, CaptureOrderings.secondaryKey)
        // Candidates are sorted by primaryKey and then secondaryKey, and the last element after
        // sorting is the one chosen. With no candidates, the request ends without calling
        // consumer.
        vector.sortWith(SelectorComparator(selectors, 0))
        val last: TabEntry? = if (vector.isEmpty()) null else {
            val index = vector.size - 1
            vector[index]
        }
        val candidate = last ?: return
        val bounds = candidate.viewportBounds
        val scope = ScopeFactory.scopeOf(context)
        val callback = CaptureCallback(candidate.node, bounds, scope, this)
        val coordinates = candidate.coordinates
        val box = ResultUnwrapper.findRoot(coordinates).boundsOf(coordinates, true)
        val offset = GeometryUtils.intOffsetOf(bounds.left, bounds.top)
        val left = Math.round(box.left)
        val top = Math.round(box.top)
        val right = Math.round(box.right)
        val bottom = Math.round(box.bottom)
        // offset packs x in its upper 32 bits and y in its lower 32 bits, so an offset of (7L shl
        // 32) or 3L yields Point(7, 3).
        val target = CaptureTargets.create(view, Rect(left, top, right, bottom), Point((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()), callback)
        target.setScrollBounds(GeometryUtils.toRect(bounds))
        consumer.accept(target)
    }
}
