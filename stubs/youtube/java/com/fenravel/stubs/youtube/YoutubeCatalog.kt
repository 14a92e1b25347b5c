// The data side of the YouTube stand-in, NOT YouTube: made-up channels, videos and playlists from
// stubs/youtube/resources/youtube-data.json, searched and suggested with real matching, and each
// channel's videos, shorts and playlists in pages. Both the
// device-side stand-in (YoutubeServer) and the backend stand-in's youtube_* actions answer from it.
package com.fenravel.stubs.youtube

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.text.Normalizer

@Serializable
class ChannelData(val id: String, val title: String, val handle: String, val subscribers: String, val description: String)

/** seconds 0 is a live stream; daysAgo counts from the moment the stand-in starts. */
@Serializable
class VideoData(
    val id: String,
    val title: String,
    val channel: String,
    val seconds: Int,
    val views: Long,
    val daysAgo: Long,
    val live: Boolean = false,
    val short: Boolean = false,
    val keywords: List<String> = emptyList(),
)

@Serializable
class PlaylistData(val id: String, val title: String, val channel: String, val videos: List<String>)

@Serializable
class YoutubeStubData(
    val pageSize: Int,
    val channels: List<ChannelData>,
    val videos: List<VideoData>,
    val searches: List<String>,
    val channelPageSize: Int = 6,
    val playlists: List<PlaylistData> = emptyList(),
) {
    companion object {
        fun load(): YoutubeStubData = Json { ignoreUnknownKeys = true }.decodeFromString(
            serializer(),
            YoutubeStubData::class.java.getResource("youtube-data.json")!!.readText(),
        )
    }
}

class YoutubeCatalog(val data: YoutubeStubData = YoutubeStubData.load()) {
    /** One page of results: channels come on the first page only; next is the offset of the next page. */
    class Page(val videos: List<VideoData>, val channels: List<ChannelData>, val next: Int?)

    val started = System.currentTimeMillis() / 1000L
    private val channels = data.channels.associateBy { it.id }
    private val videos = data.videos.associateBy { it.id }

    fun channel(id: String): ChannelData = channels.getValue(id)

    fun video(id: String): VideoData? = videos[id]

    fun playlist(id: String): PlaylistData? = data.playlists.firstOrNull { it.id == id }

    /** A channel's videos (shorts apart), newest first. */
    fun channelVideos(id: String, shorts: Boolean): List<VideoData> =
        data.videos.filter { it.channel == id && it.short == shorts }.sortedBy { it.daysAgo }

    fun channelPlaylists(id: String): List<PlaylistData> = data.playlists.filter { it.channel == id }

    /** The page of a list that starts at offset, and the offset of the next page, if any. */
    fun <T> page(items: List<T>, offset: Int, size: Int = data.channelPageSize): Pair<List<T>, Int?> {
        val start = offset.coerceIn(0, items.size)
        val end = (start + size).coerceAtMost(items.size)
        return items.subList(start, end) to end.takeIf { it < items.size }
    }

    /**
     * Videos (and channels) holding at least half of the query's words, as a word or a word's
     * start, ranked by how many they hold, then by views. Words shorter than 3 letters count only
     * when the query has no longer one.
     */
    fun search(query: String, offset: Int): Page {
        val all = words(query)
        val terms = all.filter { it.length >= 3 }.ifEmpty { all }.distinct()
        if (terms.isEmpty()) return Page(emptyList(), emptyList(), null)
        val needed = (terms.size + 1) / 2
        fun score(text: String): Int {
            val held = words(text)
            return terms.count { term -> held.any { it.startsWith(term) } }
        }
        val ranked = data.videos
            .map { it to score(it.title + " " + channel(it.channel).title + " " + it.keywords.joinToString(" ")) }
            .filter { it.second >= needed }
            .sortedWith(compareByDescending<Pair<VideoData, Int>> { it.second }.thenByDescending { it.first.views })
            .map { it.first }
        val start = offset.coerceIn(0, ranked.size)
        val end = (start + data.pageSize).coerceAtMost(ranked.size)
        val found = if (start == 0) data.channels.filter { score(it.title + " " + it.handle + " " + it.description) >= needed } else emptyList()
        return Page(ranked.subList(start, end), found, end.takeIf { it < ranked.size })
    }

    /** Up to 10 known searches, titles and channel names that start with the text or have a word that does. */
    fun suggestions(text: String): List<String> {
        val typed = fold(text).trim()
        if (typed.isEmpty()) return emptyList()
        return (data.searches + data.videos.map { it.title } + data.channels.map { it.title })
            .filter { fold(it).startsWith(typed) || fold(it).contains(" $typed") }
            .map { it.lowercase() }
            .distinct()
            .take(10)
    }

    companion object {
        /** Lower case without accents, so "Notícias" and "noticias" are the same word. */
        fun fold(text: String): String =
            Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase()

        fun words(text: String): List<String> = fold(text).split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }
    }
}
