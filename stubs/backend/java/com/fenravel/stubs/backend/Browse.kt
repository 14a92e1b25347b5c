// Catalog side of the backend stand-in, NOT the real server: home rails, per-type rows and category
// pages, My List, progress and its removal, search, similar titles, title details and the guide,
// all computed from the catalog in backend-data.json and the state of the session's profile.
package com.fenravel.stubs.backend

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/** One title or channel. Series have episodes per season; channels cycle their programmes. */
@Serializable
class ItemData(
    val id: Long,
    val name: String,
    val category: String,
    val year: String = "",
    val rating: Double = 0.0,
    val addedDaysAgo: Long = 0,
    val genre: String = "",
    val plot: String = "",
    val cast: String = "",
    val director: String = "",
    // A movie's running time, or each episode's.
    val minutes: Int = 0,
    // Episode count of each season.
    val seasons: List<Int> = emptyList(),
    val epg: String? = null,
    val programmes: List<String> = emptyList(),
    // A series' intro [start, end] and credits start, in seconds of each episode (Streams).
    val intro: List<Double> = emptyList(),
    val credits: Double? = null,
    // A title with an IMDb id has its segments from the direct lookup only.
    val imdbId: String = "",
)

/** A profile's progress at start; a series entry names its episode. */
@Serializable
class ProgressSeed(
    val type: String,
    val id: Long,
    val position: Double,
    val duration: Double,
    val hoursAgo: Long,
    val season: Int = 0,
    val episodeNum: Int = 0,
)

class Browse(private val data: StubData, private val started: Long, private val imageBase: String) {
    class Entry(val kind: String, val item: ItemData, val category: CategoryData) {
        val key = "$kind:${item.id}"
        // File name of its pictures, e.g. movie-101.
        val picture = "$kind-${item.id}"
    }

    // Titles newest first; channels keep their numbering.
    private val entries: Map<String, List<Entry>> = KINDS.associateWith { kind ->
        val categories = data.categories[kind].orEmpty().associateBy { it.category_id }
        val list = data.catalog[kind].orEmpty().map { Entry(kind, it, categories.getValue(it.category)) }
        if (kind == "live") list else list.sortedWith(compareBy<Entry> { it.item.addedDaysAgo }.thenBy { it.item.name })
    }
    private val byKey = entries.values.flatten().associateBy { it.key }
    private val myLists = HashMap<String, MutableList<String>>()
    private val progress = HashMap<String, LinkedHashMap<String, JsonObject>>()

    private fun now() = System.currentTimeMillis() / 1000L

    /** A kids profile sees kids categories only; parental control hides adult ones. */
    private fun visible(profile: ProfileData, entry: Entry) = when {
        profile.kids -> entry.category.kids && !entry.category.adult
        profile.parental -> !entry.category.adult
        else -> true
    }

    private fun visible(profile: ProfileData, kind: String) = entries.getValue(kind).filter { visible(profile, it) }

    private fun find(profile: ProfileData, kind: String, id: String): Entry =
        byKey["$kind:$id"]?.takeIf { visible(profile, it) } ?: throw Refusal(404, "item_not_found")

    private fun myList(profile: ProfileData) = myLists.getOrPut(profile.id) { profile.myList.toMutableList() }

    private fun progressOf(profile: ProfileData) = progress.getOrPut(profile.id) {
        profile.progress.associateTo(LinkedHashMap()) { seed -> "${seed.type}:${seed.id}" to seedProgress(seed) }
    }

    fun categories(): JsonObject = buildJsonObject {
        for (kind in KINDS) {
            put(kind, JsonArray(data.categories[kind].orEmpty().map { category ->
                buildJsonObject {
                    put("category_id", category.category_id)
                    put("category_name", category.category_name)
                    put("adult", category.adult)
                    put("kids", category.kids)
                }
            }))
        }
    }

    /** The whole list of a type, unfiltered: the app filters it by the categories' flags itself. */
    fun catalog(type: String): Reply {
        val kind = kindOf(type)
        return Reply(200, buildJsonObject {
            header()
            put("type", type)
            put("items", JsonArray(entries.getValue(kind).map(::item)))
        })
    }

    fun bootstrap(profile: ProfileData, profileJson: JsonObject): Reply {
        val titles = (visible(profile, "movie") + visible(profile, "series")).sortedBy { it.item.addedDaysAgo }
        val saved = progressOf(profile).values.sortedByDescending { it.long("updatedAt") }
        return Reply(200, buildJsonObject {
            header()
            put("profile", profileJson)
            put("parental", buildJsonObject { put("enabled", profile.parental) })
            put("categories", categories())
            titles.firstOrNull()?.let { put("hero", item(it)) }
            put("home", JsonArray(listOf("movie", "series").flatMap { categoryRails(profile, it) }))
            put("new", JsonArray(listOf("movie" to "Lançamentos em Filmes", "series" to "Novas Séries").mapNotNull { (kind, title) ->
                visible(profile, kind).take(NEW_COUNT).takeIf { it.isNotEmpty() }?.let { rail("new:$kind", title, it, it.size, null) }
            }))
            put("topTen", JsonArray(titles.sortedByDescending { it.item.rating }.take(10).map(::item)))
            put("myList", JsonArray(myList(profile).mapNotNull { key -> byKey[key]?.takeIf { visible(profile, it) }?.let(::item) }))
            // Titles watched to the end leave Continue watching.
            put("continue", JsonArray(saved.filter { !finished(it) }.mapNotNull { entry ->
                val title = byKey["${entry.text("type")}:${entry.text("id")}"]?.takeIf { visible(profile, it) } ?: return@mapNotNull null
                buildJsonObject {
                    put("item", item(title))
                    put("progress", entry)
                }
            }))
            put("watchedEpisodes", buildJsonObject {
                for (entry in saved) {
                    val watched = entry["watchedEpisodes"] as? JsonArray
                    if (entry.text("type") == "series" && !watched.isNullOrEmpty()) put(entry.text("id"), watched)
                }
            })
        })
    }

    /** A type's rows, ROWS_PER_PAGE at a time; with a category, that row's items, PAGE_SIZE at a time. */
    fun browse(profile: ProfileData, type: String, category: String?, cursor: String?): Reply {
        val kind = kindOf(type)
        if (category != null) {
            val items = visible(profile, kind).filter { it.item.category == category }
            if (items.isEmpty()) throw Refusal(404, "category_not_found")
            val offset = offset(cursor, items.size)
            return Reply(200, buildJsonObject {
                header()
                put("type", type)
                put("categoryId", category)
                put("items", JsonArray(items.drop(offset).take(PAGE_SIZE).map(::item)))
                put("nextCursor", next(offset, PAGE_SIZE, items.size))
            })
        }
        val rows = categoryRails(profile, kind)
        val offset = offset(cursor, rows.size)
        return Reply(200, buildJsonObject {
            header()
            put("type", type)
            put("rows", JsonArray(rows.drop(offset).take(ROWS_PER_PAGE)))
            put("nextCursor", next(offset, ROWS_PER_PAGE, rows.size))
        })
    }

    fun toggleMyList(profile: ProfileData, body: JsonObject): Reply {
        val entry = find(profile, body.text("type"), body.text("id"))
        val list = myList(profile)
        val inList = !list.remove(entry.key)
        // Newly added titles go first.
        if (inList) list.add(0, entry.key)
        return Reply(200, buildJsonObject {
            put("ok", true)
            put("inList", inList)
        })
    }

    fun saveProgress(profile: ProfileData, body: JsonObject): Reply {
        val type = body.text("type")
        if (type != "movie" && type != "series") throw Refusal(400, "invalid_type")
        val entry = find(profile, type, body.text("id"))
        val position = body.double("position") ?: throw Refusal(400, "invalid_position")
        progressOf(profile)[entry.key] = buildJsonObject {
            put("type", type)
            put("id", entry.item.id.toString())
            put("position", position)
            put("duration", body.double("duration") ?: 0.0)
            put("updatedAt", body.long("updatedAt") ?: System.currentTimeMillis())
            if (type == "series") {
                put("episodeId", body.long("episodeId") ?: 0L)
                put("season", body.long("season") ?: 0L)
                put("episodeNum", body.long("episodeNum") ?: 0L)
                put("epTitle", body.text("epTitle"))
                put("ext", body.text("ext"))
                put("episodeImage", body.text("episodeImage"))
                put("watchedEpisodes", body["watchedEpisodes"] as? JsonArray ?: JsonArray(emptyList()))
            }
        }
        return Reply(200, buildJsonObject { put("ok", true) })
    }

    /** The profile's progress is forgotten: nothing left to continue, no episode watched. */
    fun clearAllProgress(profile: ProfileData): Reply {
        progressOf(profile).clear()
        return Reply(200, buildJsonObject { put("ok", true) })
    }

    /** Takes a title out of the profile's progress (its history), episodes watched included. */
    fun clearProgress(profile: ProfileData, body: JsonObject): Reply {
        val entry = find(profile, kindOf(body.text("type")), body.text("id"))
        progressOf(profile).remove(entry.key)
        return Reply(200, buildJsonObject { put("ok", true) })
    }

    /** Titles whose normalized name holds the query, those starting with it first. */
    fun search(profile: ProfileData, query: String): Reply {
        val normalized = normalize(query)
        val found = if (normalized.length < 2) emptyList() else KINDS.flatMap { visible(profile, it) }
            .filter { normalize(it.item.name).contains(normalized) }
            .sortedBy { !normalize(it.item.name).startsWith(normalized) }
            .take(SEARCH_LIMIT)
        return Reply(200, buildJsonObject {
            header()
            put("query", normalized)
            put("items", JsonArray(found.map(::item)))
        })
    }

    /** Titles of the same type ranked by shared genres and category, best rated first among equals. */
    fun similar(profile: ProfileData, type: String, id: String): Reply {
        val entry = find(profile, kindOf(type), id)
        val tags = tags(entry)
        val ranked = visible(profile, entry.kind).filter { it !== entry }
            .map { it to tags(it).count(tags::contains) }
            .filter { it.second > 0 }
            .sortedWith(compareByDescending<Pair<Entry, Int>> { it.second }.thenByDescending { it.first.item.rating })
            .take(SIMILAR_LIMIT)
        return Reply(200, buildJsonObject {
            header()
            put("items", JsonArray(ranked.map { item(it.first) }))
        })
    }

    fun vodInfo(profile: ProfileData, id: String): Reply {
        val entry = find(profile, "movie", id)
        val item = entry.item
        return Reply(200, buildJsonObject {
            put("info", titleInfo(entry))
            put("movie_data", buildJsonObject {
                put("stream_id", item.id)
                put("name", item.name)
                put("category_id", item.category)
                put("added", added(item).toString())
                put("container_extension", VOD_EXTENSION)
            })
        })
    }

    fun seriesInfo(profile: ProfileData, id: String): Reply {
        val entry = find(profile, "series", id)
        return Reply(200, buildJsonObject {
            put("info", titleInfo(entry))
            put("episodes", buildJsonObject {
                entry.item.seasons.forEachIndexed { index, count ->
                    put((index + 1).toString(), JsonArray((1..count).map { episode(entry.item, index + 1, it) }))
                }
            })
        })
    }

    /** The guide of a channel: back-to-back programmes of SLOT seconds, cycling its titles. */
    fun epg(profile: ProfileData, channel: String): Reply {
        val entry = entries.getValue("live").firstOrNull { it.item.epg == channel && visible(profile, it) }
            ?: throw Refusal(404, "channel_not_found")
        val titles = entry.item.programmes
        val now = now()
        val first = now - now % SLOT - SLOT
        return Reply(200, buildJsonObject {
            put("updated", now.toString())
            put("programmes", JsonArray((0 until GUIDE_SLOTS).map { index ->
                val start = first + index * SLOT
                val title = titles[((start / SLOT + entry.item.id) % titles.size).toInt()]
                buildJsonObject {
                    put("start", start.toString())
                    put("stop", (start + SLOT).toString())
                    put("title", title)
                    put("desc", "$title, ao vivo em ${entry.item.name}.")
                }
            }))
        })
    }

    private fun kindOf(type: String): String = when (type) {
        "movie", "movies" -> "movie"
        "series", "live" -> type
        else -> throw Refusal(400, "invalid_type")
    }

    /** One rail per category that has titles for the profile, holding the first page. */
    private fun categoryRails(profile: ProfileData, kind: String): List<JsonObject> {
        val items = visible(profile, kind)
        return data.categories[kind].orEmpty().mapNotNull { category ->
            val inCategory = items.filter { it.item.category == category.category_id }
            if (inCategory.isEmpty()) return@mapNotNull null
            rail("c:$kind:${category.category_id}", category.category_name, inCategory.take(PAGE_SIZE), inCategory.size,
                next(0, PAGE_SIZE, inCategory.size), category.category_id, kind == "live")
        }
    }

    private fun rail(id: String, title: String, items: List<Entry>, count: Int, nextCursor: String?, categoryId: String = "", live: Boolean = false) =
        buildJsonObject {
            put("id", id)
            put("title", title)
            // Channels show as wide tiles and play on click.
            put("layout", if (live) "wide" else "poster")
            put("playDirect", live)
            put("categoryId", categoryId)
            put("itemCount", count)
            put("nextCursor", nextCursor)
            put("items", JsonArray(items.map(::item)))
        }

    /** A cursor is the offset of the next item or row, as handed out in nextCursor. */
    private fun offset(cursor: String?, size: Int): Int {
        if (cursor.isNullOrEmpty()) return 0
        return cursor.toIntOrNull()?.takeIf { it in 0..size } ?: throw Refusal(400, "invalid_cursor")
    }

    private fun next(offset: Int, pageSize: Int, size: Int): String? = (offset + pageSize).takeIf { it < size }?.toString()

    private fun finished(entry: JsonObject): Boolean {
        val duration = entry.double("duration") ?: 0.0
        return duration > 0 && (entry.double("position") ?: 0.0) >= duration * FINISHED_SHARE
    }

    private fun JsonObjectBuilder.header() {
        put("schema", SCHEMA)
        put("generation", data.catalogGen)
    }

    private fun added(item: ItemData) = started - item.addedDaysAgo * DAY

    private fun image(folder: String, name: String) = "$imageBase/assets/img/$folder/$name.png"

    /** Xtream-style fields: ids as numbers, category ids and times as strings, pictures as URLs. */
    private fun item(entry: Entry): JsonObject = buildJsonObject {
        val item = entry.item
        put("kind", entry.kind)
        put(if (entry.kind == "series") "series_id" else "stream_id", item.id)
        put("name", item.name)
        put("category_id", item.category)
        put(if (entry.kind == "series") "last_modified" else "added", added(item).toString())
        if (entry.kind == "live") {
            put("stream_icon", image("logo", entry.picture))
            put("epg_channel_id", item.epg)
            put("variants", LiveStreams.variants(item.id))
            return@buildJsonObject
        }
        put(if (entry.kind == "series") "cover" else "stream_icon", image("poster", entry.picture))
        put("backdrop_path", JsonArray(listOf(JsonPrimitive(image("backdrop", entry.picture)))))
        put("year", item.year)
        put("rating", item.rating)
        put("genre", item.genre)
        put("plot", item.plot)
        put("cast", item.cast)
        put("director", item.director)
        if (entry.kind == "movie") {
            put("container_extension", VOD_EXTENSION)
            put("variants", Streams.MOVIE_VARIANTS)
        }
    }

    private fun titleInfo(entry: Entry) = buildJsonObject {
        val item = entry.item
        put("name", item.name)
        put("plot", item.plot)
        put("genre", item.genre)
        put("cast", item.cast)
        put("director", item.director)
        put("release_date", item.year)
        put("rating", item.rating)
        if (entry.kind == "series") put("episode_run_time", item.minutes.toString()) else put("duration", clock(item.minutes))
        put("backdrop_path", JsonArray(listOf(JsonPrimitive(image("backdrop", entry.picture)))))
        put("movie_image", image("poster", entry.picture))
    }

    private fun episodeId(series: ItemData, season: Int, number: Int) = series.id * 1000 + season * 100 + number

    private fun episode(series: ItemData, season: Int, number: Int) = buildJsonObject {
        val id = episodeId(series, season, number)
        put("id", id.toString())
        put("title", "Episódio $number")
        put("episode_num", number)
        put("season", season)
        put("container_extension", VOD_EXTENSION)
        put("info", buildJsonObject {
            put("duration", clock(series.minutes))
            put("duration_secs", series.minutes * 60)
            put("plot", "${series.name}, temporada $season, episódio $number.")
            put("movie_image", image("episode", id.toString()))
            put("rating", series.rating)
        })
    }

    private fun seedProgress(seed: ProgressSeed) = buildJsonObject {
        put("type", seed.type)
        put("id", seed.id.toString())
        put("position", seed.position)
        put("duration", seed.duration)
        put("updatedAt", (started - seed.hoursAgo * 3600) * 1000)
        if (seed.type == "series") {
            val series = byKey.getValue("series:${seed.id}").item
            val id = episodeId(series, seed.season, seed.episodeNum)
            put("episodeId", id)
            put("season", seed.season)
            put("episodeNum", seed.episodeNum)
            put("epTitle", "Episódio ${seed.episodeNum}")
            put("ext", VOD_EXTENSION)
            put("episodeImage", image("episode", id.toString()))
            // The episodes before the one in progress were watched on the way to it.
            put("watchedEpisodes", JsonArray(series.seasons.flatMapIndexed { index, count ->
                (1..count).filter { index + 1 < seed.season || (index + 1 == seed.season && it < seed.episodeNum) }
                    .map { JsonPrimitive(episodeId(series, index + 1, it).toString()) }
            }))
        }
    }

    private fun tags(entry: Entry): Set<String> =
        entry.item.genre.split(',', '/', '|').map { it.trim().lowercase() }.filter { it.isNotEmpty() }.map { "g:$it" }.toSet() +
            "c:${entry.kind}:${entry.item.category}"

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: ""
    private fun JsonObject.double(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull
    private fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.let { it.longOrNull ?: it.doubleOrNull?.toLong() }

    companion object {
        private val KINDS = listOf("movie", "series", "live")
        private const val SCHEMA = 1
        private const val PAGE_SIZE = 6
        private const val ROWS_PER_PAGE = 3
        private const val NEW_COUNT = 12
        private const val SEARCH_LIMIT = 60
        private const val SIMILAR_LIMIT = 12
        private const val FINISHED_SHARE = 0.95
        private const val SLOT = 3600L
        private const val GUIDE_SLOTS = 8
        private const val DAY = 86_400L
        private const val VOD_EXTENSION = "mp4"
        private val NON_ALNUM = Regex("[^a-z0-9\\s]")
        private val SPACES = Regex("\\s+")

        /** The app's own normalizing (MediaItem.normalizeTitle): lowercase, other characters become spaces. */
        fun normalize(raw: String) = raw.lowercase().replace(NON_ALNUM, " ").replace(SPACES, " ").trim()

        private fun clock(minutes: Int) = "%02d:%02d:00".format(minutes / 60, minutes % 60)
    }
}
