package unnamed

import com.fenravel.tv.data.model.MediaItem

/**
 * One row of titles as the screens show it: the rail's id and title, its items, the wide layout,
 * whether a click plays at once, the backend category it pages through, the category's total count
 * and the cursor of its next page (null on the last).
 */
data class TabRail(
    val id: String,
    val title: String,
    val items: List<MediaItem>,
    val wide: Boolean = false,
    val playDirect: Boolean = false,
    val categoryId: String = "",
    val totalCount: Int = items.size,
    val nextCursor: String? = null,
)
