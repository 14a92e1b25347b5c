/*
 * Searches media items for a raw query. When the repository is loaded, it tries a cached result
 * first and then the remote search, which is merged into the repository and cached. Otherwise, or
 * if both yield nothing, it matches locally held items of every kind by substring and keeps at
 * most 60.
 */
package unnamed

import com.fenravel.tv.data.model.MediaItem
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaSearch(private val rawQuery: String, private val repository: ContentRepository) {
    suspend fun run(): List<MediaItem> {
        val normalized = MediaItem.normalizeTitle(rawQuery)
        // A query that normalizes to fewer than two characters, such as one letter, returns an
        // empty list.
        if (normalized.length < 2) return emptyList()
        val sourceState = repository
        if (sourceState.loaded) {
            val source = sourceState
            val scope = sourceState.profile?.id.orEmpty()
            // The key includes the profile and the generation, so an entry from another profile or
            // an earlier generation is never read back.
            val key = "compact:v1:$scope:g${sourceState.generation}:search:${sourceState.hashKey(normalized)}"
            // Bytes that fail to decode count as a cache miss.
            val cached = withContext(Dispatchers.IO) { sourceState.readCache(key) }
                ?.let { bytes -> runCatching { source.decodeItems(bytes) }.getOrNull() }
            if (cached != null) {
                ContentRepository.resolveKinds(cached)
                return cached
            }
            // Cancellation is rethrown so the coroutine still stops. Any other failure yields null
            // and falls through to the local match.
            val remote = runCatching { source.api.fetchMobileSearch(normalized).items }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()
            if (remote != null) {
                ContentRepository.resolveKinds(remote)
                source.mergeItems(remote)
                withContext(Dispatchers.IO) { source.writeCache(key, source.json.encodeToString(ListSerializer(MediaItem.serializer()), remote).toByteArray(Charsets.UTF_8)) }
                return remote
            }
        }
        return ContentRepository.artFirst(
            MediaKind.entries.flatMap { kind -> repository.itemsOf(kind) }
                .filter { item -> item.searchKey.contains(normalized) }
                .take(60)
        )
    }
}
