/*
 * Loads the next page of one category row and merges it into the repository. A cache key is built
 * from the profile, the catalog generation, the type, and the hashed category id and cursor. A
 * readable cached page is used first; otherwise the page is fetched and written to the cache on
 * the IO dispatcher. The page is checked, its items are merged by id into the row, and the row is
 * replaced.
 */
package unnamed

import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.MobileCategoryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns false without changing anything if the repository is not loaded, the row is missing, its
 * id is blank, it has no next cursor, or the page fails the checks.
 */
suspend fun loadCategoryPage(repository: ContentRepository, kind: MediaKind, categoryId: String): Boolean {
    if (!repository.loaded) return false
    val type = kind.key
    val current = repository.rowsByKind[kind].orEmpty().firstOrNull { it.categoryId == categoryId } ?: return false
    val remoteCategoryId = current.categoryId.takeIf { it.isNotBlank() } ?: return false
    val cursor = current.nextCursor ?: return false
    val profileId = repository.profile?.id.orEmpty()
    val generation = repository.generation
    // Because the generation is part of the key, entries from an older generation are never looked
    // up.
    val cacheKey = "compact:v1:$profileId:g$generation:category:$type:${repository.hashKey(remoteCategoryId)}:${repository.hashKey(cursor)}"
    // A cached page is only trusted for schema 1 and the current catalog generation.
    val cached = withContext(Dispatchers.IO) { repository.readCache(cacheKey) }
        ?.let { bytes ->
            runCatching {
                // A decode failure becomes null, so an unreadable entry falls through to a network
                // fetch.
                repository.json.decodeFromString(MobileCategoryResponse.serializer(), String(bytes, Charsets.UTF_8))
            }.getOrNull()
        }
        ?.takeIf { it.schema == 1 && it.generation == repository.generation }
    // A fetched page is cached as it arrives, before the checks below, and fetch errors are not
    // caught here.
    val response = cached
        ?: repository.api.fetchMobileCategory(type, remoteCategoryId, cursor).also { fetched ->
            withContext(Dispatchers.IO) { repository.writeCache(cacheKey, repository.json.encodeToString(MobileCategoryResponse.serializer(), fetched).toByteArray(Charsets.UTF_8)) }
        }
    // Unlike the cache check, this also requires the page's type and category id to match the
    // request.
    val page = response.takeIf { it.schema == 1 && it.generation == repository.generation && it.type == type && it.categoryId == remoteCategoryId } ?: return false
    ContentRepository.resolveKinds(page.items)
    // Existing items keep their order, and a page item with a known id replaces the value in
    // place. For example, existing ids [1,2] and page ids [2,3] give [1,2,3], so the size changes
    // from 2 to 3 and updated is true.
    val byId = LinkedHashMap<Long, MediaItem>()
    current.items.forEach { byId[it.id] = it }
    page.items.forEach { byId[it.id] = it }
    val updated = byId.size != current.items.size || page.nextCursor != current.nextCursor
    // The rows may have changed while suspended, so they are read again before being replaced.
    val rows = repository.rowsByKind[kind].orEmpty()
    repository.rowsByKind[kind] = rows.map { row ->
        if (row.categoryId == categoryId) {
            // The total count never shrinks below its previous value.
            row.copy(items = byId.values.toList(), totalCount = maxOf(row.totalCount, byId.size), nextCursor = page.nextCursor)
        } else {
            row
        }
    }
    repository.mergeItems(page.items)
    return updated
}
