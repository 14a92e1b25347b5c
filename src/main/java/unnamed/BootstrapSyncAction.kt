/*
 * Loads bootstrap data into a ContentRepository from the file cache, else from the network, else
 * by refreshing the session. The repository's generation is set before any of these, and wasLoaded
 * ends true only when the cached copy is applied.
 */
package unnamed

import com.fenravel.tv.data.model.MobileBootstrapResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BootstrapSyncAction(
    private val repository: ContentRepository,
    private val expectedGeneration: Long
) {
    suspend fun sync() {
        repository.generation = expectedGeneration
        val cachedBytes = withContext(Dispatchers.IO) { repository.fileCache.readCached(repository.bootstrapCacheKey(), Long.MAX_VALUE) }
        // A cache entry that cannot be decoded counts as missing
        val cached = if (cachedBytes != null) {
            runCatching {
                repository.json.decodeFromString(MobileBootstrapResponse.serializer(), String(cachedBytes, Charsets.UTF_8))
            }.getOrNull()
        } else {
            null
        }
        // A cached entry is used only if it has schema 1 and, when expectedGeneration is positive,
        // the same generation. Expecting 0 accepts any cached generation; expecting 7 rejects a
        // cached 6.
        if (cached != null && cached.schema == 1 && (expectedGeneration <= 0L || cached.generation == expectedGeneration)) {
            repository.applyBootstrap(cached)
            repository.wasLoaded = true
            return
        }

        // Any exception from the fetch becomes null, so control falls through to refreshSession.
        val resultSync = runCatching { repository.api.fetchMobileBootstrap() }.getOrNull()
        if (resultSync != null && resultSync.schema == 1) {
            repository.applyBootstrap(resultSync)
            repository.wasLoaded = false
            // The response is re-encoded and stored under the same key, so the next sync can be
            // served from the cache.
            withContext(Dispatchers.IO) { repository.fileCache.writeCached(repository.bootstrapCacheKey(), repository.json.encodeToString(MobileBootstrapResponse.serializer(), resultSync).toByteArray(Charsets.UTF_8)) }
            return
        }

        repository.refreshSession(expectedGeneration)
    }
}
