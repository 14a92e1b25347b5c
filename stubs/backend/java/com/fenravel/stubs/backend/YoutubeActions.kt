// YouTube side of the backend stand-in, NOT the real server: youtube_search over the same data as
// the YouTube stand-in (stubs/youtube's YoutubeCatalog), answered as the app's YoutubePageResponse
// with its own offset cursor, and each profile's library: youtube_sync with its watch history and
// saved videos (which start from backend-data.json), the progress the app reports (youtube_watch),
// saving and unsaving, clearing the history, and its own playlists.
package com.fenravel.stubs.backend

import com.fenravel.stubs.youtube.VideoData
import com.fenravel.stubs.youtube.YoutubeCatalog
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** A video a profile watched: how far, how long ago and how many times. */
@Serializable
class YoutubeWatchSeed(val id: String, val position: Int, val hoursAgo: Long, val count: Int = 1)

class YoutubeActions(private val catalog: YoutubeCatalog, private val imageBase: String) {
    private class Watch(val video: VideoData, val watchedAt: Long, val position: Int, val count: Int)
    private class Saved(val video: VideoData, val addedAt: Long)
    private class Playlist(val id: String, val name: String, val createdAt: Long, var updatedAt: Long, val items: MutableList<Saved> = ArrayList())
    private class Library(val history: MutableList<Watch>, val saved: MutableList<Saved>, val playlists: MutableList<Playlist> = ArrayList())

    private val libraries = HashMap<String, Library>()
    private var revision = 0
    private var playlistCount = 0

    private fun library(profile: ProfileData) = libraries.getOrPut(profile.id) {
        val now = catalog.started
        Library(
            profile.youtubeHistory.mapNotNull { seed -> catalog.video(seed.id)?.let { Watch(it, now - seed.hoursAgo * 3600, seed.position, seed.count) } }
                .sortedByDescending { it.watchedAt }.toMutableList(),
            profile.youtubeSaved.mapIndexedNotNull { i, id -> catalog.video(id)?.let { Saved(it, now - i * 3600L) } }.toMutableList(),
        )
    }

    /** A page of results; the cursor is the offset of the next page. */
    fun search(query: String, cursor: String): Reply {
        if (query.isBlank()) throw Refusal(400, "missing_query")
        val page = catalog.search(query, cursor.toIntOrNull() ?: 0)
        return Reply(200, buildJsonObject {
            put("schema", 1)
            putJsonArray("channels") {
                page.channels.forEach { channel ->
                    add(buildJsonObject {
                        put("id", channel.id)
                        put("title", channel.title)
                        put("thumbnail", "$imageBase/assets/img/channel/${channel.id}.png")
                        put("subscriberCountText", channel.subscribers)
                        put("description", channel.description)
                    })
                }
            }
            put("items", JsonArray(page.videos.map(::video)))
            put("cursor", page.next?.toString())
        })
    }

    /** History within historyDays, newest first, and saved videos, newest first. */
    fun sync(profile: ProfileData): Reply {
        val library = library(profile)
        val since = System.currentTimeMillis() / 1000L - HISTORY_DAYS * 86_400L
        return Reply(200, buildJsonObject {
            put("schema", 1)
            put("revision", "r${++revision}")
            put("generatedAt", System.currentTimeMillis() / 1000L)
            put("historyDays", HISTORY_DAYS)
            putJsonArray("history") {
                library.history.filter { it.watchedAt >= since }.forEach {
                    add(buildJsonObject {
                        put("video", video(it.video))
                        put("watchedAt", it.watchedAt)
                        put("positionSeconds", it.position)
                        put("durationSeconds", it.video.seconds)
                        put("watchCount", it.count)
                    })
                }
            }
            putJsonArray("saved") {
                library.saved.sortedByDescending { it.addedAt }.forEach {
                    add(buildJsonObject {
                        put("video", video(it.video))
                        put("addedAt", it.addedAt)
                    })
                }
            }
        })
    }

    /** The progress the app reports: the video moves to the front of the history. */
    fun watch(profile: ProfileData, body: JsonObject): Reply {
        val video = known(body.text("videoId"))
        val history = library(profile).history
        val previous = history.firstOrNull { it.video.id == video.id }
        history.remove(previous)
        val position = body.text("positionSeconds").toIntOrNull()?.coerceIn(0, video.seconds.coerceAtLeast(0)) ?: 0
        history.add(0, Watch(video, System.currentTimeMillis() / 1000L, position, (previous?.count ?: 0) + 1))
        return ok()
    }

    fun clearHistory(profile: ProfileData): Reply {
        library(profile).history.clear()
        return ok()
    }

    /** Saving a video already saved keeps its first date. */
    fun save(profile: ProfileData, body: JsonObject): Reply {
        val video = known(body.text("videoId"))
        val saved = library(profile).saved
        if (saved.none { it.video.id == video.id }) saved.add(Saved(video, System.currentTimeMillis() / 1000L))
        return ok()
    }

    fun unsave(profile: ProfileData, body: JsonObject): Reply {
        library(profile).saved.removeAll { it.video.id == body.text("videoId") }
        return ok()
    }

    /** The profile's playlists, the latest changed first. */
    fun playlists(profile: ProfileData): Reply = Reply(200, buildJsonObject {
        put("schema", 1)
        put("items", JsonArray(library(profile).playlists.sortedByDescending { it.updatedAt }.map(::playlist)))
    })

    /** A name of 1 to 80 characters, unique in the profile regardless of case. */
    fun createPlaylist(profile: ProfileData, body: JsonObject): Reply {
        val name = body.text("name").trim()
        if (name.isEmpty() || name.length > 80) throw Refusal(400, "invalid_name")
        val playlists = library(profile).playlists
        if (playlists.any { it.name.equals(name, ignoreCase = true) }) throw Refusal(409, "playlist_exists")
        val now = System.currentTimeMillis() / 1000L
        val created = Playlist("ypl-${++playlistCount}", name, now, now)
        playlists.add(created)
        return Reply(200, buildJsonObject {
            put("schema", 1)
            put("playlist", playlist(created))
        })
    }

    fun addToPlaylist(profile: ProfileData, body: JsonObject): Reply {
        val playlist = playlist(profile, body.text("playlistId"))
        val id = (body["video"] as? JsonObject)?.text("id") ?: ""
        val video = known(id)
        if (playlist.items.none { it.video.id == video.id }) {
            playlist.items.add(Saved(video, System.currentTimeMillis() / 1000L))
            playlist.updatedAt = System.currentTimeMillis() / 1000L
        }
        return ok()
    }

    fun removeFromPlaylist(profile: ProfileData, body: JsonObject): Reply {
        val playlist = playlist(profile, body.text("playlistId"))
        if (playlist.items.removeAll { it.video.id == body.text("videoId") }) playlist.updatedAt = System.currentTimeMillis() / 1000L
        return ok()
    }

    /** The playlist's videos in the order they were added. */
    fun playlistItems(profile: ProfileData, id: String): Reply = Reply(200, buildJsonObject {
        put("schema", 1)
        putJsonArray("items") {
            playlist(profile, id).items.forEach {
                add(buildJsonObject {
                    put("video", video(it.video))
                    put("addedAt", it.addedAt)
                })
            }
        }
    })

    fun deletePlaylist(profile: ProfileData, body: JsonObject): Reply {
        if (!library(profile).playlists.remove(playlist(profile, body.text("playlistId")))) throw Refusal(404, "playlist_not_found")
        return ok()
    }

    private fun playlist(profile: ProfileData, id: String) =
        library(profile).playlists.firstOrNull { it.id == id } ?: throw Refusal(404, "playlist_not_found")

    private fun playlist(playlist: Playlist) = buildJsonObject {
        put("id", playlist.id)
        put("name", playlist.name)
        put("itemCount", playlist.items.size)
        put("coverThumbnail", playlist.items.firstOrNull()?.let { "$imageBase/assets/img/backdrop/yt-${it.video.id}.png" } ?: "")
        put("createdAt", playlist.createdAt)
        put("updatedAt", playlist.updatedAt)
    }

    private fun known(id: String) = catalog.video(id) ?: throw Refusal(404, "video_not_found")

    private fun ok() = Reply(200, buildJsonObject { put("ok", true) })

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

    /** A video as the app's YoutubeVideo. */
    private fun video(video: VideoData): JsonObject {
        val channel = catalog.channel(video.channel)
        return buildJsonObject {
            put("id", video.id)
            put("title", video.title)
            put("channelId", channel.id)
            put("channelTitle", channel.title)
            put("channelThumbnail", "$imageBase/assets/img/channel/${channel.id}.png")
            put("subscriberCountText", channel.subscribers)
            put("thumbnail", "$imageBase/assets/img/backdrop/yt-${video.id}.png")
            put("durationSeconds", video.seconds)
            put("publishedAt", catalog.started - video.daysAgo * 86_400L)
            put("viewCount", video.views)
            put("isLive", video.live)
            put("isShort", video.short)
            putJsonArray("topics") { video.keywords.forEach { add(it) } }
        }
    }

    companion object {
        private const val HISTORY_DAYS = 7
    }
}
