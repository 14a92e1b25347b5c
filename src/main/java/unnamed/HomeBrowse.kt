package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The home screen's paging, on the view model and the repository: a route's rows come from
// mobile_browse a page at a time (rowsByKind, with rowsLoaded true once the last page is in, null
// while a page loads), a row's titles from its category a page at a time (CategoryCacheLoader).

/** Loads the next page of a route's rows, once at a time per kind. */
suspend fun HomeViewModel.loadMore(route: String) {
    val kind = kindForRoute(route) ?: return
    val changed = runCatching { repository.loadRowsPage(kind) }.getOrDefault(false)
    if (changed) {
        count++
    }
}

/** Loads the next page of a category row's titles. */
fun HomeViewModel.loadMoreInRow(row: TabRail) {
    val kind = row.items.firstOrNull()?.kind ?: return
    if (row.nextCursor == null || row.categoryId.isBlank()) return
    viewModelScope.launch {
        val changed = runCatching { loadCategoryPage(repository, kind, row.categoryId) }.getOrDefault(false)
        if (changed) {
            count++
        }
    }
}
