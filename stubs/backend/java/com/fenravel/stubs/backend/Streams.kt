// Media side of the backend stand-in, NOT the real media gateway: the `stream` files of titles
// (small H.264 MP4s made once with Debian's ffmpeg, in resources/media/), their intro and credits
// segments (`intro_segments`, and the direct lookup `/segments` a title with an IMDb id is sent
// to), and the operator's switch that makes a title's stream fail.
package com.fenravel.stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Streams(private val data: StubData) {
    private val failing = HashSet<String>()

    private fun title(kind: String, id: Long): ItemData =
        data.catalog[kind].orEmpty().firstOrNull { it.id == id } ?: throw Refusal(404, "stream_not_found")

    /**
     * The resource a stream plays: a movie by its stream id, an episode by its id (series id * 1000
     * + season * 100 + number, as series_info numbers them). A failing title answers 503.
     */
    fun file(type: String, id: Long): String {
        val key = when (type) {
            "movie" -> "movie:" + title("movie", id).id
            "series" -> "series:" + title("series", id / 1000).id
            else -> throw Refusal(404, "stream_not_found")
        }
        if (key in failing) throw Refusal(503, "stream_unavailable")
        return if (type == "movie") MOVIE else EPISODE
    }

    /** Operator side: the title's stream fails (fail) or plays again (restore); a live one in one format (ext) only. */
    fun setFailing(type: String, id: Long, fail: Boolean, ext: String? = null): Boolean {
        if (type == "live") channel(id) else title(type, id)
        val key = "$type:$id" + (ext?.let { ":$it" } ?: "")
        return if (fail) failing.add(key) else failing.remove(key)
    }

    /** The channel a live stream id plays: the channel's own id, or one of its variants' (LiveStreams). */
    fun channel(id: Long): ItemData =
        data.catalog["live"].orEmpty().firstOrNull { it.id == id || it.id == id / 10 && id % 10 in 1..2 } ?: throw Refusal(404, "stream_not_found")

    /** Whether a live stream fails in this format: the channel or the variant failed, whole or in that format. */
    fun liveFailing(id: Long, ext: String): Boolean {
        val channel = channel(id).id
        return listOf("live:$id", "live:$id:$ext", "live:$channel", "live:$channel:$ext").any { it in failing }
    }

    /** A title's segments; a series with an IMDb id hands over a direct lookup instead. */
    fun introSegments(type: String, id: Long, season: Int?, episode: Int?): JsonObject {
        if (type != "movie" && type != "series") throw Refusal(400, "invalid_item")
        val item = title(type, id)
        if (type == "series" && (season == null || episode == null)) throw Refusal(400, "invalid_episode")
        if (item.imdbId.isNotEmpty()) {
            return buildJsonObject {
                put("directLookup", buildJsonObject {
                    put("imdbId", item.imdbId)
                    season?.let { put("season", it) }
                    episode?.let { put("episode", it) }
                })
            }
        }
        return segments(item)
    }

    /** The direct lookup, by IMDb id: 404 for an id it does not know. */
    fun direct(imdbId: String): JsonObject =
        segments(data.catalog.values.flatten().firstOrNull { imdbId.isNotEmpty() && it.imdbId == imdbId } ?: throw Refusal(404, "not_found"))

    private fun segments(item: ItemData) = buildJsonObject {
        put("intro", buildJsonObject {
            item.intro.getOrNull(0)?.let { put("start", it) }
            item.intro.getOrNull(1)?.let { put("end", it) }
        })
        put("recap", JsonObject(emptyMap()))
        put("credits", buildJsonObject { item.credits?.let { put("start", it) } })
    }

    companion object {
        const val MOVIE = "media/movie.mp4"
        const val EPISODE = "media/episode.mp4"

        /** The heights of the movie file's two video tracks, offered as its quality variants. */
        val MOVIE_VARIANTS = JsonArray(listOf(360, 180).mapIndexed { index, height ->
            buildJsonObject {
                put("id", index + 1)
                put("height", height)
                put("width", height * 16 / 9)
                put("label", "${height}p")
            }
        })
    }
}
