/*
 * Brings the repository's per-kind catalogs up to date, and skips the reload when nothing has
 * changed. If the stored "app_vc" value differs, the cache directory is emptied and the marker is
 * rewritten. Categories and every MediaKind then load concurrently in the caller's scope. Item
 * lists are written into itemsByKind only after all loads finish, and then the generation is saved
 * and the cache cleared.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.io.File

class CatalogSyncJob(private val repository: ContentRepository, private val requestedGen: Long) {

    suspend fun sync(scope: CoroutineScope) {
        repository.needsRefresh = false
        val needsRefresh = repository.appStorage.getString("app_vc") != "107"
        if (needsRefresh) {
            // Files stored under another app version are discarded.
            (repository.fileCache.target as File).listFiles()?.forEach { it.delete() }
            repository.appStorage.putString("app_vc", "107")
        }
        val catalogGen = repository.appStorage.getString("catalog_gen")?.toLongOrNull() ?: 0L
        // A requestedGen of zero or below never forces a reload. With 5 requested and 5 stored
        // there is no reload, while 5 against 3 forces one.
        val mustReload = needsRefresh || !(requestedGen <= 0L || requestedGen == catalogGen)
        // The early return also needs every kind to already hold a non-empty list, so one empty
        // kind triggers a full load.
        if (!mustReload && MediaKind.entries.all { !repository.itemsByKind[it].isNullOrEmpty() }) {
            runCatching { withContext(Dispatchers.IO) { repository.clearCache() } }
            repository.clearCache()
            return
        }
        val categoriesJob = scope.async { repository.reloadCategories() }
        val pendingJobs = MediaKind.entries.map { kind ->
            scope.async {
                kind to repository.loadCatalog(kind, forceRefresh = mustReload)
            }
        }
        categoriesJob.join()
        // awaitAll rethrows the first failed load, so in that case no kind is updated and the
        // generation below is not saved.
        pendingJobs.awaitAll().forEach { (kind, items) -> repository.itemsByKind[kind] = items }
        if (requestedGen > 0L) {
            repository.appStorage.putString("catalog_gen", requestedGen.toString())
        }
        runCatching { withContext(Dispatchers.IO) { repository.clearCache() } }
        repository.clearCache()
    }
}
