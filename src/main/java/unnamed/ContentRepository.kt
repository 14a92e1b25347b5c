/*
 * Catalog, profile and progress data from the server are held in memory, with a hashed file cache
 * and a preferences store behind them, and turned into the rows the screens show. applyBootstrap
 * is the main entry point. It resolves each item's kind, indexes items by kind and id, rebuilds My
 * List keys and progress, sets loaded and empties the in-memory list cache. Until loaded is set,
 * rows, sections and item lists come from compute-once lambdas stored in the cache map. After
 * that, rows come from pages fetched by loadRowsPage, which checks each page against the bootstrap
 * generation. Live channels take their own path through loadLiveCatalog, which memoises the
 * filtered list in liveItems. Some server calls swallow their errors while others let them reach
 * the caller.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import com.fenravel.player.core.media.PlaybackMedia
import com.fenravel.tv.data.model.CategoriesResponse
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.MobileBootstrapResponse
import com.fenravel.tv.data.model.MobileRail
import com.fenravel.tv.data.model.ParentalState
import com.fenravel.tv.data.model.Profile
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

// Repositorio de contenido: guarda catalogo, perfil y progreso que llegan del server,
// con cache en memoria y en disco, y arma las filas que muestran las vistas.
@Suppress("UNCHECKED_CAST")
class ContentRepository(
    application: Application,
    clientConfig: () -> Unit,
) {
    /**
     * Catalog generation from the last bootstrap. loadRowsPage rejects pages stamped with another
     * value, and pickHero derives its choice from it once loaded is set.
     */
    @kotlin.jvm.JvmField
    var generation: Long = 0L

    /**
     * Set only at the end of applyBootstrap and reset by logout. It switches rows, sections and
     * itemsOf from the cached-lambda path to the bootstrap data.
     */
    @kotlin.jvm.JvmField
    var loaded: Boolean = false

    /**
     * Records, at a profile switch, whether a catalog had been loaded. selectProfile leaves loaded
     * itself untouched.
     */
    @kotlin.jvm.JvmField
    var wasLoaded: Boolean = false

    // Cleared by each catalog sync (CatalogSyncJob).
    var needsRefresh: Boolean = false
    /**
     * With a null profile the setter reads the key "recentlive:null", since the id is interpolated
     * as text. A missing or undecodable entry leaves an empty list.
     */
    var profile: Profile? = null
        set(value) {
            field = value
            // The profile's recent channels, as saveRecentLive keeps them, wherever it is set: chosen,
            // or a saved session's (its bootstrap).
            recentLiveIds = appStorage.getString("recentlive:${value?.id}")?.let { runCatching { json.decodeFromString(ListSerializer(Long.serializer()), it) }.getOrNull() } ?: emptyList()
        }
    /**
     * Passed to categoryFilter.filterItems whenever live or pre-bootstrap lists are filtered.
     * applyBootstrap and setParentalControl update it.
     */
    var parentalEnabled: Boolean = false

    // Hero que manda el bootstrap; respaldo de pickHero().
    var nowPlaying: MediaItem? = null

    /**
     * Volatile memo of the filtered live list. While it is non-null, itemsOf(LIVE) and
     * loadLiveCatalog return it without rebuilding. applyBootstrap and logout reset it to null.
     */
    @kotlin.jvm.Volatile
    var liveItems: List<MediaItem>? = null

    val api: ApiClient = ApiClient(clientConfig)
    /**
     * Both category maps start empty and are replaced per kind by applyCategories, so filtering
     * before any categories arrive has nothing to block or allow.
     */
    val categoryFilter: KidsContentFilter = KidsContentFilter().apply {
        blockedCategories = emptyMap()
        allowedCategories = emptyMap()
    }
    /**
     * fileCache's target serves as the directory for hashed cache files. appStorage holds recent
     * channels, the profile id and YouTube searches.
     */
    val fileCache: ServiceHolder = ServiceHolder(application)
    val appStorage: ServiceHolder = ServiceHolder(application.applicationContext, "fenravel.state")
    val json: Json = AppContainer.json
    /**
     * Items per kind in insertion order. applyBootstrap rebuilds it and mergeItems extends it.
     */
    val itemsByKind: LinkedHashMap<MediaKind, List<MediaItem>> = linkedMapOf()
    /**
     * Per kind, maps category id to display name. demoteFlagged and categoryName read it.
     */
    val categoryNames: LinkedHashMap<MediaKind, Map<String, String>> = linkedMapOf()
    /**
     * Compute-once lists under keys such as "recent:<kind>:30" or "section:<name>". clearCache
     * empties it whenever the underlying data changes.
     */
    val cache: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    var home: List<TabRail> = emptyList()
    var topTen: List<MediaItem> = emptyList()

    /**
     * Paged rows per kind, appended by loadRowsPage and cleared on bootstrap, profile switch and
     * logout.
     */
    val rowsByKind: LinkedHashMap<MediaKind, List<TabRail>> = linkedMapOf()
    /**
     * Three-way page state per kind: absent means nothing fetched yet, null means a fetch is in
     * flight, false means more pages remain and true means the last page arrived.
     */
    val rowsLoaded: LinkedHashMap<MediaKind, Boolean?> = linkedMapOf()

    // The mobile_browse cursor of each kind's next page of rows.
    val rowsCursor: LinkedHashMap<MediaKind, String> = linkedMapOf()
    /**
     * Entries of the form "<kind key>:<id>", rebuilt from the bootstrap's my list. myListItems
     * resolves them back to items.
     */
    val myListKeys: LinkedHashSet<String> = linkedSetOf()

    /**
     * Most recent first, at most 20 ids, stored per profile.
     */
    var recentLiveIds: List<Long> = emptyList()
    /**
     * Keyed "<type>:<id>". associate keeps the bootstrap's continue-watching order, which
     * continueItems relies on.
     */
    var progressByKey: Map<String, PlaybackPosition> = emptyMap()
    var watchedEpisodes: Map<Long, Set<String>> = emptyMap()

    /**
     * Sorted newest first by addedTs, then reordered art first (live channels also have flagged
     * ones moved last), and cut to 30. Both steps are stable, so two items with equal addedTs keep
     * their catalog order.
     */
    fun recentItems(kind: MediaKind): List<MediaItem> =
        cached("recent:${kind.key}:30") {
            val sorted = itemsOf(kind).sortedWith(compareByDescending<MediaItem> { it.addedTs })
            (if (kind == MediaKind.LIVE) demoteFlagged(sorted) else artFirst(sorted)).take(30)
        }

    /**
     * Computed once by GroupedMediaLambda with the argument 0, then served from the cache until
     * clearCache.
     */
    fun releases(kind: MediaKind): List<MediaItem> =
        cached("releases:${kind.key}:30", GroupedMediaLambda(this, kind, 0) as () -> List<MediaItem>)

    /**
     * The profile is set first so the setter reloads that profile's recent channels. Categories
     * are applied before toTabRail because demoteFlagged looks up live category names.
     */
    fun applyBootstrap(response: MobileBootstrapResponse) {
        generation = response.generation
        response.profile?.let { profile = it }
        parentalEnabled = response.parental.enabled
        applyCategories(response.categories)
        home = (response.new + response.home).map { toTabRail(it) }
        val top = response.topTen
        // Kinds are resolved from each item's wire kind before topTen and the hero are published.
        resolveKinds(top)
        topTen = top
        val hero = response.hero
        if (hero != null) {
            resolveKind(hero)
        }
        nowPlaying = hero
        // Pages fetched for the previous generation are dropped, so canLoadMore starts over for
        // every kind.
        rowsByKind.clear()
        rowsLoaded.clear()
        rowsCursor.clear()

        // Every kind gets an empty map up front, so collectItem's getValue finds one for any
        // resolved kind. An id seen again in a later list replaces the earlier copy but keeps its
        // position. For example, an id in both home and topTen stays where home put it, with
        // topTen's data.
        val byKind = MediaKind.entries.associateWith { LinkedHashMap<Long, MediaItem>() }
        response.hero?.let { collectItem(byKind, it) }
        response.home.forEach { rail -> rail.items.forEach { collectItem(byKind, it) } }
        response.new.forEach { rail -> rail.items.forEach { collectItem(byKind, it) } }
        response.topTen.forEach { collectItem(byKind, it) }
        response.myList.forEach { collectItem(byKind, it) }
        response.continueWatching.forEach { collectItem(byKind, it.item) }

        itemsByKind.clear()
        // Dropping the memo makes the next live lookup rebuild from the new data.
        liveItems = null
        for ((kind, items) in byKind) {
            itemsByKind[kind] = items.values.toList()
        }

        myListKeys.clear()
        for (item in response.myList) {
            // Ids of zero or below are skipped here, as in collectItem.
            if (item.id > 0L) {
                myListKeys.add("${item.kind.key}:${item.id}")
            }
        }

        // A blank progress type or id falls back to the item's kind key and id. If two entries
        // yield the same key, associate keeps the later one.
        progressByKey = response.continueWatching.associate { entry ->
            val progress = entry.progress
            val type = progress.type.ifBlank { entry.item.kind.key }
            val id = progress.id.ifBlank { entry.item.id.toString() }
            val key = "$type:$id"
            key to PlaybackPosition(
                key,
                progress.position.toLong(),
                progress.duration.toLong(),
                progress.updatedAt,
                progress.episodeId,
                progress.season,
                progress.episodeNum,
                progress.epTitle,
                progress.ext,
                progress.episodeImage,
                progress.watchedEpisodes.toSet(),
            )
        }

        // Keys that are not positive numbers are dropped: "123" is kept, while "abc" and "0" are
        // discarded.
        watchedEpisodes = response.watchedEpisodes.mapNotNull { (key, value) ->
            key.toLongOrNull()?.takeIf { it > 0L }?.let { it to value.toSet() }
        }.toMap()

        // loaded becomes true only after every structure is rebuilt. The compute-once lists built
        // from older data are then discarded.
        loaded = true
        clearCache()
    }

    // Syncs every kind's catalog for a catalog generation (CatalogSyncJob).
    suspend fun refreshSession(gen: Long) = coroutineScope { CatalogSyncJob(this@ContentRepository, gen).sync(this) }

    /**
     * With no profile the key is "compact:v1::bootstrap".
     */
    fun bootstrapCacheKey(): String = "compact:v1:" + (profile?.id ?: "") + ":bootstrap"

    suspend fun loadCatalog(
        kind: MediaKind,
        forceRefresh: Boolean,
    ): List<MediaItem> {
        // This key is shared by every profile, while the live cache key includes the profile id.
        val key = "catalog:${kind.key}"
        if (!forceRefresh) {
            // A missing or undecodable file falls through to the network. The cached list is then
            // stamped with the requested kind.
            val bytes = withContext(Dispatchers.IO) { readCache(key) }
            if (bytes != null) {
                val cachedItems = runCatching { decodeItems(bytes) }.getOrNull()
                if (cachedItems != null) {
                    assignKind(cachedItems, kind)
                    return cachedItems
                }
            }
        }
        // A network failure here reaches the caller; only the disk write below is allowed to fail.
        val items = json.decodeFromJsonElement(ListSerializer(MediaItem.serializer()), api.fetchCatalog(kind.key).getValue("items"))
        assignKind(items, kind)
        try {
            val bytes = json.encodeToString(ListSerializer(MediaItem.serializer()), items).toByteArray(Charsets.UTF_8)
            withContext(Dispatchers.IO) { writeCache(key, bytes) }
        } catch (e: Throwable) {
            // El cache en disco es opcional: si falla se sigue con lo bajado.
        }
        return items
    }

    /**
     * Existing items keep their place, same ids are replaced in place and new ids are appended:
     * [1, 2] merged with [2', 3] gives [1, 2', 3]. Kinds with no incoming items are left as they
     * were.
     */
    fun mergeItems(items: List<MediaItem>) {
        resolveKinds(items)
        for ((kind, group) in items.groupBy { it.kind }) {
            val merged = LinkedHashMap<Long, MediaItem>()
            for (item in itemsByKind[kind] ?: emptyList()) {
                merged[item.id] = item
            }
            for (item in group) {
                merged[item.id] = item
            }
            itemsByKind[kind] = merged.values.toList()
        }
    }

    // Primeros 16 caracteres hex del SHA-256 de la clave.
    fun hashKey(key: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(key.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
            .take(16)

    /**
     * Genre "Drama / Action" gives "g:drama" and "g:action", and a set category adds "c:<kind
     * key>:<category id>". Empty parts from doubled separators are skipped.
     */
    fun tagsOf(item: MediaItem): ArrayList<String> {
        val tags = ArrayList<String>()
        if (!item.genre.isBlank()) {
            for (part in item.genre.split(',', '/', '|')) {
                val genre = part.trim().lowercase(Locale.ROOT)
                if (!genre.isBlank()) {
                    tags.add("g:$genre")
                }
            }
        }
        if (!item.categoryId.isBlank()) {
            tags.add("c:${item.kind.key}:${item.categoryId}")
        }
        return tags
    }

    fun collectItem(
        byKind: Map<MediaKind, LinkedHashMap<Long, MediaItem>>,
        item: MediaItem,
    ) {
        // The kind is set even for items that are then dropped for a non-positive id.
        resolveKind(item)
        if (item.id > 0L) {
            byKind.getValue(item.kind)[item.id] = item
        }
    }

    suspend fun recordRecentLive(streamId: Long) {
        // The list update and the preferences write both run on the Default dispatcher.
        withContext(Dispatchers.Default) { pushRecentLive(streamId) }
    }

    /**
     * Keys with an unknown kind, a non-numeric id or no matching item in itemsOf are skipped
     * silently. The result is reordered art first.
     */
    fun myListItems(): List<MediaItem> {
        val items = ArrayList<MediaItem>()
        for (entry in myListKeys) {
            val parts = entry.split(":", limit = 2)
            val type = parts[0]
            val id = parts.getOrElse(1) { "" }
            val kind = MediaKind.entries.firstOrNull { it.key == type }
            val item = if (kind != null) id.toLongOrNull()?.let { findItem(kind, it) } else null
            if (item != null) {
                items.add(item)
            }
        }
        return artFirst(items)
    }

    /**
     * Missing flags read as false, except adult_available, which defaults to true. Any value other
     * than "true" (in any case) reads as false.
     */
    suspend fun fetchParentalState(): ParentalState {
        val settings = api.fetchUserData()
        val parental = settings["parental"]?.jsonObject
        val enabled = parental?.get("enabled")?.jsonPrimitive?.contentOrNull?.toBoolean() ?: false
        val hasPin = parental?.get("hasPin")?.jsonPrimitive?.contentOrNull?.toBoolean() ?: false
        val adultAvailable = settings["adult_available"]?.jsonPrimitive?.contentOrNull?.toBoolean() ?: true
        return ParentalState(enabled, hasPin, adultAvailable)
    }

    /**
     * Stored under the profile id, the same key the profile setter reads back.
     */
    fun saveRecentLive() {
        val encoded = json.encodeToString(ListSerializer(Long.serializer()), recentLiveIds)
        appStorage.putString("recentlive:${profile?.id}", encoded)
    }

    // Con catalogo cargado la eleccion depende de la generacion (par: peliculas, impar: series);
    // sin el, se elige al azar.
    fun pickHero(): MediaItem? {
        val movies = itemsOf(MediaKind.MOVIE)
        val series = itemsOf(MediaKind.SERIES)
        val gen: Long? = if (loaded) generation else null
        val movieCandidates = heroCandidates(movies)
        val seriesCandidates = heroCandidates(series)
        var item: MediaItem? = null
        // When neither pool has a candidate, the bootstrap's nowPlaying is returned, which may be
        // null.
        if (movieCandidates.isNotEmpty() || seriesCandidates.isNotEmpty()) {
            if (gen == null) {
                item = listOf(movieCandidates, seriesCandidates).filter { it.isNotEmpty() }.random().random()
            } else {
                val even = gen % 2L == 0L
                var pool = if (even) movieCandidates else seriesCandidates
                // The other pool is used when the preferred one is empty. Both cannot be empty
                // here, because the outer check excluded that.
                if (pool.isEmpty()) {
                    pool = if (even) seriesCandidates else movieCandidates
                }
                // The index advances once every two generations. For gen 7 (odd, series) with a
                // pool of 4, 7 / 2 = 3 and 3 % 4 = 3. For gen 8 (movies) the index is 4 % size. A
                // negative generation counts as 0.
                item = pool[(gen.coerceAtLeast(0L) / 2L % pool.size).toInt()]
            }
        }
        return item ?: nowPlaying
    }

    // Titles fit for the hero: with art and a rating.
    private fun heroCandidates(items: List<MediaItem>): List<MediaItem> = items.filter { it.hasArt && it.rating > 0.0 }

    /**
     * A movie with no stored extension asks the server for one and falls back to "mp4". Series
     * URLs are built from seriesId with no extension.
     */
    suspend fun streamUrl(item: MediaItem): String =
        when (item.kind) {
            MediaKind.MOVIE -> {
                val ext = item.containerExtension
                    ?: api.fetchVodExtension(item.streamId)
                    ?: "mp4"
                api.buildStreamUrl("movie", item.streamId, ext)
            }
            MediaKind.SERIES -> api.buildStreamUrl("series", item.seriesId)
            MediaKind.LIVE -> liveStreamUrl(item)
        }

    // Canales en vivo cuyo titulo + categoria coinciden con el patron van al final.
    fun demoteFlagged(items: List<MediaItem>): List<MediaItem> {
        val kept = ArrayList<MediaItem>()
        val demoted = ArrayList<MediaItem>()
        // Items pass through artFirst first, so both the kept and the demoted groups stay art
        // first. Non-live items are never demoted. A channel with no known category name is
        // matched on its title plus the joining space.
        for (item in artFirst(items)) {
            if (item.kind == MediaKind.LIVE) {
                val categoryName = categoryNames[MediaKind.LIVE]?.get(item.categoryId) ?: ""
                if (KidsContentFilter.ADULT_PATTERN.matcher(item.displayTitle + " " + categoryName).find()) {
                    demoted.add(item)
                    continue
                }
            }
            kept.add(item)
        }
        return kept + demoted
    }

    // The continue watching titles, in the order the bootstrap gave them.
    fun continueItems(): List<MediaItem> = progressByKey.keys.mapNotNull { key ->
        val parts = key.split(":", limit = 2)
        // Entries whose item is no longer in itemsOf are dropped rather than returned as null.
        val kind = MediaKind.entries.firstOrNull { it.key == parts[0] }
        if (kind != null) parts.getOrNull(1)?.toLongOrNull()?.let { findItem(kind, it) } else null
    }

    fun progressFor(
        kind: MediaKind,
        id: Long,
    ): PlaybackPosition? = progressByKey["${kind.key}:$id"]?.takeIf { it.isValidFor(kind) }

    /**
     * Once loaded, only pages fetched by loadRowsPage show, so the list is empty until the first
     * page arrives.
     */
    fun rowsFor(kind: MediaKind): List<TabRail> {
        if (loaded) return loadedRows(kind)
        return cached("rows:${kind.key}", GroupedMediaLambda(this, kind, 1) as () -> List<TabRail>)
    }

    suspend fun setParentalControl(
        enabled: Boolean,
        pin: String?,
        currentPin: String?,
    ) {
        // The server call comes first. If it throws, parentalEnabled and the caches are left
        // unchanged.
        api.setParentalControl(enabled, pin ?: "", currentPin ?: "")
        parentalEnabled = enabled
        clearCache()
        // The rows and home data load again under the new setting, not from the cached bootstrap.
        fileCache.cacheFile(bootstrapCacheKey()).delete()
        // The sync runs with the current generation after the in-memory cache and the bootstrap
        // file are gone.
        BootstrapSyncAction(this, generation).sync()
    }

    /**
     * The "mylist" rail is rebuilt from myListKeys on every call. For "home" it is placed ahead of
     * the home rails. Unknown section names give an empty list.
     */
    fun sectionRows(section: String): List<TabRail> {
        if (loaded) {
            return when (section) {
                "movies" -> loadedRows(MediaKind.MOVIE)
                "mylist" -> listOf(TabRail("mylist", "Minha Lista", myListItems()))
                "series" -> loadedRows(MediaKind.SERIES)
                "home" -> listOf(TabRail("mylist", "Minha Lista", myListItems())) + home
                "live" -> loadedRows(MediaKind.LIVE)
                else -> emptyList()
            }
        }
        // Before loading, each section is computed once by ActionDispatcher and kept until
        // clearCache.
        return cached("section:$section", ActionDispatcher(section, this, 8) as () -> List<TabRail>)
    }

    suspend fun selectProfile(selected: Profile) {
        // Local state changes only after the server accepts the profile. Row pages are cleared,
        // while itemsByKind is kept.
        api.selectProfile(selected.id)
        profile = selected
        appStorage.putString("profile_id", selected.id)
        rowsByKind.clear()
        rowsLoaded.clear()
        rowsCursor.clear()
        wasLoaded = loaded
        clearCache()
    }

    suspend fun toggleMyList(
        kind: MediaKind,
        id: Long,
    ) {
        try {
            api.toggleMylist(kind.key, id.toString())
        } catch (e: Throwable) {
            // Errores de red se ignoran.
        }
    }

    suspend fun saveProgress(progress: PlaybackPosition) {
        // Only movie and series progress with a numeric id is sent. "series:42" passes, while
        // "live:7" or "movie:abc" returns without a request.
        val parts = progress.key.split(":", limit = 2)
        val type = parts.firstOrNull() ?: ""
        val id = parts.getOrElse(1) { "" }
        if (type !in setOf("movie", "series") || id.toLongOrNull() == null) return
        try {
            val body = buildJsonObject {
                put("type", type)
                put("id", id)
                put("position", progress.position)
                put("duration", progress.duration)
                put("updatedAt", progress.updatedAt)
                // Episode fields go only with a series entry that names an episode. Watched ids
                // are sorted so the array order does not depend on set order.
                if (type == "series" && progress.episodeId > 0L) {
                    put("episodeId", progress.episodeId)
                    put("season", progress.season)
                    put("episodeNum", progress.episodeNum)
                    put("epTitle", progress.epTitle)
                    put("ext", progress.ext)
                    put("episodeImage", progress.episodeImage)
                    put("watchedEpisodes", JsonArray(progress.watchedEpisodes.sorted().map { JsonPrimitive(it) }))
                }
            }
            api.postJson("progress_save", body)
        } catch (e: Throwable) {
            // Errores de red se ignoran.
        }
    }

    /**
     * The id is sent as a string, as in reportRecentLiveTouched.
     */
    suspend fun reportRecentLiveRemoved(id: Long) {
        try {
            api.postJson("recent_live_remove", buildJsonObject { put("id", id.toString()) })
        } catch (e: Throwable) {
            // Errores de red se ignoran.
        }
    }

    suspend fun reportRecentLiveTouched(id: Long) {
        try {
            api.postJson("recent_live_touch", buildJsonObject { put("id", id.toString()) })
        } catch (e: Throwable) {
            // Errores de red se ignoran.
        }
    }

    /**
     * itemCount is raised to at least the number of items shown: a rail reporting 0 with 12 items
     * reports 12. A rail is wide only when layout is exactly "wide".
     */
    fun toTabRail(rail: MobileRail): TabRail {
        val items = rail.items
        resolveKinds(items)
        return TabRail(
            rail.id,
            rail.title,
            demoteFlagged(items),
            rail.layout == "wide",
            rail.playDirect,
            rail.categoryId,
            rail.itemCount.coerceAtLeast(items.size),
            rail.nextCursor,
        )
    }

    /**
     * Moves the id to the front without duplicates and keeps 20: pushing 3 onto [5, 3, 9] gives
     * [3, 5, 9]. Each push is persisted at once.
     */
    fun pushRecentLive(id: Long) {
        recentLiveIds = (listOf(id) + recentLiveIds.filter { it != id }).take(20)
        saveRecentLive()
    }

    fun watchedEpisodesOf(seriesId: Long): Set<String> = watchedEpisodes[seriesId] ?: emptySet()

    /**
     * The local search history is removed only after the server call returns. If the call throws,
     * the history stays and the error propagates.
     */
    suspend fun resetYoutubeAlgorithm() {
        api.postJson("youtube_algorithm_reset", buildJsonObject { })
        appStorage.remove(youtubeSearchKey())
    }

    /**
     * A missing or blank profile id yields "youtube_playback_preferences:session:profile".
     */
    fun youtubePlaybackPrefsKey(): String {
        val id = profile?.id ?: ""
        return "youtube_playback_preferences:session:" + id.ifBlank { "profile" }
    }

    fun recentYoutubeSearches(): List<String> {
        // No stored value, or JSON that fails to decode, gives an empty list.
        val stored = appStorage.getString(youtubeSearchKey()) ?: return emptyList()
        return runCatching { json.decodeFromString(ListSerializer(String.serializer()), stored) }
            .getOrElse { emptyList() }
    }

    /**
     * Keyed by profile id, so each profile keeps its own searches. With no profile the key ends in
     * a colon.
     */
    fun youtubeSearchKey(): String = "youtube_search_queries:" + (profile?.id ?: "")

    suspend fun reportYoutubeWatch(
        video: YoutubeVideo,
        positionSeconds: Int,
        durationSeconds: Int,
        eventId: String?,
    ) {
        // A null eventId is written as JSON null. Unlike the progress calls, a failure here
        // reaches the caller.
        api.postJson(
            "youtube_watch",
            buildJsonObject {
                put("videoId", video.id)
                put("positionSeconds", positionSeconds)
                put("durationSeconds", durationSeconds)
                put("eventId", eventId)
                put("video", AppContainer.json.encodeToJsonElement(YoutubeVideo.serializer(), video))
            },
        )
    }

    suspend fun loadLiveCatalog(): List<MediaItem> {
        // The memo wins before any loaded check and stays in use until applyBootstrap or logout
        // resets it.
        liveItems?.let { return it }
        if (!loaded) {
            // Before the bootstrap, the list comes from itemsOf, which filters whatever live items
            // are held.
            val items = itemsOf(MediaKind.LIVE)
            liveItems = items
            return items
        }
        // demoteFlagged and categoryName need live category names. A failed reload is ignored.
        if (categoryNames[MediaKind.LIVE].isNullOrEmpty()) {
            try {
                reloadCategories()
            } catch (e: Throwable) {
                // Sin nombres de categoria se sigue igual.
            }
        }
        // The disk copy is unfiltered and per profile. The parental filter is applied after each
        // read, so a changed setting takes effect without refetching.
        val key = "catalog:live:full:" + (profile?.id ?: "")
        val bytes = withContext(Dispatchers.IO) { readCache(key) }
        val cachedItems = bytes?.let { runCatching { decodeItems(it) }.getOrNull() }
        if (cachedItems != null) {
            assignKind(cachedItems, MediaKind.LIVE)
            val filtered = categoryFilter.filterItems(cachedItems, MediaKind.LIVE, profile, parentalEnabled)
            liveItems = filtered
            return filtered
        }
        val items = json.decodeFromJsonElement(ListSerializer(MediaItem.serializer()), api.fetchCatalog("live").getValue("items"))
        assignKind(items, MediaKind.LIVE)
        try {
            withContext(Dispatchers.IO) {
                writeCache(key, json.encodeToString(ListSerializer(MediaItem.serializer()), items).toByteArray(Charsets.UTF_8))
            }
        } catch (e: Throwable) {
            // El cache en disco es opcional.
        }
        val filtered = categoryFilter.filterItems(items, MediaKind.LIVE, profile, parentalEnabled)
        liveItems = filtered
        return filtered
    }

    /**
     * Blocked categories are those flagged adult, and allowed ones those flagged kids. Filters and
     * names are replaced for all three kinds at once.
     */
    fun applyCategories(categoriesResponse: CategoriesResponse) {
        val byKind = mapOf(
            MediaKind.MOVIE to categoriesResponse.movie,
            MediaKind.SERIES to categoriesResponse.series,
            MediaKind.LIVE to categoriesResponse.live,
        )
        this.categoryFilter.blockedCategories =
            byKind.mapValues { entry -> entry.value.filter { it.adult }.map { it.categoryId }.toSet() }
        this.categoryFilter.allowedCategories =
            byKind.mapValues { entry -> entry.value.filter { it.kids }.map { it.categoryId }.toSet() }
        byKind.forEach { (kind, list) ->
            categoryNames[kind] = list.associate { it.categoryId to it.categoryName }
        }
    }

    /**
     * Whether a route's rows have a page to fetch: none fetched yet, or the last page not reached.
     */
    fun canLoadMore(kind: MediaKind): Boolean =
        loaded && (!rowsLoaded.containsKey(kind) || rowsLoaded[kind] == false)

    /**
     * Fetches the next page of a kind's rows and appends them. Returns false when there is nothing to
     * fetch or the page belongs to another catalog generation.
     */
    suspend fun loadRowsPage(kind: MediaKind): Boolean {
        // While a fetch is in flight rowsLoaded holds null, so a second call for the same kind
        // returns false here instead of fetching twice.
        if (!canLoadMore(kind)) return false
        val previous = rowsLoaded[kind]
        rowsLoaded[kind] = null
        val page = try {
            api.fetchMobileBrowse(kind.key, rowsCursor[kind])
        } catch (e: Exception) {
            // The previous state is restored, or the entry removed if none existed, so the page
            // can be retried.
            if (previous == null) rowsLoaded.remove(kind) else rowsLoaded[kind] = previous
            throw e
        }
        // A page with another schema, generation or kind is discarded the same way and returns
        // false.
        if (page.schema != 1 || page.generation != generation || page.type != kind.key) {
            if (previous == null) rowsLoaded.remove(kind) else rowsLoaded[kind] = previous
            return false
        }
        val rows = page.rows.map { toTabRail(it) }
        // Rows are appended and their items merged so findItem and myListItems can see them. The
        // cursor is kept only when another page exists, and a null nextCursor marks the kind
        // finished.
        rowsByKind[kind] = loadedRows(kind) + rows
        mergeItems(rows.flatMap { it.items })
        page.nextCursor?.let { rowsCursor[kind] = it }
        rowsLoaded[kind] = page.nextCursor == null
        return true
    }

    fun loadedRows(kind: MediaKind): List<TabRail> = rowsByKind[kind] ?: emptyList()

    /**
     * If two callers compute the same key at once, putIfAbsent keeps the first stored list and
     * both receive that one.
     */
    fun <T> cached(
        key: String,
        compute: () -> List<T>,
    ): List<T> {
        cache[key]?.let { return it as List<T> }
        val computed = compute()
        return (cache.putIfAbsent(key, computed) ?: computed) as List<T>
    }

    /**
     * False before the bootstrap, or while a page fetch for that kind is in flight.
     */
    fun isSectionReady(kind: MediaKind): Boolean {
        return loaded && (!rowsLoaded.containsKey(kind) || rowsLoaded[kind] != null)
    }

    /**
     * Unknown ids display as, for example, "Categoria 12".
     */
    fun categoryName(
        kind: MediaKind,
        id: String,
    ): String = categoryNames[kind]?.get(id) ?: "Categoria $id"

    /**
     * Local history is cleared before the request. If the request throws, it stays cleared, but
     * the cached bootstrap file is not deleted.
     */
    suspend fun clearAllProgress() {
        progressByKey = emptyMap()
        watchedEpisodes = emptyMap()
        api.postJson("progress_clear_all", buildJsonObject { })
        // The next start asks for home again rather than bring the history back from the cache.
        fileCache.cacheFile(bootstrapCacheKey()).delete()
    }

    suspend fun clearProgress(
        kind: MediaKind,
        id: Long,
    ) {
        // For series, the watched-episode set of that id is also dropped, before the server
        // request.
        progressByKey = progressByKey - "${kind.key}:$id"
        if (kind == MediaKind.SERIES) {
            watchedEpisodes = watchedEpisodes - id
        }
        api.postJson(
            "progress_clear",
            buildJsonObject {
                put("type", kind.key)
                put("id", id.toString())
            },
        )
    }

    fun decodeItems(bytes: ByteArray): List<MediaItem> =
        json.decodeFromString(ListSerializer(MediaItem.serializer()), String(bytes, Charsets.UTF_8))

    fun findItem(
        kind: MediaKind,
        id: Long,
    ): MediaItem? = itemsOf(kind).firstOrNull { it.id == id }

    fun clearCache() = cache.clear()

    /**
     * Live lookups prefer the liveItems memo. Once loaded, lists are returned as stored. Before
     * that, stored items pass through categoryFilter with the current profile and parental flag
     * and are cached under "items:<kind>".
     */
    fun itemsOf(kind: MediaKind): List<MediaItem> {
        if (kind == MediaKind.LIVE) liveItems?.let { return it }
        if (loaded) {
            return itemsByKind[kind] ?: emptyList()
        }
        val key = "items:${kind.key}"
        cache[key]?.let { return it as List<MediaItem> }
        val filtered = categoryFilter.filterItems(itemsByKind[kind] ?: emptyList(), kind, profile, parentalEnabled)
        return (cache.putIfAbsent(key, filtered) ?: filtered) as List<MediaItem>
    }

    /**
     * Channels with variants always use "m3u8". Others take their extension through
     * PlaybackMedia.normalizeExtension.
     */
    fun liveStreamUrl(item: MediaItem): String {
        val streamId = item.streamId
        val fmt = if (item.variants.isNotEmpty()) "m3u8"
        else PlaybackMedia.INSTANCE.normalizeExtension(item.containerExtension, true)
        return api.buildStreamUrl("live", streamId, fmt)
    }

    suspend fun reloadCategories() {
        applyCategories(api.fetchCategories())
    }

    /**
     * Local data is wiped even when the server logout fails: cookies, every file in the cache
     * directory, all preferences, and the in-memory catalog and rows.
     */
    suspend fun logout() {
        try {
            api.logout()
        } catch (e: Throwable) {
            // El cierre local se hace aunque falle el server.
        }
        AppContainer.cookieJar.clear()
        (fileCache.target as File).listFiles()?.forEach { it.delete() }
        (appStorage.target as SharedPreferences).edit().clear().apply()
        itemsByKind.clear()
        categoryNames.clear()
        profile = null
        parentalEnabled = false
        liveItems = null
        home = emptyList()
        topTen = emptyList()
        nowPlaying = null
        rowsByKind.clear()
        rowsLoaded.clear()
        rowsCursor.clear()
        loaded = false
        wasLoaded = false
        clearCache()
    }

    fun markEpisodeWatched(
        seriesId: Long,
        ep: Episode,
    ) {
        // Episodes without an id are ignored. Re-marking an episode keeps its earlier position.
        // Above 500 the earliest-added ids are dropped, so a 501st id evicts the first.
        val key = episodeKey(ep) ?: return
        val current = (watchedEpisodes[seriesId] ?: emptySet()) + key
        val capped = current.toList().takeLast(WATCHED_CAP_PER_SERIES).toSet()
        watchedEpisodes = watchedEpisodes + (seriesId to capped)
    }

    // A watched episode is kept under its episode id.
    private fun episodeKey(ep: Episode): String? = ep.id.ifBlank { null }

    /**
     * The file name is the 16-character hash of the key, inside fileCache's target directory.
     */
    private fun cacheFile(key: String): File = File(fileCache.target as File, hashKey(key))

    /**
     * A missing, non-regular or unreadable file reads as null.
     */
    fun readCache(key: String): ByteArray? =
        runCatching { cacheFile(key).takeIf { it.isFile }?.readBytes() }.getOrNull()

    fun writeCache(
        key: String,
        bytes: ByteArray,
    ) {
        // Write errors propagate; loadCatalog and loadLiveCatalog catch them.
        cacheFile(key).writeBytes(bytes)
    }

    companion object {
        /**
         * Per-series limit applied by markEpisodeWatched.
         */
        private const val WATCHED_CAP_PER_SERIES = 500

        /**
         * Stable partition: [a (no art), b (art), c (no art), d (art)] becomes [b, d, a, c].
         */
        fun artFirst(items: List<MediaItem>): List<MediaItem> {
            val withArt = ArrayList<MediaItem>()
            val withoutArt = ArrayList<MediaItem>()
            for (item in items) {
                if (item.hasArt) {
                    withArt.add(item)
                    continue
                }
                withoutArt.add(item)
            }
            return withArt + withoutArt
        }

        fun assignKind(
            items: List<MediaItem>,
            kind: MediaKind,
        ) {
            // Overrides whatever kind the items had, such as one resolved from their wire kind.
            items.forEach { it.kind = kind }
        }

        fun resolveKind(item: MediaItem) {
            // Any wire kind other than "series" or "live", blank included, is treated as a movie.
            item.kind = when (item.wireKind) {
                "series" -> MediaKind.SERIES
                "live" -> MediaKind.LIVE
                else -> MediaKind.MOVIE
            }
        }

        fun resolveKinds(items: List<MediaItem>) {
            items.forEach { resolveKind(it) }
        }

        // Mezcla frescura (decae a la mitad en 14 dias) y rating.
        fun releaseScore(
            now: Long,
            item: MediaItem,
        ): Double {
            // A future addedTs counts as age 0, giving full freshness. An item 14 days old
            // (1,209,600 s) with rating 8 scores 0.5 × 0.4 + 0.8 × 0.6 = 0.68.
            val age = (now - item.addedTs).coerceAtLeast(0L)
            val freshness = 1.0 / (age / 86400.0 / 14.0 + 1.0)
            return freshness * 0.4 + item.rating / 10.0 * 0.6
        }
    }
}
