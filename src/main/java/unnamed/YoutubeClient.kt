/*
 * Talks to the YouTube web client JSON API over OkHttp and turns its loosely structured pages into
 * the app's video, channel, search, comment and caption models. Requests are built by buildRequest
 * with a fixed web client context. They are sent either without blocking (searchVideos) or
 * blocking (postJson), and executeRequest checks their status and size before parsing the body as
 * one JsonObject. Parsers do not follow fixed paths: extractJsonObjects walks the whole tree, and
 * each parser picks out the renderer objects it knows, deduplicating by id and capping list sizes.
 * A small in-memory cache with per-entry expiry is kept by cached and cacheStore, both timed by
 * the injected clock.
 */
package unnamed

import java.io.IOException
import java.net.URI
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import com.fenravel.tv.data.model.YoutubeAudioTrack
import com.fenravel.tv.data.model.YoutubeCaptionCue
import com.fenravel.tv.data.model.YoutubeCaptionTrack
import com.fenravel.tv.data.model.YoutubeChannel
import com.fenravel.tv.data.model.YoutubeChannelPlaylist
import com.fenravel.tv.data.model.YoutubeChannelResponse
import com.fenravel.tv.data.model.YoutubeChannelShort
import com.fenravel.tv.data.model.YoutubeChannelTab
import com.fenravel.tv.data.model.YoutubeComment
import com.fenravel.tv.data.model.YoutubePageResponse
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Reads video, channel, search and comment metadata from the YouTube web client API.
 */
class YoutubeClient(
    @JvmField val client: OkHttpClient,
    @JvmField val parser: Json,
    private val logger: (String) -> Unit,
) {
    /**
     * Wall-clock milliseconds. They drive cache expiry in cached and cacheStore and the latency
     * figure logged by executeRequest, and the same clock is handed to pageCache.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * Read once from defaultConfig. buildRequest appends the API path to this base, so every
     * request goes to the host it names.
     */
    @JvmField val config: HttpUrl = defaultConfig
    internal val timeoutMs = 4_000L
    /**
     * Keys are caller-chosen strings. cacheStore drops expired entries and keeps at most 128, and
     * cached treats an entry as live only while the clock is strictly below its expiry.
     */
    private val cache = ConcurrentHashMap<String, CacheEntry>()
    /**
     * Shares the client's clock with the cache.
     */
    @JvmField val pageCache = CircuitBreaker(clock)

    /**
     * expiresAt is an absolute clock value, store time plus ttl, not a duration.
     */
    private class CacheEntry(val expiresAt: Long, val value: Any)

    /**
     * Used only inside parseVideoDetails, to remember next to each caption track whether it may
     * serve as the source of the added Portuguese translation.
     */
    private class CaptionTrackCandidate(val track: YoutubeCaptionTrack, val isTranslatable: Boolean)

    companion object {
        // These patterns are applied with matches, so the whole string must fit: a video id is
        // exactly 11 characters, and a 12-character string is rejected.
        val videoIdPattern = Regex("[A-Za-z0-9_-]{11}")
        val channelIdPattern = Regex("UC[A-Za-z0-9_-]{22}")
        val playlistIdPattern = Regex("PL[A-Za-z0-9_-]{10,98}")
        // findContinuation drops continuation tokens that use characters outside this set or are
        // longer than 4096 characters.
        val tokenPattern = Regex("[A-Za-z0-9_%=.-]{1,4096}")
        // Order matters here: parseVideo takes the first key present on an object. An object
        // holding both videoRenderer and compactVideoRenderer is therefore read as videoRenderer.
        val videoRendererKeys = listOf(
            "videoRenderer",
            "compactVideoRenderer",
            "gridVideoRenderer",
            "reelItemRenderer",
            "playlistVideoRenderer",
            "playlistPanelVideoRenderer"
        )
        // fetchHomeVideos searches each query in parallel. The order of this list decides which
        // copy of a duplicate video survives.
        val promoPhrases = listOf(
            TrendingQuery("vídeos em alta Brasil hoje", "em alta"),
            TrendingQuery("música brasileira", "música"),
            TrendingQuery("ao vivo agora Brasil", "ao vivo"),
            TrendingQuery("notícias Brasil hoje", "notícias"),
            TrendingQuery("games Brasil", "jogos")
        )
        // normalizeUrl accepts a host equal to one of these or ending in a dot followed by one. A
        // subdomain of ytimg.com matches, while a host like notytimg.com does not.
        val allowedHosts = listOf("ytimg.com", "ggpht.com", "googleusercontent.com", "youtube.com")
        // Matched against lowercased words that have already passed tokenize's length filter.
        val stopWords = setOf("para", "com", "uma", "por", "que", "the", "and", "from", "this", "video", "official")
        // The setting fenravel.youtube.base points the client at another YouTube host.
        val defaultConfig: HttpUrl = System.getProperty("fenravel.youtube.base", "https://www.youtube.com/").toHttpUrl()
        val jsonMediaType = "application/json; charset=utf-8".toMediaType()

        // Lowercases the text and splits it on runs of anything but a–z, à–ú and digits. It then
        // keeps the distinct words of four or more characters that are not stop words, at most
        // eight, in first-seen order. Example: "Música Brasileira ao Vivo - Official" gives
        // ["música", "brasileira", "vivo"]; "ao" is too short and "official" is a stop word.
        fun tokenize(
            text: String
        ): List<String> {
            val lower = text.lowercase(Locale.ROOT)
            val pattern = Pattern.compile("[^a-zà-ú0-9]+")
            val matcher = pattern.matcher(lower)
            val parts = ArrayList<String>()
            var i = 0
            // Text with no separator at all stays one part, the whole lowercased text.
            if (!matcher.find()) {
                parts.add(lower)
            } else {
                do {
                    // When the text starts with a separator the first part is empty; the length
                    // filter drops it later.
                    parts.add(lower.substring(i, matcher.start()))
                    i = matcher.end()
                } while (matcher.find())
                parts.add(lower.substring(i))
            }
            val list = ArrayList<String>()
            for (word in parts) {
                if (word.length >= 4 && !stopWords.contains(word)) {
                    list.add(word)
                }
            }
            // distinct runs before take, so up to eight unique words are returned.
            return list.distinct().take(8)
        }

        fun getArray(
            key: String, json: JsonObject
        ): JsonArray? {
            // Returns null both when the key is missing and when its value is not an array.
            return json[key] as? JsonArray
        }

        /** Returns the URL only when it is https on one of the allowed image hosts, otherwise "". */
        fun normalizeUrl(
            url: String?
        ): String {
            var accepted: String? = null
            if (url != null && !url.isBlank()) {
                // A protocol-relative value gets the https scheme put in front, and is then
                // checked like any other URL.
                val absolute = if (url.startsWith("//")) "https:$url" else url
                // Malformed input makes the URI constructor throw. That case is treated like a
                // rejected URL and ends as "".
                val uri: URI? = try {
                    URI(absolute)
                } catch (e: Throwable) {
                    null
                }
                var found: String? = null
                if (uri != null) {
                    var valid: URI? = null
                    // http is rejected, and so is any URL with user info or an explicit port, even
                    // the https default one.
                    if (uri.scheme.equals("https", ignoreCase = true) &&
                        uri.userInfo == null && uri.port == -1
                    ) {
                        val hosts = allowedHosts
                        if (hosts.isNotEmpty()) {
                            for (h in hosts) {
                                if (uri.host.equals(h, ignoreCase = true)) {
                                    valid = uri
                                    break
                                }
                                val host = uri.host
                                if (host != null && host.endsWith(".$h", ignoreCase = true)) {
                                    valid = uri
                                    break
                                }
                            }
                        }
                    }
                    if (valid != null) {
                        found = valid.toString()
                    }
                }
                if (found != null) {
                    accepted = found
                }
            }
            return accepted ?: ""
        }

        /** Parses "h:mm:ss" or "m:ss" into seconds. */
        fun parseDuration(
            text: String
        ): Int {
            // Each numeric part shifts the total one base-60 place. "1:02:03" gives
            // ((1*60)+2)*60+3 = 3723, and "4:05" gives 245. Non-numeric parts are skipped, so "AO
            // VIVO" and "" both give 0.
            var i = 0
            val parts = text.split(':')
            for (part in parts) {
                val n = part.toIntOrNull()
                if (n != null) {
                    i = i * 60 + n
                }
            }
            return i
        }

        fun extractThumbnailUrl(
            json: JsonObject
        ): String {
            val thumbnail = getObject("thumbnail", json)
            var thumbnails: JsonArray? = null
            // Falls back to a thumbnails array on json itself when there is no thumbnail object or
            // it has no thumbnails.
            if (thumbnail == null || getArray("thumbnails", thumbnail).also { thumbnails = it } == null) {
                thumbnails = getArray("thumbnails", json)
            }
            // Only the last thumbnails entry is read. Its url must still pass normalizeUrl, so a
            // missing or off-host URL gives "".
            var url: String? = null
            val last = thumbnails?.lastOrNull()
            val lastObject = last?.let { asObject(it) }
            if (lastObject != null) {
                url = stringOf("url", lastObject)
            }
            return normalizeUrl(url)
        }

        fun getObject(key: String, json: JsonObject): JsonObject? {
            val element = json[key] ?: return null
            return asObject(element)
        }

        fun asObject(element: JsonElement): JsonObject? {
            return element as? JsonObject
        }

        /** Parses a WebVTT timestamp ("hh:mm:ss.mmm" or "mm:ss.mmm") into milliseconds. */
        fun parseTimestamp(
            text: String
        ): Long {
            // Commas become dots, so SRT-style "00:01,250" parses like "00:01.250", which is 1250
            // ms.
            val list = text.replace(',', '.').split(':')
            try {
                val seconds: Double
                // Example "01:02:03.500": 1*3600 + 2*60 + 3.5 = 3723.5 s, returned as 3723500 ms.
                // Anything below a millisecond is truncated.
                if (list.size == 3) {
                    val h = list[0].toLong()
                    seconds = list[1].toLong() * 60L + h * 3600L + list[2].toDouble()
                } else {
                    // Input with one part or more than three parts gives 0. So does any number
                    // that fails to parse, which is caught below.
                    if (list.size != 2) {
                        return 0L
                    }
                    seconds = list[0].toLong() * 60L + list[1].toDouble()
                }
                return (seconds * 1000.0).toLong()
            } catch (e: Exception) {
            }
            return 0L
        }

        /** Parses view counts such as "1,2 mi de visualizações" or "12.345 views". */
        fun parseViewCount(
            text: String?
        ): Long {
            // Null input becomes "" and ends as 0.
            val lower = text?.lowercase(Locale.ROOT)?.trim() ?: ""
            val scale: Long = when {
                // Scales are tested from largest to smallest. The first two patterns have no
                // closing word boundary after their longer forms, so "bilhões" and "milhões" also
                // match; a bare "mi" must end its word, so "mil" is left to the thousands.
                Pattern.compile("\\b(bi|bilh|billion)").matcher(lower).find() -> 1000000000L
                Pattern.compile("\\b(mi\\b|milh|million)").matcher(lower).find() -> 1000000L
                Pattern.compile("\\b(mil|thousand|k)\\b").matcher(lower).find() -> 1000L
                else -> 1L
            }
            // With no scale word every digit is kept, and dots and commas are ignored: "12.345
            // views" reads as 12345.
            if (scale == 1L) {
                val digits = lower.filter { it.isDigit() }
                return digits.toLongOrNull() ?: 0L
            }
            // With a scale only the first number counts, with a comma or a dot as the decimal
            // mark. "1,2 mi de visualizações" gives 1.2 × 1000000 = 1200000, and "3 mil" gives
            // 3000.
            val matcher = Pattern.compile("\\d+(?:[.,]\\d+)?").matcher(lower)
            if (matcher.find()) {
                val number = matcher.group()
                val value = number.replace(',', '.').toDoubleOrNull()
                return (if (value != null) value * scale else 0.0).toLong()
            }
            return 0L
        }

        /** Strips control characters, trims and caps the text at 20000 characters. */
        fun cleanText(
            text: String
        ): String {
            // The class removes C0 control characters and DEL but keeps tab, line feed and
            // carriage return, so line breaks survive.
            val pattern = Pattern.compile("[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F\\u007F]")
            val cleaned = pattern.matcher(text).replaceAll("")
            // Trimming runs before the cap, so leading whitespace does not use up the 20000
            // characters.
            return cleaned.trim().take(20000)
        }

        /** Walks the whole JSON tree and yields every object in it. */
        fun extractJsonObjects(root: JsonElement): Sequence<JsonObject> = sequence {
            // Using an explicit stack means the nesting depth of the page does not grow the call
            // stack.
            val stack = ArrayDeque<JsonElement>()
            stack.addLast(root)
            while (stack.isNotEmpty()) {
                when (val element = stack.removeLast()) {
                    is JsonObject -> {
                        yield(element)
                        // Children are pushed in reverse so they pop in document order. This gives
                        // a pre-order walk: a parent comes before its children, and earlier keys
                        // before later ones. The sequence is lazy and walks the tree again on
                        // every iteration, so each caller that calls this again pays for a full
                        // walk.
                        element.values.reversed().forEach { stack.addLast(it) }
                    }
                    is JsonArray -> element.reversed().forEach { stack.addLast(it) }
                    else -> Unit
                }
            }
        }

        fun extractDescription(
            videoId: String, json: JsonObject
        ): String {
            // The walk starts with json itself, so a top-level videoDetails is found first.
            val videoDetails = extractJsonObjects(json).firstNotNullOfOrNull { getObject("videoDetails", it) }
            // Returns "" unless the first videoDetails in document order belongs to videoId.
            if (videoDetails == null || stringOf("videoId", videoDetails) != videoId) {
                return ""
            }
            val description = stringOf("shortDescription", videoDetails)
            // A missing shortDescription gives "".
            return cleanText(description ?: "")
        }

        fun extractContinuation(json: JsonObject): String? {
            // Objects are tried in walk order, starting with json itself. Within one object,
            // continuationCommand.token wins over nextContinuationData.continuation, which wins
            // over reloadContinuationData.continuation. The first object that yields any of them
            // decides; the result is null when none does.
            for (obj in extractJsonObjects(json)) {
                val command = getObject("continuationCommand", obj)
                var token: String? = if (command != null) stringOf("token", command) else null
                if (token == null) {
                    val nextData = getObject("nextContinuationData", obj)
                    token = if (nextData != null) stringOf("continuation", nextData) else null
                    if (token == null) {
                        val reloadData = getObject("reloadContinuationData", obj)
                        if (reloadData != null) {
                            val continuation = stringOf("continuation", reloadData)
                            if (continuation != null) {
                                return continuation
                            }
                        }
                        continue
                    }
                }
                return token
            }
            return null
        }

        // Builds {"client": {...}} to send as "context" in request bodies. hl pt and gl BR ask for
        // Portuguese, Brazil-localized text, which Portuguese markers such as "AO VIVO" in the
        // parsers depend on. The clientVersion matches the X-YouTube-Client-Version header in
        // buildRequest, so change both together.
        fun buildClientContext(): JsonObject {
            val clientInfo = LinkedHashMap<String, JsonElement>()
            clientInfo["clientName"] = JsonPrimitive("WEB")
            clientInfo["clientVersion"] = JsonPrimitive("2.20260724.00.00")
            clientInfo["hl"] = JsonPrimitive("pt")
            clientInfo["gl"] = JsonPrimitive("BR")
            val map = LinkedHashMap<String, JsonElement>()
            map["client"] = JsonObject(clientInfo)
            return JsonObject(map)
        }

        fun stringOf(key: String, json: JsonObject): String? {
            // Objects and arrays give null. Numbers and booleans come back as their text, so 42
            // becomes "42", which callers such as parseVideoDetails then convert with toIntOrNull.
            val primitive = json[key] as? JsonPrimitive ?: return null
            if (primitive is JsonNull) {
                return null
            }
            return primitive.content
        }

        fun extractImageUrl(
            json: JsonObject
        ): String {
            val thumbnailViewModel = getObject("thumbnailViewModel", json)
            // Without a thumbnailViewModel, json is read directly as the model.
            val image = getObject("image", thumbnailViewModel ?: json)
            var url: String? = null
            // Only the last entry of image.sources is read. A missing image, empty sources or an
            // off-host URL gives "".
            val sources = image?.let { getArray("sources", it) }
            val last = sources?.lastOrNull()
            val lastObject = last?.let { asObject(it) }
            if (lastObject != null) {
                url = stringOf("url", lastObject)
            }
            return normalizeUrl(url)
        }
    }

    /**
     * Sends the query to the search endpoint without blocking a thread: the OkHttp call is
     * enqueued and the coroutine resumes from its callback.
     */
    suspend fun searchVideos(query: String): YoutubePageResponse {
        val map = LinkedHashMap<String, JsonElement>()
        map["context"] = buildClientContext()
        map["query"] = JsonPrimitive(query)

        val request = buildRequest("search", JsonObject(map))
        // Taken before the call is enqueued, so the logged latency includes queueing as well as
        // transfer.
        val longValue = clock()
        val page = suspendCancellableCoroutine<JsonObject> { cont ->
            val call = client.newCall(request)
            // Cancelling the coroutine cancels the HTTP call. A later resume of the
            // already-cancelled continuation is ignored by suspendCancellableCoroutine.
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWith(Result.failure(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    // executeRequest runs on OkHttp's callback thread inside runCatching. Status
                    // errors, oversized bodies and bad JSON therefore all resume the caller with a
                    // failure, and use closes the response in every case.
                    cont.resumeWith(runCatching { response.use { executeRequest(it, "search", longValue) } })
                }
            })
        }
        // With allowEmpty false, a page with no recognizable results and no message renderer
        // throws instead of returning an empty page.
        return parseSearchResponse(page, false)
    }

    // The device lookups. Their bodies are the suspend lambdas YoutubeLookupCoroutine and
    // YoutubeSuggestionsCoroutine, run on the IO dispatcher; query and lang are read as each
    // lambda's kind describes.
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> onIo(lookup: Any): T = withContext(Dispatchers.IO, lookup as suspend CoroutineScope.() -> T)

    /**
     * These four differ only in the last argument given to YoutubeLookupCoroutine. The result is
     * cast to the declared return type, so each selector must stay paired with the type its lambda
     * produces.
     */
    suspend fun fetchChannel(query: String, lang: String?): YoutubeChannelResponse = onIo(YoutubeLookupCoroutine(query, lang, this, null, 0))

    suspend fun getCaptionCues(query: String, lang: String?): List<YoutubeCaptionCue> = onIo(YoutubeLookupCoroutine(query, lang, this, null, 1))

    suspend fun fetchPage(query: String, lang: String?): YoutubePageResponse = onIo(YoutubeLookupCoroutine(query, lang, this, null, 2))

    suspend fun fetchChannelPage(query: String, lang: String?): YoutubePageResponse = onIo(YoutubeLookupCoroutine(query, lang, this, null, 3))

    /**
     * Same pattern with YoutubeSuggestionsCoroutine: the selector and the declared result type
     * must match, or the cast fails.
     */
    suspend fun fetchSuggestions(query: String): List<String> = onIo(YoutubeSuggestionsCoroutine(query, this, null, 0))

    suspend fun getVideoComments(query: String): List<YoutubeComment> = onIo(YoutubeSuggestionsCoroutine(query, this, null, 1))

    suspend fun fetchNextPage(query: String): YoutubePageResponse = onIo(YoutubeSuggestionsCoroutine(query, this, null, 2))

    /**
     * Unlike the other lookups, the fetcher is given the IO coroutine scope itself and is invoked
     * directly; its result is cast to YoutubeVideo.
     */
    suspend fun fetchVideo(id: String): YoutubeVideo = withContext(Dispatchers.IO) { CommentsFetcher(this@YoutubeClient, this, id).invoke() as YoutubeVideo }

    /** Searches every trending query at once and joins the results; a video found twice keeps its first place. */
    suspend fun fetchHomeVideos(): List<YoutubeVideo> = coroutineScope {
        // The async calls run inside coroutineScope, so if one search fails the others are
        // cancelled and the failure propagates; no partial list is returned. Results keep
        // promoPhrases order first, then each search's own order.
        promoPhrases.map { async { fetchVideos(this@YoutubeClient, it) } }.awaitAll().flatten().distinctBy { it.id }
    }

    /** One tab of a channel, cached for 3 minutes per channel, tab and cursor (MediaSuspendTask 4). */
    suspend fun fetchChannelTab(channelId: String, params: String, cursor: String?): YoutubeChannelResponse = onIo(MediaSuspendTask(channelId, params, cursor, this, null, 4))

    // The parsers that the this::parseX references compile to: ForwardingLambda 15, 11 and 12.
    private fun parsedBy(name: String, signature: String, kind: Int, json: JsonObject): Any? =
        ForwardingLambda(1, this, YoutubeClient::class.java, name, "$name(Lkotlinx/serialization/json/JsonObject;)L$signature;", 0, 0, kind).invoke(json)

    fun parseChannel(json: JsonObject) = parsedBy("parseChannel", "com/fenravel/tv/data/model/YoutubeChannel", 15, json) as YoutubeChannel?

    fun parseChannelLockupPlaylist(json: JsonObject) =
        parsedBy("parseChannelLockupPlaylist", "com/fenravel/tv/data/model/YoutubeChannelPlaylist", 11, json) as YoutubeChannelPlaylist?

    fun parseChannelLockupShort(json: JsonObject) = parsedBy("parseChannelLockupShort", "com/fenravel/tv/data/model/YoutubeChannelShort", 12, json) as YoutubeChannelShort?

    fun parseChannelLockupVideo(json: JsonObject): YoutubeVideo? {
        // Only lockups with the video contentType, an 11-character id and a non-blank title become
        // videos. Everything else returns null, so callers can map this over every object with
        // mapNotNull.
        val lockup = getObject("lockupViewModel", json) ?: return null
        if (stringOf("contentType", lockup) != "LOCKUP_CONTENT_TYPE_VIDEO") {
            return null
        }
        val id = stringOf("contentId", lockup) ?: return null
        if (!videoIdPattern.matches(id)) {
            return null
        }
        val metadata = getObject("metadata", lockup)?.let { getObject("lockupMetadataViewModel", it) } ?: return null
        val title = getObject("title", metadata)?.let { stringOf("content", it) } ?: return null
        if (title.isBlank()) {
            return null
        }
        val thumbnailModel = getObject("contentImage", lockup)?.let { getObject("thumbnailViewModel", it) }
        val thumbnail = thumbnailModel?.let { extractImageUrl(it) } ?: ""
        // The first badge text on the bottom overlay carries the duration or the live marker.
        val badge = thumbnailModel?.let { model ->
            (getArray("overlays", model) ?: emptyList()).firstNotNullOfOrNull { overlay ->
                asObject(overlay)
                    ?.let { getObject("thumbnailBottomOverlayViewModel", it) }
                    ?.let { getArray("badges", it) }
                    ?.firstNotNullOfOrNull { item ->
                        asObject(item)?.let { getObject("thumbnailBadgeViewModel", it) }?.let { stringOf("text", it) }
                    }
            }
        }
        // A clock badge such as "12:34" gives 754 seconds. A live badge such as "AO VIVO" has no
        // numbers, so it gives 0 and sets isLive.
        val duration = if (badge != null) parseDuration(badge) else 0
        val isLive = badge?.contains("AO VIVO", ignoreCase = true) ?: false
        val rows = getObject("metadata", metadata)
            ?.let { getObject("contentMetadataViewModel", it) }
            ?.let { getArray("metadataRows", it) } ?: emptyList()
        // The parts of all rows are flattened in row order. The first part with text content is
        // read as the view count, and text without digits parses to 0.
        val parts = ArrayList<JsonElement>()
        for (row in rows) {
            parts.addAll(asObject(row)?.let { getArray("metadataParts", it) } ?: emptyList())
        }
        val viewText = parts.firstNotNullOfOrNull { part ->
            asObject(part)?.let { getObject("text", it) }?.let { stringOf("content", it) }
        }
        val views = parseViewCount(viewText)
        // Fields not passed here keep the constructor's defaults. parseChannelPage later fills a
        // blank channel id and title from the channel.
        return YoutubeVideo(
            id = id,
            title = title.take(300),
            thumbnail = thumbnail,
            durationSeconds = duration,
            viewCount = views,
            isLive = isLive,
        )
    }

    /** Parses captions in the YouTube json3 format. */
    fun parseJsonCaptions(document: String): ArrayList<YoutubeCaptionCue> {
        // Example event {"tStartMs":1000,"dDurationMs":2500,"segs":[{"utf8":"Olá"},{"utf8":"
        // mundo"}]} gives a cue at 1000 ms lasting 2500 ms with the text "Olá mundo".
        val list = ArrayList<YoutubeCaptionCue>()
        try {
            // Any exception, such as invalid JSON or an events value that is not an array, ends
            // parsing and returns the cues gathered so far.
            val events = parser.parseToJsonElement(document).jsonObject["events"]
            if (events != null) {
                for (event in events.jsonArray) {
                    val eventObject = asObject(event) ?: continue
                    // Events without a numeric tStartMs are skipped. A missing dDurationMs
                    // defaults to 1000 ms.
                    val start = eventObject["tStartMs"]?.jsonPrimitive?.longOrNull ?: continue
                    val duration = eventObject["dDurationMs"]?.jsonPrimitive?.longOrNull ?: 1000L
                    val segs = eventObject["segs"]?.jsonArray
                    val text = if (segs != null) {
                        // Segments are joined with no separator, so spacing comes only from the
                        // segment texts themselves.
                        segs.mapNotNull { seg -> asObject(seg)?.let { stringOf("utf8", it) } }.joinToString("").trim()
                    } else {
                        ""
                    }
                    if (!text.isBlank() && text != "\n") {
                        list.add(YoutubeCaptionCue(start, duration, text))
                    }
                }
            }
        } catch (e: Exception) {
        }
        return list
    }

    fun parseVideo(
        json: JsonObject
    ): YoutubeVideo? {
        // json is the wrapper object, and the renderer is its first child named in
        // videoRendererKeys. So this can be mapped over every object of a walk and returns null
        // for all the others.
        val renderer = videoRendererKeys.firstNotNullOfOrNull { key -> json[key]?.let { asObject(it) } } ?: return null
        // contentId covers renderers that lack videoId. Either way the value must be a full
        // 11-character video id.
        val id = stringOf("videoId", renderer) ?: stringOf("contentId", renderer) ?: return null
        if (!videoIdPattern.matches(id)) {
            return null
        }
        // getText accepts simpleText, content or runs. A title under metadata is the second
        // choice, and having no title at all drops the video.
        val title = getText("title", renderer)
            ?: getObject("metadata", renderer)?.let { getText("title", it) }
            ?: return null
        // The channel id and name come from the first run of the byline. Without a byline both
        // stay "".
        val ownerRun = getObject("shortBylineText", renderer)
            ?.let { getArray("runs", it) }
            ?.firstOrNull()
            ?.let { asObject(it) }
        val channelId = ownerRun
            ?.let { getObject("navigationEndpoint", it) }
            ?.let { getObject("browseEndpoint", it) }
            ?.let { stringOf("browseId", it) } ?: ""
        val channelTitle = ownerRun?.let { stringOf("text", it) } ?: ""
        val duration = getText("lengthText", renderer)?.let { parseDuration(it) } ?: 0
        // The renderer's serialized JSON is searched as plain text below, so markers are found in
        // any field at any depth.
        val raw = renderer.toString()
        // Avatars are looked up in order: channelThumbnailSupportedRenderers, then
        // channelThumbnail, then avatar. Each candidate must pass normalizeUrl, and a later source
        // is tried only while the avatar is still blank.
        var avatar = getObject("channelThumbnailSupportedRenderers", renderer)
            ?.let { getObject("channelThumbnailWithLinkRenderer", it) }
            ?.let { extractThumbnailUrl(it) } ?: ""
        if (avatar.isBlank()) {
            val url = getObject("channelThumbnail", renderer)
                ?.let { getArray("thumbnails", it) }
                ?.lastOrNull()
                ?.let { asObject(it) }
                ?.let { stringOf("url", it) }
                ?: getObject("avatar", renderer)
                    ?.let { getArray("thumbnails", it) }
                    ?.lastOrNull()
                    ?.let { asObject(it) }
                    ?.let { stringOf("url", it) }
            avatar = normalizeUrl(url)
        }
        val thumbnail = normalizeUrl(
            getObject("thumbnail", renderer)
                ?.let { getArray("thumbnails", it) }
                ?.lastOrNull()
                ?.let { asObject(it) }
                ?.let { stringOf("url", it) }
        )
        val views = parseViewCount(getText("viewCountText", renderer))
        val isLive = raw.contains("BADGE_STYLE_TYPE_LIVE_NOW") || raw.contains("AO VIVO", ignoreCase = true)
        // reelItemRenderer is a key of the wrapper, so it is checked on json, not on the renderer.
        // Otherwise a video counts as short only if it lasts 1–60 s and links to /shorts/: a 45 s
        // video with such a link counts, while one without lengthText (0 s) does not.
        val isShort = json.containsKey("reelItemRenderer") || (duration in 1..60 && raw.contains("/shorts/"))
        // Strings are capped: title at 300, channel id at 100 and channel title at 200. Topics
        // come from the title through tokenize.
        return YoutubeVideo(
            id = id,
            title = title.take(300),
            channelId = channelId.take(100),
            channelTitle = channelTitle.take(200),
            channelThumbnail = avatar,
            thumbnail = thumbnail,
            durationSeconds = duration,
            viewCount = views,
            isLive = isLive,
            isShort = isShort,
            topics = tokenize(title),
        )
    }

    /** Parses WebVTT captions. */
    fun parseVttCaptions(document: String): ArrayList<YoutubeCaptionCue> {
        // Example timing line "00:00:01.000 --> 00:00:03.500 align:start": the start is 1000, the
        // end is cut at the first space to "00:00:03.500" = 3500, and the duration is 2500.
        val list = ArrayList<YoutubeCaptionCue>()
        val lines = document.lines()
        var i = 0
        while (i < lines.size) {
            val line = lines[i].trim()
            if (line.contains("-->")) {
                val parts = line.split("-->")
                if (parts.size == 2) {
                    val start = parseTimestamp(parts[0].trim())
                    val end = parseTimestamp(parts[1].trim().split(" ")[0])
                    // Durations below 500 ms are raised to 500. This includes negative ones, from
                    // an end before the start or from a timestamp that parsed to 0.
                    val duration = maxOf(end - start, 500L)
                    val textLines = ArrayList<String>()
                    // Text lines run until a blank line or the end of the document. i then sits on
                    // that blank line, and the outer i++ moves past it.
                    while (true) {
                        i++
                        if (i >= lines.size || lines[i].trim().isEmpty()) {
                            break
                        }
                        textLines.add(lines[i].trim())
                    }
                    // Tags such as <c> or inline timestamps in angle brackets are removed after
                    // the lines are joined with spaces. A cue left with no text is dropped.
                    val text = Regex("<[^>]*>").replace(textLines.joinToString(" "), "").trim()
                    if (!text.isBlank()) {
                        list.add(YoutubeCaptionCue(start, duration, text))
                    }
                }
            }
            i++
        }
        return list
    }

    /**
     * Blocking counterpart of searchVideos' request path: execute runs on the calling thread, so
     * call it from a background context such as the IO dispatcher. use closes the response after
     * executeRequest has read it.
     */
    fun postJson(endpoint: String, body: JsonObject): JsonObject {
        val longValue = clock()
        val request = buildRequest(endpoint, body)
        return client.newCall(request).execute().use { executeRequest(it, endpoint, longValue) }
    }

    /**
     * A null cursor stays null; otherwise "abc" becomes "device:abc". The rest of the response is
     * copied unchanged.
     */
    fun prefixChannelContinuation(page: YoutubeChannelResponse): YoutubeChannelResponse {
        val continuation = page.cursor?.let { "device:$it" }
        return page.copy(cursor = continuation)
    }

    /**
     * Same prefixing for feed pages: a null cursor stays null.
     */
    fun prefixFeedContinuation(feed: YoutubePageResponse): YoutubePageResponse {
        return feed.copy(cursor = feed.cursor?.let { "device:$it" })
    }

    /**
     * Returns the stored value while the clock is strictly before its expiry. At or after it, load
     * runs again and its result replaces the entry through cacheStore. If load throws, nothing is
     * stored and the exception reaches the caller.
     */
    fun cached(key: String, ttlMs: Long, load: () -> Any): Any {
        val longValue = clock()
        val entry = cache[key]
        // Values are stored as Any, so callers must cast the result back to the type their load
        // produced.
        val hit = entry?.takeIf { longValue < it.expiresAt }?.value
        if (hit != null) {
            return hit
        }
        val value = load()
        cacheStore(key, ttlMs, value)
        return value
    }

    fun addAudioTrack(list: ArrayList<YoutubeAudioTrack>, json: JsonObject) {
        // Tracks with no id, or a blank one, are skipped.
        val id = stringOf("audioTrackId", json) ?: stringOf("id", json) ?: return
        if (id.isBlank()) {
            return
        }
        // Without a language code, one is derived from the id: "en.4" gives "en", and "en_US.1"
        // gives "en". An id with nothing before its first dot gives "und".
        val languageCode = stringOf("languageCode", json)?.takeUnless { it.isBlank() }
            ?: id.substringBefore('.').substringBefore('_').take(24).ifBlank { "und" }
        // displayName may be a plain string or an object with simpleText. If neither is present,
        // the language code is shown.
        val displayName = stringOf("displayName", json)
            ?: getObject("displayName", json)?.let { getText("simpleText", it) }
            ?: languageCode
        val isDefault = json["isDefault"]?.jsonPrimitive?.booleanOrNull
            ?: json["audioIsDefault"]?.jsonPrimitive?.booleanOrNull
            ?: false
        val lowerName = displayName.lowercase(Locale.ROOT)
        // An explicit flag wins. Otherwise the lowercased name is matched against English and
        // Portuguese wording, e.g. "inglês (dublado por ia)" or "english (dubbed by ai)".
        val isAiDubbed = json["isAutoDubbed"]?.jsonPrimitive?.booleanOrNull == true ||
            json["isAiDubbed"]?.jsonPrimitive?.booleanOrNull == true ||
            Regex(
                "\\b(?:ai|ia)\\s*(?:dubbed|dubbing|dublado|dublagem)\\b|\\b(?:auto(?:matic)?|autom\u00e1tica)\\s*(?:dubbed|dubbing|dublado|dublagem)\\b|\\b(?:dubbed|dubbing|dublado|dublagem)\\s*(?:by|por)\\s*(?:ai|ia)\\b"
            ).containsMatchIn(lowerName)
        list.add(YoutubeAudioTrack(id, languageCode, displayName, isDefault, isAiDubbed))
    }

    fun parseSearchResponse(json: JsonObject, allowEmpty: Boolean): YoutubePageResponse {
        // No id is excluded from search results.
        val page = parseSearchResults(null, json)
        var found = false
        // The message and spelling-suggestion renderers are searched anywhere in the tree, and
        // finding one of them is enough.
        for (obj in extractJsonObjects(json)) {
            if (obj.containsKey("messageRenderer") || obj.containsKey("didYouMeanRenderer") ||
                obj.containsKey("showingResultsForRenderer")) {
                found = true
                break
            }
        }
        // With allowEmpty false, a page with no videos, no channels and no message or
        // spelling-suggestion renderer is treated as an unknown layout and throws, while a real
        // "no results" page still returns an empty feed.
        if (!allowEmpty && page.items.isEmpty() && page.channels.isEmpty() && !found) {
            throw YouTubeParseException("Unrecognized YouTube search response")
        }
        return page
    }

    /**
     * Builds the full video from a watch page. Base fields come from the first videoDetails;
     * failing that, from a listed renderer with the same id; failing that, from fallback. Owner,
     * description, comments, captions, audio and loudness are then layered on top.
     */
    fun parseVideoDetails(json: JsonObject, videoId: String, fallback: YoutubeVideo?): YoutubeVideo {
        val videoDetails = extractJsonObjects(json).firstNotNullOfOrNull { getObject("videoDetails", it) }
        val owner = extractJsonObjects(json).firstNotNullOfOrNull { getObject("videoOwnerRenderer", it) }
        // The list is built in full, so every renderer in the page is parsed before the first one
        // matching videoId is picked.
        val listed = extractJsonObjects(json).mapNotNull(this::parseVideo).toList().firstOrNull { it.id == videoId }
        if (videoDetails != null) {
            val detailsId = stringOf("videoId", videoDetails)
            // A videoDetails naming another video throws; one without a videoId is accepted.
            if (detailsId != null && detailsId != videoId) {
                throw YouTubeMetadataException("YouTube video id mismatch")
            }
        }
        // Throws only when there is no source at all. A page with only a fallback still yields a
        // video, enriched from whatever else the page holds.
        if (videoDetails == null && listed == null && fallback == null) {
            throw YouTubeMetadataException("YouTube video metadata unavailable")
        }
        val base: YoutubeVideo = if (videoDetails != null) {
            // When videoDetails is present, a blank or missing title there throws, even if listed
            // or fallback could supply one.
            val title = stringOf("title", videoDetails)?.takeUnless { it.isBlank() }
                ?: throw YouTubeParseException("YouTube video title unavailable")
            val thumbnail = normalizeUrl(
                getObject("thumbnail", videoDetails)
                    ?.let { getArray("thumbnails", it) }
                    ?.lastOrNull()
                    ?.let { asObject(it) }
                    ?.let { stringOf("url", it) }
            )
            YoutubeVideo(
                id = videoId,
                title = title,
                channelId = stringOf("channelId", videoDetails) ?: "",
                channelTitle = stringOf("author", videoDetails) ?: "",
                thumbnail = thumbnail,
                durationSeconds = stringOf("lengthSeconds", videoDetails)?.toIntOrNull() ?: 0,
                viewCount = stringOf("viewCount", videoDetails)?.toLongOrNull() ?: 0L,
                isLive = videoDetails["isLiveContent"]?.jsonPrimitive?.booleanOrNull ?: false,
            )
        } else {
            // Safe to force: reaching here means videoDetails and listed are both null, and the
            // check above has already thrown in that case unless fallback is set.
            listed ?: fallback!!
        }

        // Owner data only fills blanks for channel id and title. For the avatar it is the other
        // way round: the owner's avatar wins over the base one.
        val channelId = base.channelId.ifBlank {
            owner?.let { getObject("navigationEndpoint", it) }
                ?.let { getObject("browseEndpoint", it) }
                ?.let { stringOf("browseId", it) } ?: ""
        }
        val channelTitle = base.channelTitle.ifBlank { owner?.let { getText("title", it) } ?: "" }
        val ownerAvatar = owner?.let { extractThumbnailUrl(it) } ?: ""
        val channelAvatarUrl = if (ownerAvatar.isBlank()) base.channelThumbnail else ownerAvatar
        // Subscriber text is kept as display text, capped at 100 characters; an empty value means
        // no owner or no count.
        val subscriberCount = (owner?.let { getText("subscriberCountText", it) } ?: "").take(100)

        // The first object that carries any description wins.
        var rawDescription = ""
        // In each object of the walk the three sources are tried in this order, so an earlier
        // object's short description beats a later object's expandable body. Only shortDescription
        // passes through cleanText; the other two sources are only capped at 20000 characters
        // below.
        for (obj in extractJsonObjects(json)) {
            val body = obj["expandableVideoDescriptionBodyRenderer"]?.let { asObject(it) }
            if (body != null) {
                val text = getText("attributedDescriptionBodyText", body)?.takeUnless { it.isBlank() }
                    ?: getText("descriptionBodyText", body)?.takeUnless { it.isBlank() }
                if (text != null) {
                    rawDescription = text
                    break
                }
            }
            val secondary = obj["videoSecondaryInfoRenderer"]?.let { asObject(it) }
            if (secondary != null) {
                val text = getText("description", secondary)?.takeUnless { it.isBlank() }
                if (text != null) {
                    rawDescription = text
                    break
                }
            }
            val details = obj["videoDetails"]?.let { asObject(it) } ?: continue
            val shortDescription = stringOf("shortDescription", details)?.takeUnless { it.isBlank() } ?: continue
            rawDescription = cleanText(shortDescription)
            break
        }
        val trimmedDescription = rawDescription.take(20000)
        // A page without any description keeps the base one, for example the one from fallback.
        val description = if (trimmedDescription.isBlank()) base.description else trimmedDescription
        val keywords = tokenize(base.title)
        // Only top-level comments, with replyLevel 0, are kept for the video.
        val comments = parseComments(json, true)

        val candidates = ArrayList<CaptionTrackCandidate>()
        var defaultCandidate: CaptionTrackCandidate? = null
        var hasPortugueseTranslation = false
        // Every caption tracklist in the page contributes tracks. A Portuguese translation target
        // in any of them enables the extra track added below.
        for (obj in extractJsonObjects(json)) {
            val captions = obj["playerCaptionsTracklistRenderer"]?.let { asObject(it) } ?: continue
            val translationLanguages = getArray("translationLanguages", captions) ?: emptyList()
            if (translationLanguages.any { language ->
                    asObject(language)?.let { stringOf("languageCode", it) }?.equals("pt", ignoreCase = true) == true ||
                        asObject(language)?.let { stringOf("languageCode", it) }?.equals("pt-BR", ignoreCase = true) == true
                }) {
                hasPortugueseTranslation = true
            }
            // Indices refer to positions in the same tracklist's captionTracks. A later
            // translatable match overwrites an earlier default candidate.
            val defaultIndices = (getArray("defaultTranslationSourceTrackIndices", captions) ?: emptyList())
                .mapNotNull { it.jsonPrimitive.intOrNull }
                .toSet()
            getArray("captionTracks", captions)?.forEachIndexed { index, element ->
                val track = asObject(element) ?: return@forEachIndexed
                val baseUrl = stringOf("baseUrl", track) ?: return@forEachIndexed
                // Tracks without a languageCode are treated as Portuguese.
                val languageCode = stringOf("languageCode", track) ?: "pt"
                val name = getObject("name", track)?.let { getText("simpleText", it) }
                    ?: stringOf("vssId", track)
                    ?: languageCode
                // Automatic tracks are recognized by kind "asr" or by a vssId starting with "a.".
                val isAuto = stringOf("kind", track) == "asr" ||
                    stringOf("vssId", track)?.startsWith("a.") == true
                val translatable = track["isTranslatable"]?.jsonPrimitive?.booleanOrNull == true
                val candidate = CaptionTrackCandidate(YoutubeCaptionTrack(languageCode, name, isAuto, "", baseUrl), translatable)
                candidates.add(candidate)
                if (defaultIndices.contains(index) && translatable) {
                    defaultCandidate = candidate
                }
            }
        }
        val seenTracks = HashSet<String>()
        // Duplicates by language and auto flag keep the first track: two manual "en" tracks
        // collapse to one, while a manual and an automatic "en" both stay.
        val captionTracks = ArrayList(
            candidates.map { it.track }.filter { seenTracks.add(it.languageCode + ":" + it.isAutoGenerated) }
        )
        // Offer a Portuguese machine translation when no Portuguese track exists.
        if (hasPortugueseTranslation && captionTracks.none {
                it.languageCode.equals("pt", ignoreCase = true) || it.languageCode.startsWith("pt-", ignoreCase = true)
            }) {
            // The source is the default translation candidate if one exists, else the first
            // translatable track; with neither, nothing is added. The added track reuses the
            // source's URL and auto flag, and puts "pt" in the field that native tracks leave "".
            val source = defaultCandidate ?: candidates.firstOrNull { it.isTranslatable }
            if (source != null) {
                captionTracks.add(
                    YoutubeCaptionTrack("pt-BR", "Português (Brasil)", source.track.isAutoGenerated, "pt", source.track.baseUrl)
                )
            }
        }
        // An empty result keeps the base's caption tracks.
        val finalCaptions = if (captionTracks.isEmpty()) base.captionTracks else captionTracks

        val audioTracks = ArrayList<YoutubeAudioTrack>()
        // Both audioTracks arrays and single audioTrack objects anywhere in the page are
        // collected.
        for (obj in extractJsonObjects(json)) {
            getArray("audioTracks", obj)?.forEach { element ->
                val track = asObject(element)
                if (track != null) {
                    addAudioTrack(audioTracks, track)
                }
            }
            val single = getObject("audioTrack", obj)
            if (single != null) {
                addAudioTrack(audioTracks, single)
            }
        }
        // The first track per id survives. sortedByDescending is stable, so default tracks move to
        // the front but keep their page order among themselves.
        val sortedAudio = audioTracks
            .distinctBy { if (it.id.isBlank()) it.languageCode else it.id }
            .sortedByDescending { it.isDefault }
        val finalAudio = if (sortedAudio.isEmpty()) base.audioTracks else sortedAudio

        var loudness: Float? = null
        // The first object in walk order with either a direct audioConfig.loudnessDb or a
        // playerConfig.audioConfig.loudnessDb decides. The value is read from its text, so "-7.5"
        // gives -7.5f, and a non-numeric value is skipped.
        for (obj in extractJsonObjects(json)) {
            val direct = obj["audioConfig"]?.let { asObject(it) }
                ?.get("loudnessDb")?.jsonPrimitive?.content?.toFloatOrNull()
            if (direct != null) {
                loudness = direct
                break
            }
            val nested = obj["playerConfig"]?.let { asObject(it) }
                ?.let { getObject("audioConfig", it) }
                ?.get("loudnessDb")?.jsonPrimitive?.content?.toFloatOrNull() ?: continue
            loudness = nested
            break
        }
        // A loudness of exactly zero counts as missing.
        if (loudness == 0.0f) {
            loudness = null
        }

        // copy keeps every base field not listed here. A missing loudness falls back to the base
        // value.
        return base.copy(
            channelId = channelId,
            channelTitle = channelTitle,
            channelThumbnail = channelAvatarUrl,
            subscriberCountText = subscriberCount,
            description = description,
            topics = keywords,
            comments = comments,
            captionTracks = finalCaptions,
            audioTracks = finalAudio,
            loudnessDb = loudness ?: base.loudnessDb,
        )
    }

    fun cacheStore(cacheKey: String, ttlMs: Long, value: Any) {
        val longValue = clock()
        // Every store first drops the expired entries, those whose expiry is at or before now.
        cache.entries.removeIf { it.value.expiresAt <= longValue }
        // The new entry is stored before trimming, so it is evicted itself when its expiry is the
        // earliest of all; this happens when ttlMs is shorter than every other live entry's
        // remaining time.
        cache[cacheKey] = CacheEntry(longValue + ttlMs, value)
        // Each pass scans all entries for the earliest expiry, and on a tie the first one seen is
        // evicted. Passes repeat until 128 entries remain.
        while (cache.size > 128) {
            var oldest: Map.Entry<String, CacheEntry>? = null
            for (entry in cache.entries) {
                if (oldest == null || oldest.value.expiresAt > entry.value.expiresAt) {
                    oldest = entry
                }
            }
            val key = oldest?.key ?: break
            cache.remove(key)
        }
    }

    fun executeRequest(
        response: Response, endpoint: String, startedAt: Long
    ): JsonObject {
        val code = response.code
        // latency_ms runs from startedAt, which the caller takes before the call, to now.
        val logLine = "youtube_device_metadata endpoint=$endpoint status=$code latency_ms=${clock() - startedAt}"
        // A logger that throws an Exception does not affect the request.
        try {
            logger.invoke(logLine)
        } catch (e: Exception) {
        }
        // 403, 429 and 5xx raise StreamException, and any other non-2xx code raises
        // YouTubeMetadataException, so callers can tell the two groups apart by type. A 404, for
        // example, gives YouTubeMetadataException.
        if (code == 403 || code == 429 || code >= 500) {
            throw StreamException("YouTube metadata HTTP $code")
        }
        if (!response.isSuccessful) {
            throw YouTubeMetadataException("YouTube metadata HTTP $code")
        }
        // The status is checked before the body is touched. A missing body raises
        // IllegalStateException.
        val source = response.body?.source() ?: error("Empty YouTube response")
        // Read at most one byte past the 5 MiB limit to detect oversized bodies.
        source.request(5242881L)
        // If the buffer holds at most 5242880 bytes after one more was requested, the source is
        // exhausted, so readUtf8 reads only what is already buffered. A body that is valid JSON
        // but not an object still throws from jsonObject.
        if (source.buffer.size <= 5242880L) {
            return parser.parseToJsonElement(source.readUtf8()).jsonObject
        }
        error("YouTube metadata response too large")
    }

    fun getText(
        key: String, json: JsonObject
    ): String? {
        // Primitive values are returned as their text; JSON null gives null.
        val element = json[key] ?: return null
        if (element is JsonPrimitive) {
            if (element is JsonNull) {
                return null
            }
            return element.content
        }
        val textObject = asObject(element) ?: return null
        // The first non-null field wins, so an empty simpleText "" is returned as it is, without
        // looking at content or runs.
        var text = stringOf("simpleText", textObject)
        if (text == null) {
            text = stringOf("content", textObject)
            if (text == null) {
                val runs = getArray("runs", textObject) ?: return null
                // Runs are concatenated: [{"text":"1,2 mi"},{"text":" visualizações"}] gives "1,2
                // mi visualizações". Runs without text add nothing, and an empty runs array gives
                // "".
                return runs.joinToString("") { e ->
                    asObject(e)?.let { stringOf("text", it) } ?: ""
                }
            }
        }
        return text
    }

    /** Picks the longest continuation token of the page. */
    fun findContinuation(json: JsonObject): String? {
        // First tier: continuation item renderers anywhere in the page, each searched with
        // extractContinuation over its own subtree. Only tokens that fit tokenPattern are kept.
        val tokens = extractJsonObjects(json)
            .mapNotNull { obj ->
                getObject("continuationItemRenderer", obj)
                    ?.let { extractContinuation(it) }
                    ?.takeIf { tokenPattern.matches(it) }
            }
            .toList()
        if (tokens.isNotEmpty()) {
            // maxBy returns the first of several equally long tokens.
            return tokens.maxBy { it.length }
        }
        // Only when no renderer gave a token are bare nextContinuationData objects considered. The
        // result is null when neither tier finds a token.
        return extractJsonObjects(json)
            .mapNotNull { obj ->
                getObject("nextContinuationData", obj)
                    ?.let { stringOf("continuation", it) }
                    ?.takeIf { tokenPattern.matches(it) }
            }
            .maxByOrNull { it.length }
    }

    fun parseComments(json: JsonObject, topLevelOnly: Boolean): List<YoutubeComment> {
        // The simple format is tried first: the first object whose comments array yields at least
        // one entry with both text and author.name. An array with no usable entries does not stop
        // the search.
        val simpleComments = extractJsonObjects(json).firstNotNullOfOrNull { obj ->
            val array = getArray("comments", obj) ?: return@firstNotNullOfOrNull null
            val parsed = ArrayList<YoutubeComment>()
            for (element in array) {
                val entry = asObject(element) ?: continue
                val text = stringOf("text", entry)?.trim() ?: ""
                val author = getObject("author", entry)?.let { stringOf("name", it) }?.trim() ?: ""
                if (text.isBlank() || author.isBlank()) {
                    continue
                }
                // These comments carry no id, so one is derived from author and text. The NUL
                // separator keeps "ab"+"c" apart from "a"+"bc", and the hash is printed as
                // unsigned hex. Identical author and text give the same id.
                val hash = (author + "\u0000" + text).hashCode()
                parsed.add(
                    YoutubeComment(
                        hash.toUInt().toString(16),
                        author.take(200),
                        normalizeUrl(getObject("author", entry)?.let { stringOf("thumbnail", it) }),
                        text.take(5000),
                        (stringOf("dateCreated", entry) ?: "").take(100),
                        (entry["upvoteCount"]?.jsonPrimitive?.contentOrNull ?: "").take(100),
                        0,
                        ""
                    )
                )
            }
            // At most 20 are returned, in array order, without deduplication.
            parsed.take(20).takeUnless { it.isEmpty() }
        }
        if (simpleComments != null) {
            return simpleComments
        }

        val byId = LinkedHashMap<String, YoutubeComment>()
        // Reply count and reply continuation per top-level comment id.
        val replyInfo = extractJsonObjects(json)
            .mapNotNull { getObject("commentThreadRenderer", it) }
            .mapNotNull { thread ->
                val id = getObject("commentViewModel", thread)
                    ?.let { getObject("commentViewModel", it) }
                    ?.let { stringOf("commentId", it) } ?: return@mapNotNull null
                val replies = getObject("replies", thread)
                    ?.let { getObject("commentRepliesRenderer", it) } ?: return@mapNotNull null
                // Digits are pulled out of the reply text, so "1.234 respostas" gives 1234 and a
                // text without digits gives 0.
                val replyCount = getText("viewReplies", replies)?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                // toMap keeps the last thread for an id that appears more than once.
                id.trim() to (replyCount to (extractContinuation(replies) ?: ""))
            }
            .toMap()

        // Entity payloads are read before the older commentRenderer objects, so for an id present
        // in both, the entity version is kept.
        for (entity in extractJsonObjects(json).mapNotNull { getObject("commentEntityPayload", it) }) {
            val properties = getObject("properties", entity) ?: continue
            val replyLevel = properties["replyLevel"]?.jsonPrimitive?.intOrNull ?: 0
            if (topLevelOnly && replyLevel != 0) {
                continue
            }
            val id = (stringOf("commentId", properties) ?: "").trim()
            val author = getObject("author", entity)
            // The author name falls back to the accessibility label. Without any name the comment
            // is dropped.
            val authorName = author?.let { stringOf("displayName", it) }
                ?: stringOf("authorButtonA11y", properties)
                ?: ""
            val text = (getObject("content", properties)?.let { stringOf("content", it) } ?: "").trim()
            if (id.isBlank() || authorName.isBlank() || text.isBlank()) {
                continue
            }
            val toolbar = getObject("toolbar", entity)
            val replies = replyInfo[id]
            // A matching thread's count wins even when it is 0. The toolbar replyCount is used
            // only for comments with no thread entry.
            val replyCount = replies?.first
                ?: toolbar?.let { stringOf("replyCount", it) }?.toIntOrNull()
                ?: 0
            byId.putIfAbsent(
                id,
                YoutubeComment(
                    id.take(200),
                    authorName.take(200),
                    normalizeUrl(author?.let { stringOf("avatarThumbnailUrl", it) }),
                    cleanText(text).take(5000),
                    (stringOf("publishedTime", properties) ?: "").take(100),
                    (toolbar?.let { stringOf("likeCountNotliked", it) } ?: "").take(100),
                    replyCount,
                    replies?.second ?: ""
                )
            )
        }

        // Older renderer format: only ids not already seen are added, each with reply count 0 and
        // no continuation.
        for (renderer in extractJsonObjects(json).mapNotNull { getObject("commentRenderer", it) }) {
            val id = (stringOf("commentId", renderer) ?: "").trim()
            val author = (getText("authorText", renderer) ?: "").trim()
            val text = (getText("contentText", renderer) ?: "").trim()
            if (id.isBlank() || author.isBlank() || text.isBlank()) {
                continue
            }
            byId.putIfAbsent(
                id,
                YoutubeComment(
                    id.take(200),
                    author.take(200),
                    getObject("authorThumbnail", renderer)?.let { extractThumbnailUrl(it) } ?: "",
                    cleanText(text).take(5000),
                    (getText("publishedTimeText", renderer) ?: "").take(100),
                    (getText("voteCount", renderer) ?: "").take(100),
                    0,
                    ""
                )
            )
        }
        // The first 20 in insertion order are returned, so entity comments come before renderer
        // comments.
        return byId.values.take(20)
    }

    fun buildRequest(
        endpoint: String, body: JsonObject
    ): Request {
        val request = Request.Builder()
        // With the default base and endpoint "search", the path becomes /youtubei/v1/search, with
        // prettyPrint=false as the only query parameter. addPathSegments splits the endpoint on
        // slashes.
        val url = config.newBuilder()
        url.addPathSegments("youtubei/v1/$endpoint")
        url.addQueryParameter("prettyPrint", "false")
        request.url(url.build())
        request.header("Content-Type", "application/json")
        request.header("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 Chrome/138 Mobile Safari/537.36")
        // The client name and version headers go with the client context that buildClientContext
        // puts in the body.
        request.header("X-YouTube-Client-Name", "1")
        request.header("X-YouTube-Client-Version", "2.20260724.00.00")
        // The body is the serialized JsonObject, sent by POST as UTF-8 JSON.
        request.method("POST", body.toString().toRequestBody(jsonMediaType))
        return request.build()
    }

    fun parseChannelPage(requestedId: String, json: JsonObject): YoutubeChannelResponse {
        // Metadata and microformat supply the fallback title, avatar, description and id, which
        // remain in use when no header renderer with a title is found.
        val channelMetadata = getObject("metadata", json)?.let { getObject("channelMetadataRenderer", it) }
        val microformat = getObject("microformat", json)?.let { getObject("microformatDataRenderer", it) }
        val fallbackTitle = channelMetadata?.let { stringOf("title", it) }
            ?: microformat?.let { stringOf("title", it) }
            ?: ""
        val fallbackAvatar = normalizeUrl(
            microformat?.let { getObject("thumbnail", it) }
                ?.let { getArray("thumbnails", it) }
                ?.lastOrNull()
                ?.let { asObject(it) }
                ?.let { stringOf("url", it) }
        )
        // Without an externalId requestedId is used.
        val channelId = channelMetadata?.let { stringOf("externalId", it) } ?: requestedId
        val fallbackDescription = channelMetadata?.let { stringOf("description", it) }
            ?: microformat?.let { stringOf("description", it) }
        var channel = YoutubeChannel(
            id = channelId,
            title = fallbackTitle.take(200),
            thumbnail = fallbackAvatar,
            description = cleanText(fallbackDescription ?: ""),
        )

        // Every header renderer in walk order replaces the channel built so far, so the last one
        // with a non-blank title wins. The id carries over, as do the avatar and description when
        // the header lacks them; banner and counts come from that header alone.
        for (obj in extractJsonObjects(json)) {
            val header = obj["c4TabbedHeaderRenderer"]?.let { asObject(it) }
                ?: obj["channelHeaderRenderer"]?.let { asObject(it) }
                ?: obj["pageHeaderRenderer"]?.let { asObject(it) }
                ?: continue
            // The presence of pageHeaderViewModel selects which paths are read for the title,
            // avatar, banner and counts.
            val pageHeader = getObject("content", header)?.let { getObject("pageHeaderViewModel", it) }
            val title = pageHeader?.let { getObject("title", it) }
                ?.let { getObject("dynamicTextViewModel", it) }
                ?.let { getObject("text", it) }
                ?.let { stringOf("content", it) }
                ?: getText("title", header)
                ?: getText("pageTitle", header)
                ?: ""
            if (title.isBlank()) {
                continue
            }
            val avatar = if (pageHeader != null) {
                normalizeUrl(
                    getObject("image", pageHeader)
                        ?.let { getObject("decoratedAvatarViewModel", it) }
                        ?.let { getObject("avatar", it) }
                        ?.let { getObject("avatarViewModel", it) }
                        ?.let { extractImageUrl(it) }
                )
            } else {
                normalizeUrl(
                    getObject("avatar", header)
                        ?.let { getArray("thumbnails", it) }
                        ?.lastOrNull()
                        ?.let { asObject(it) }
                        ?.let { stringOf("url", it) }
                )
            }
            val banner = if (pageHeader != null) {
                normalizeUrl(
                    getObject("banner", pageHeader)
                        ?.let { getObject("imageBannerViewModel", it) }
                        ?.let { extractImageUrl(it) }
                )
            } else {
                normalizeUrl(
                    getObject("banner", header)
                        ?.let { getArray("thumbnails", it) }
                        ?.lastOrNull()
                        ?.let { asObject(it) }
                        ?.let { stringOf("url", it) }
                )
            }
            // The last two metadata parts hold the subscriber and video counts.
            val (subscribers, videoCount) = if (pageHeader != null) {
                val rows = getObject("metadata", pageHeader)
                    ?.let { getObject("contentMetadataViewModel", it) }
                    ?.let { getArray("metadataRows", it) }
                if (rows != null) {
                    val parts = ArrayList<String>()
                    for (row in rows) {
                        val rowParts = asObject(row)?.let { getArray("metadataParts", it) } ?: emptyList()
                        parts.addAll(rowParts.mapNotNull { part ->
                            asObject(part)
                                ?.let { getObject("text", it) }
                                ?.let { stringOf("content", it) }
                                ?.takeUnless { it.isBlank() }
                        })
                    }
                    when {
                        // Example: the parts "@canal", "1,2 mi inscritos" and "340 vídeos" give
                        // subscribers "1,2 mi inscritos" and videos "340 vídeos". A single part is
                        // taken as the subscriber text.
                        parts.isEmpty() -> "" to ""
                        parts.size == 1 -> parts[0] to ""
                        else -> parts[parts.size - 2] to parts[parts.size - 1]
                    }
                } else {
                    "" to ""
                }
            } else {
                // In older headers, subtitle stands in when there is no subscriber count text.
                val subscriberText = getText("subscriberCountText", header)
                    ?: getText("subtitle", header)
                    ?: ""
                subscriberText to (getText("videoCountText", header) ?: "")
            }
            channel = YoutubeChannel(
                if (channel.id.isBlank()) requestedId else channel.id,
                title.take(200),
                if (avatar.isBlank()) channel.thumbnail else avatar,
                banner,
                subscribers.take(120),
                videoCount.take(120),
                cleanText(getText("description", header) ?: channel.description)
            )
        }
        if (channel.title.isBlank()) {
            channel = YoutubeChannel(
                channel.id,
                fallbackTitle.take(200),
                channel.thumbnail,
                channel.banner,
                channel.subscriberCountText,
                channel.videoCountText,
                channel.description
            )
        }

        // Classic renderers are added before lockups, so a video found in both keeps its renderer
        // version.
        val videosById = LinkedHashMap<String, YoutubeVideo>()
        for (video in extractJsonObjects(json).mapNotNull(this::parseVideo)) {
            videosById.putIfAbsent(video.id, video)
        }
        for (video in extractJsonObjects(json).mapNotNull(this::parseChannelLockupVideo)) {
            videosById.putIfAbsent(video.id, video)
        }
        // Videos without their own channel data take this channel's id and title.
        val videos = videosById.values.map { video ->
            video.copy(
                channelId = video.channelId.ifBlank { channel.id },
                channelTitle = video.channelTitle.ifBlank { channel.title },
            )
        }
        // Playlists and shorts are deduplicated by id before the caps of 40 and 60 apply. At most
        // 60 videos are kept as well.
        val playlists = extractJsonObjects(json)
            .mapNotNull(this::parseChannelLockupPlaylist)
            .distinctBy { it.id }
            .take(40)
            .toList()
        val shorts = extractJsonObjects(json)
            .mapNotNull(this::parseChannelLockupShort)
            .distinctBy { it.id }
            .take(60)
            .toList()
        val latestVideos = videos.take(60)

        // Tabs come from the first twoColumnBrowseResultsRenderer that has a tabs array, even an
        // empty one. A tab needs both a title and browse params to be kept.
        val tabs = extractJsonObjects(json).firstNotNullOfOrNull { obj ->
            getObject("twoColumnBrowseResultsRenderer", obj)
                ?.let { getArray("tabs", it) }
                ?.mapNotNull { tab ->
                    val renderer = asObject(tab)?.let { getObject("tabRenderer", it) } ?: return@mapNotNull null
                    val tabTitle = stringOf("title", renderer) ?: return@mapNotNull null
                    val params = getObject("endpoint", renderer)
                        ?.let { getObject("browseEndpoint", it) }
                        ?.let { stringOf("params", it) } ?: return@mapNotNull null
                    YoutubeChannelTab(tabTitle.trim(), params)
                }
        } ?: emptyList()
        // Tabs with the same params collapse to the first one.
        val uniqueTabs = tabs.distinctBy { it.params }
        return YoutubeChannelResponse(channel = channel, items = latestVideos, playlists = playlists, shorts = shorts, tabs = uniqueTabs, cursor = findContinuation(json))
    }

    fun parseSearchResults(
        excludedId: String?, json: JsonObject
    ): YoutubePageResponse {
        // Same two-pass order as parseChannelPage: renderer videos first, then lockups, keeping
        // the first copy of each id.
        val map = LinkedHashMap<String, YoutubeVideo>()
        for (video in extractJsonObjects(json).mapNotNull(this::parseVideo)) {
            // Videos whose id equals excludedId are left out; a null excludedId excludes nothing.
            if (video.id != excludedId) {
                map.putIfAbsent(video.id, video)
            }
        }
        for (video in extractJsonObjects(json).mapNotNull(this::parseChannelLockupVideo)) {
            if (video.id != excludedId) {
                map.putIfAbsent(video.id, video)
            }
        }
        val channels = LinkedHashMap<String, YoutubeChannel>()
        // Channels come from parseChannel applied to every object, keeping the first per id.
        for (channel in extractJsonObjects(json).mapNotNull(this::parseChannel)) {
            channels.putIfAbsent(channel.id, channel)
        }
        // The caps of 40 videos and 10 channels apply after deduplication, in page order.
        val list = map.values.take(40)
        val channelList = channels.values.take(10)
        val cursor = findContinuation(json)
        return YoutubePageResponse(channels = channelList, items = list, cursor = cursor)
    }
}
