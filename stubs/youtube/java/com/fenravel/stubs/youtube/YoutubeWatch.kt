// Watch side of the YouTube stand-in, NOT YouTube: the home page that hands out visitor data,
// POST /youtubei/v1/player (answered per client config, with the adaptive formats of the media it
// ships; a config listed in resources/watch-data.json refuses a channel's videos, and an unknown
// visitor id is refused), POST /youtubei/v1/next (a video's details, captions, audio tracks,
// comments panel and related videos; a continuation gives a page of comments or of a comment's
// replies), GET /api/timedtext (json3 captions) and GET /videoplayback (the media, with ranges).
package com.fenravel.stubs.youtube

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

@Serializable
class VideoFormat(val itag: Int, val height: Int, val codecs: String, val bitrate: Int, val file: String)

@Serializable
class AudioFormat(val itag: Int, val id: String, val language: String, val name: String, val isDefault: Boolean, val bitrate: Int, val file: String)

@Serializable
class Refusal(val clientName: String, val clientVersion: String, val channel: String, val reason: String)

@Serializable
class CommentData(val author: String, val text: String, val published: String, val likes: String = "", val replies: List<CommentData> = emptyList())

@Serializable
class WatchData(
    val video: List<VideoFormat>,
    val audio: List<AudioFormat>,
    val refusals: List<Refusal>,
    val captions: Map<String, List<List<JsonPrimitive>>>,
    val commentsPerPage: Int,
    val repliesPerPage: Int,
    val comments: List<CommentData>,
)

class YoutubeWatch(private val catalog: YoutubeCatalog, private val base: () -> String) {
    private val data: WatchData = Json { ignoreUnknownKeys = true }.decodeFromString(
        WatchData.serializer(), YoutubeWatch::class.java.getResource("watch-data.json")!!.readText(),
    )
    private val visitors = ConcurrentHashMap.newKeySet<String>()
    private val media = ConcurrentHashMap<String, ByteArray>()

    /** Every player request the stand-in answered: "client version video -> OK or refused". */
    val playerLog = java.util.Collections.synchronizedList(ArrayList<String>())

    private fun bytes(file: String) = media.getOrPut(file) { YoutubeWatch::class.java.getResource(file)!!.readBytes() }

    /** The first page of the site, which carries a new visitor id as the real one does. */
    fun home(exchange: HttpExchange) {
        if (exchange.requestURI.path != "/") return raw(exchange, 404, "text/plain", "not found".toByteArray())
        val visitor = "Cgt" + UUID.randomUUID().toString().replace("-", "").take(16)
        visitors += visitor
        // The page holds only a ytcfg.set call with INNERTUBE_CONTEXT_HL and VISITOR_DATA, where
        // YouTube's home page carries many more config keys and the whole site. A client reading
        // VISITOR_DATA from it gets a value; one looking for other keys finds none.
        val html = "<!DOCTYPE html><html><head><script>ytcfg.set({\"INNERTUBE_CONTEXT_HL\":\"pt\",\"VISITOR_DATA\":\"$visitor\"});</script></head><body></body></html>"
        raw(exchange, 200, "text/html; charset=utf-8", html.toByteArray())
    }

    fun player(exchange: HttpExchange, body: JsonObject): JsonObject {
        val client = body["context"]?.jsonObject?.get("client")?.jsonObject
        val name = client.text("clientName").orEmpty()
        val version = client.text("clientVersion").orEmpty()
        val visitor = exchange.requestHeaders.getFirst("X-Goog-Visitor-Id")
        val video = catalog.video(body.text("videoId").orEmpty())
        val refusal = when {
            visitor == null || visitor !in visitors || client.text("visitorData") != visitor -> "Faça login para confirmar que você não é um robô."
            video == null -> "Vídeo indisponível."
            else -> data.refusals.firstOrNull { it.clientName == name && it.clientVersion == version && it.channel == video.channel }?.reason
        }
        playerLog += "$name $version ${body.text("videoId")} -> " + (refusal?.let { "refused" } ?: "OK")
        return buildJsonObject {
            putJsonObject("playabilityStatus") {
                put("status", if (refusal == null) "OK" else if (video == null) "ERROR" else "UNPLAYABLE")
                refusal?.let { put("reason", it) }
            }
            if (refusal != null || video == null) return@buildJsonObject
            put("videoDetails", details(video, CLIP_SECONDS))
            putJsonObject("streamingData") {
                put("expiresInSeconds", "21540")
                putJsonArray("adaptiveFormats") {
                    data.video.forEach { format ->
                        add(format(video.id, format.itag, format.file, "video/mp4; codecs=\"${format.codecs}\"", format.bitrate) {
                            // Every format reports 10 fps and a width of height×16/9, taken from
                            // the height in watch-data.json rather than from the media file; a
                            // height of 360 gives 640. YouTube reports each stream's own
                            // dimensions and frame rate.
                            put("width", format.height * 16 / 9)
                            put("height", format.height)
                            put("fps", 10)
                            put("qualityLabel", "${format.height}p")
                        })
                    }
                    data.audio.forEach { format ->
                        add(format(video.id, format.itag, format.file, "audio/mp4; codecs=\"mp4a.40.2\"", format.bitrate, format.id) {
                            putJsonObject("audioTrack") {
                                put("id", format.id)
                                put("displayName", format.name)
                                put("audioIsDefault", format.isDefault)
                            }
                            put("audioSampleRate", "22050")
                            put("audioChannels", 1)
                        })
                    }
                }
            }
            // loudnessDb is a fixed -2.5 for every video, where YouTube sends each video's own
            // value.
            putJsonObject("playerConfig") { putJsonObject("audioConfig") { put("loudnessDb", -2.5) } }
            put("captions", captions(video))
        }
    }

    /** A format of the shared media, its init and index ranges read from the file's boxes. */
    private fun format(videoId: String, itag: Int, file: String, mime: String, bitrate: Int, track: String? = null, extra: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) = buildJsonObject {
        val boxes = boxes(bytes(file))
        val sidx = boxes.first { it.first == "sidx" }
        put("itag", itag)
        // Media URLs point at this server's /videoplayback with only id, itag and, for audio,
        // xtags, unlike the longer signed googlevideo URLs YouTube returns.
        put("url", "${base()}/videoplayback?id=$videoId&itag=$itag" + (track?.let { "&xtags=$it" } ?: ""))
        put("mimeType", mime)
        put("bitrate", bitrate)
        putJsonObject("initRange") { put("start", "0"); put("end", (sidx.second - 1).toString()) }
        putJsonObject("indexRange") { put("start", sidx.second.toString()); put("end", (sidx.second + sidx.third - 1).toString()) }
        put("contentLength", bytes(file).size.toString())
        put("approxDurationMs", (CLIP_SECONDS * 1000).toString())
        extra()
    }

    /** A video's page: details, owner, description, captions, audio tracks, the comments panel and related videos; or a page of comments. */
    fun next(body: JsonObject, videoRenderer: (VideoData) -> JsonObject): JsonObject? {
        body.text("continuation")?.let { return comments(it) }
        val video = catalog.video(body.text("videoId").orEmpty()) ?: return null
        val channel = catalog.channel(video.channel)
        return buildJsonObject {
            put("videoDetails", details(video, video.seconds))
            putJsonObject("contents") {
                putJsonObject("twoColumnWatchNextResults") {
                    putJsonObject("results") {
                        putJsonArray("contents") {
                            addJsonObject {
                                putJsonObject("videoSecondaryInfoRenderer") {
                                    putJsonObject("owner") {
                                        putJsonObject("videoOwnerRenderer") {
                                            put("title", YoutubeServer.runs(channel.title))
                                            put("subscriberCountText", buildJsonObject { put("simpleText", channel.subscribers) })
                                            put("thumbnail", YoutubeServer.thumbnails("${base()}/ch/${channel.id}.jpg"))
                                            putJsonObject("navigationEndpoint") { putJsonObject("browseEndpoint") { put("browseId", channel.id) } }
                                        }
                                    }
                                    put("description", YoutubeServer.runs(description(video, channel)))
                                }
                            }
                        }
                    }
                    putJsonObject("secondaryResults") {
                        putJsonObject("secondaryResults") {
                            putJsonArray("results") { catalog.related(video.id).forEach { add(videoRenderer(it)) } }
                        }
                    }
                }
            }
            put("captions", captions(video))
            putJsonArray("audioTracks") {
                data.audio.forEach { addJsonObject { put("audioTrackId", it.id); put("displayName", it.name); put("isDefault", it.isDefault) } }
            }
            putJsonArray("engagementPanels") {
                addJsonObject {
                    putJsonObject("engagementPanelSectionListRenderer") {
                        put("panelIdentifier", "engagement-panel-comments-section")
                        putJsonObject("content") {
                            putJsonObject("sectionListRenderer") {
                                putJsonArray("contents") {
                                    addJsonObject { putJsonObject("itemSectionRenderer") { putJsonArray("contents") { add(continuationItem(YoutubeServer.token(0, "comments:${video.id}"))) } } }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** A page of a video's comments ("comments:<video>") or of a comment's replies ("replies:<video>:<n>"). */
    private fun comments(token: String): JsonObject? {
        val (offset, target) = YoutubeServer.readToken(token) ?: return null
        val parts = target.split(':')
        val video = catalog.video(parts.getOrNull(1).orEmpty()) ?: return null
        val all = commentsOf(video)
        val replyOf = parts.getOrNull(2)?.toIntOrNull()
        val list = if (replyOf != null) all.getOrNull(replyOf)?.replies ?: return null else all
        val size = if (replyOf != null) data.repliesPerPage else data.commentsPerPage
        val page = list.drop(offset).take(size)
        val next = (offset + size).takeIf { it < list.size }
        return buildJsonObject {
            putJsonArray("onResponseReceivedEndpoints") {
                addJsonObject {
                    putJsonObject("appendContinuationItemsAction") {
                        putJsonArray("continuationItems") {
                            page.forEachIndexed { index, comment ->
                                val n = offset + index
                                val id = if (replyOf != null) "${video.id}.c$replyOf.r$n" else "${video.id}.c$n"
                                addJsonObject {
                                    putJsonObject("commentThreadRenderer") {
                                        putJsonObject("commentViewModel") { putJsonObject("commentViewModel") { put("commentId", id) } }
                                        if (replyOf == null && comment.replies.isNotEmpty()) {
                                            putJsonObject("replies") {
                                                putJsonObject("commentRepliesRenderer") {
                                                    put("viewReplies", YoutubeServer.runs("${comment.replies.size} respostas"))
                                                    putJsonArray("contents") { add(continuationItem(YoutubeServer.token(0, "replies:${video.id}:$n"))) }
                                                }
                                            }
                                        }
                                    }
                                }
                                addJsonObject {
                                    putJsonObject("commentEntityPayload") {
                                        putJsonObject("properties") {
                                            put("commentId", id)
                                            putJsonObject("content") { put("content", comment.text) }
                                            put("publishedTime", comment.published)
                                            put("replyLevel", if (replyOf != null) 1 else 0)
                                        }
                                        putJsonObject("author") { put("displayName", comment.author) }
                                        putJsonObject("toolbar") { put("likeCountNotliked", comment.likes); put("replyCount", comment.replies.size.toString()) }
                                    }
                                }
                            }
                            next?.let { add(continuationItem(YoutubeServer.token(it, target))) }
                        }
                    }
                }
            }
        }
    }

    /** The comments of a video: the data set's, starting at a place the video's id picks. */
    private fun commentsOf(video: VideoData): List<CommentData> {
        val start = Math.floorMod(video.id.hashCode(), data.comments.size)
        return data.comments.drop(start) + data.comments.take(start)
    }

    /** GET /api/timedtext?v=…&lang=…[&tlang=…]&fmt=json3: the caption lines of a language, the first one the video's title. */
    fun timedtext(exchange: HttpExchange) {
        val query = query(exchange)
        val video = catalog.video(query["v"].orEmpty())
        // Only json3 is served, since the fmt parameter is never read. tlang just picks the lines
        // stored under that language rather than translating them. Without tlang, lang "pt-BR"
        // looks up "pt" and "en" looks up "en".
        val lines = data.captions[query["tlang"] ?: query["lang"]?.substringBefore('-')]
        if (video == null || lines == null) return raw(exchange, 404, "text/plain", "not found".toByteArray())
        val body = buildJsonObject {
            putJsonArray("events") {
                addJsonObject { put("tStartMs", 0); put("dDurationMs", 400); putJsonArray("segs") { addJsonObject { put("utf8", video.title) } } }
                lines.forEach { (start, duration, text) ->
                    addJsonObject { put("tStartMs", start); put("dDurationMs", duration); putJsonArray("segs") { addJsonObject { put("utf8", text.content) } } }
                }
            }
        }
        raw(exchange, 200, "application/json; charset=utf-8", body.toString().toByteArray())
    }

    /** GET /videoplayback?id=…&itag=…[&xtags=…]: a format's file, whole or the byte range asked for. */
    fun videoplayback(exchange: HttpExchange) {
        val query = query(exchange)
        val itag = query["itag"]?.toIntOrNull()
        val file = data.video.firstOrNull { it.itag == itag }?.file
            ?: data.audio.firstOrNull { it.itag == itag && (query["xtags"] == null || it.id == query["xtags"]) }?.file
        if (catalog.video(query["id"].orEmpty()) == null || file == null) return raw(exchange, 404, "text/plain", "not found".toByteArray())
        val all = bytes(file)
        val range = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split('-')
        // A suffix range such as "bytes=-500" gives bytes 0 to 500 here, where HTTP means the last
        // 500 bytes. A start past the end of the file is not answered with 416 as HTTP servers do.
        val start = range?.getOrNull(0)?.toIntOrNull() ?: 0
        val end = (range?.getOrNull(1)?.toIntOrNull() ?: (all.size - 1)).coerceAtMost(all.size - 1)
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $start-$end/${all.size}")
        raw(exchange, if (range != null) 206 else 200, if (file.contains("/a-")) "audio/mp4" else "video/mp4", all.copyOfRange(start, end + 1))
    }

    private fun details(video: VideoData, seconds: Int) = buildJsonObject {
        val channel = catalog.channel(video.channel)
        put("videoId", video.id)
        put("title", video.title)
        put("lengthSeconds", seconds.toString())
        put("channelId", channel.id)
        put("author", channel.title)
        put("shortDescription", description(video, channel))
        put("viewCount", video.views.toString())
        put("isLiveContent", video.live)
        put("thumbnail", YoutubeServer.thumbnails("${base()}/vi/${video.id}/hqdefault.jpg"))
    }

    private fun description(video: VideoData, channel: ChannelData) =
        "${video.title}\n\n${channel.description}\nInscreva-se: https://www.youtube.com/${channel.handle}\n" +
            video.keywords.joinToString(" ") { "#" + it.replace(" ", "") }

    private fun captions(video: VideoData) = buildJsonObject {
        putJsonObject("playerCaptionsTracklistRenderer") {
            putJsonArray("captionTracks") {
                addJsonObject {
                    put("baseUrl", "${base()}/api/timedtext?v=${video.id}&lang=pt-BR")
                    put("name", buildJsonObject { put("simpleText", "Português (Brasil)") })
                    put("languageCode", "pt-BR")
                    put("isTranslatable", true)
                }
                addJsonObject {
                    put("baseUrl", "${base()}/api/timedtext?v=${video.id}&lang=en&kind=asr")
                    put("name", buildJsonObject { put("simpleText", "Inglês (gerada automaticamente)") })
                    put("languageCode", "en")
                    put("kind", "asr")
                    put("isTranslatable", true)
                }
            }
            putJsonArray("translationLanguages") { addJsonObject { put("languageCode", "pt") } }
        }
    }

    private fun continuationItem(token: String) = buildJsonObject {
        putJsonObject("continuationItemRenderer") {
            putJsonObject("continuationEndpoint") { putJsonObject("continuationCommand") { put("token", token) } }
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun raw(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun JsonObject?.text(key: String) = (this?.get(key) as? JsonPrimitive)?.contentOrNull

    companion object {
        /** How long the shipped clip plays. */
        const val CLIP_SECONDS = 20

        /** The top-level boxes of an MP4 file: type, offset and size. */
        fun boxes(file: ByteArray): List<Triple<String, Int, Int>> {
            val found = ArrayList<Triple<String, Int, Int>>()
            var offset = 0
            while (offset + 8 <= file.size) {
                val size = ByteBuffer.wrap(file, offset, 4).int
                found += Triple(String(file, offset + 4, 4, Charsets.US_ASCII), offset, size)
                if (size <= 0) break
                offset += size
            }
            return found
        }
    }
}
