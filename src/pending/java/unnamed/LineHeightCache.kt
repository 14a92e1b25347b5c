/*
 * Keeps one cached horizontal position in front of a text layout's primary and secondary queries.
 * The cache key packs the offset, a line-edge flag and the primary or secondary choice. The second
 * constructor instead wraps a DeltaHandler, and addHeight adds the amounts that handler returns to
 * cachedHeight. measureLine casts the host to TextLayout and addHeight casts it to DeltaHandler,
 * so calling the method that does not match the host throws ClassCastException.
 */
package unnamed

class LineHeightCache {
    @JvmField var cachedHeight: Float = 0f
    @JvmField var cachedKey: Int
    @JvmField val host: Any

    constructor(host: TextLayout) {
        this.host = host
        // Starts at -1 so the first lookup misses whenever the offset is not negative.
        cachedKey = -1
    }

    constructor(cachedKey: Int, host: DeltaHandler) {
        this.cachedKey = cachedKey
        this.host = host
    }

    fun measureLine(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val textLayout = host as TextLayout
        var edgeFlag = 1
        val atLineEdge: Boolean
        // Line edges are only checked for upstream lookups; downstream lookups never count as
        // being at an edge.
        if (upstream) {
            val line = ComparisonUtils.lineForOffset(textLayout.layout, offset, upstream)
            val lineStart = textLayout.layout.getLineStart(line)
            val lineEnd = textLayout.lineEnd(line)
            atLineEdge = offset == lineStart || offset == lineEnd
        } else {
            atLineEdge = false
        }

        // the key packs the offset with the line-edge flag and the primary/secondary choice
        val base = offset * 4
        // The flag is 1 for primary, 0 for primary at an edge, 3 for secondary and 2 for secondary
        // at an edge; offset 5, secondary, at an edge gives key 22.
        if (primary) {
            if (atLineEdge) {
                edgeFlag = 0
            }
        } else {
            edgeFlag = if (atLineEdge) 2 else 3
        }
        val key = base + edgeFlag
        if (cachedKey == key) {
            return cachedHeight
        }

        val height: Float = if (primary) {
            textLayout.primaryHorizontal(offset, upstream)
        } else {
            textLayout.secondaryHorizontal(offset, upstream)
        }
        // With cache false the value is computed but the stored entry stays as it was.
        if (cache) {
            cachedKey = key
            cachedHeight = height
        }
        return height
    }

    suspend fun addHeight(delta: Float) {
        val handler = host as DeltaHandler
        val consumed = (handler.invoke(delta) as Number).toFloat()
        // Adds only the part the handler reports as consumed, not the requested delta.
        cachedHeight += consumed
    }
}
