package unnamed

import android.util.Log
import com.fenravel.player.model.IntroSegmentsResponse
import com.fenravel.tv.data.model.CategoriesResponse
import com.fenravel.tv.data.model.EpgResponse
import com.fenravel.tv.data.model.LoginResponse
import com.fenravel.tv.data.model.MeResponse
import com.fenravel.tv.data.model.MobileBootstrapResponse
import com.fenravel.tv.data.model.MobileBrowseResponse
import com.fenravel.tv.data.model.MobileCategoryResponse
import com.fenravel.tv.data.model.MobileSearchResponse
import com.fenravel.tv.data.model.MobileSimilarResponse
import com.fenravel.tv.data.model.Profile
import com.fenravel.tv.data.model.ProfilesResponse
import com.fenravel.tv.data.model.ReleaseLatestResponse
import com.fenravel.tv.data.model.RemoteInputPair
import com.fenravel.tv.data.model.RemoteInputPoll
import com.fenravel.tv.data.model.SeriesInfo
import com.fenravel.tv.data.model.VodInfo
import com.fenravel.tv.data.model.YoutubeChannelResponse
import com.fenravel.tv.data.model.YoutubeHomeResponse
import com.fenravel.tv.data.model.YoutubePageResponse
import com.fenravel.tv.data.model.YoutubePlaylistCreateResponse
import com.fenravel.tv.data.model.YoutubePlaylistItemsResponse
import com.fenravel.tv.data.model.YoutubePlaylistsResponse
import com.fenravel.tv.data.model.YoutubeSyncResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CancellationException

/**
 * Wraps every backend call. Calls through postJson attach csrfToken, and that token is kept up to
 * date by fetchMe, selectProfile and logout.
 */
class ApiClient(val backAction: () -> Unit) {

    /**
     * Volatile so a value written after fetchMe, selectProfile or logout on one thread is seen by
     * calls running on IO threads. It is empty until one of those sets it.
     */
    @Volatile
    var csrfToken: String = ""
        private set

    @Volatile
    var youtubeConfigured: Boolean = false
        private set

    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    private fun buildApiUrl(action: String, params: Map<String, String> = emptyMap()): HttpUrl = endpoint(action, params)

    companion object {
        /** The address of an action, for calls made outside an ApiClient (the update download). */
        @JvmStatic
        fun endpoint(action: String, params: Map<String, String>): HttpUrl {
            val builder = System.getProperty("fenravel.api.base", "https://api.example/").toHttpUrl().resolve("api/api.php")!!.newBuilder()
            builder.addQueryParameter("action", action)
            for ((key, value) in params) {
                builder.addQueryParameter(key, value)
            }
            return builder.build()
        }
    }

    /**
     * Cancellation must propagate, so it is rethrown rather than turned into a fallback.
     * HttpException is rethrown too, so a real server error is not hidden by the fallback
     * result. Every other exception is logged, and then the fallback runs.
     */
    // The request runs in ApiCallSuspend (case 1: status, headers and bytes).
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.execute(request: Request): RawResponse =
        (ApiCallSuspend(request, this@ApiClient, null, 1) as suspend CoroutineScope.() -> RawResponse)(this)

    private suspend fun <T> fetchWithFallback(
        operation: String,
        primary: suspend () -> T,
        fallback: suspend () -> T
    ): T = try {
        primary()
    } catch (error: CancellationException) {
        throw error
    } catch (error: HttpException) {
        throw error
    } catch (error: Exception) {
        Log.w("YoutubeMetadata", "profile_ranked_fallback operation=$operation", error)
        fallback()
    }

    private suspend fun envelopeHandshake(pub: String): String? {
        val url = buildApiUrl("envelope_handshake")

        val payload = buildJsonObject {
            put("pub", pub)
        }

        val request = Request.Builder()
            .url(url)
            .post(payload.toString().toRequestBody(jsonMediaType))
            .build()

        val response = withContext(Dispatchers.IO) { execute(request) }

        // A 404 yields null instead of an error. Every other non-2xx status throws.
        if (response.status == 404) {
            return null
        }

        if (response.status !in 200..299) {
            throw HttpException(response.status, UiHelpers2.parseErrorCode(response.status, String(response.body, Charsets.UTF_8)))
        }

        val raw = AppContainer.json.parseToJsonElement(String(response.body, Charsets.UTF_8))
        // A 2xx body without a pub string is reported as a 500 handshake_no_pub.
        return raw.jsonObject["pub"]?.jsonPrimitive?.contentOrNull
            ?: throw HttpException(500, "handshake_no_pub")
    }

    fun buildStreamUrl(type: String, id: Long, ext: String = "", relay: Boolean = false, source: Boolean = false): String {
        val streamBuilder = buildApiUrl("stream").newBuilder()
        streamBuilder.addQueryParameter("t", type)
        streamBuilder.addQueryParameter("id", id.toString())
        if (ext.isNotBlank()) streamBuilder.addQueryParameter("ext", ext)
        if (type == "live" && relay) streamBuilder.addQueryParameter("relay", "1")
        if (type == "live" && source) streamBuilder.addQueryParameter("source", "1")
        return streamBuilder.build().toString()
    }

    suspend fun fetchLatestRelease(platform: String): ReleaseLatestResponse {
        val payload = postRequest("app_release_latest", mapOf("platform" to platform))
        return AppContainer.json.decodeFromString(payload)
    }

    suspend fun createRemoteInput(
        label: String,
        type: String,
        maxLength: Int,
        value: String
    ): RemoteInputPair {
        val body = buildJsonObject {
            put("label", label)
            put("type", type)
            put("maxLength", maxLength)
            put("value", value)
        }
        val payload = postJson("remote_input_create", body)
        return AppContainer.json.decodeFromString<RemoteInputPair>(payload)
    }

    suspend fun pollRemoteInput(pairId: String): RemoteInputPoll {
        val payload = postRequest("remote_input_poll", mapOf("pairId" to pairId))
        return AppContainer.json.decodeFromString<RemoteInputPoll>(payload)
    }

    suspend fun fetchSeriesInfo(id: Long): SeriesInfo {
        val payload = postRequest("series_info", mapOf("id" to id.toString()))
        return AppContainer.json.decodeFromString<SeriesInfo>(payload)
    }

    suspend fun fetchUserData(): JsonObject {
        val payload = postRequest("userdata")
        return AppContainer.json.parseToJsonElement(payload).jsonObject
    }

    suspend fun fetchVodInfo(id: Long): VodInfo {
        val payload = postRequest("vod_info", mapOf("id" to id.toString()))
        return AppContainer.json.decodeFromString<VodInfo>(payload)
    }

    suspend fun fetchYoutubeHome(filter: String): YoutubeHomeResponse {
        // A category filter keeps the videos its keywords (or, for "Ao vivo", the live flag) pick.
        val videos = YoutubeDataService.fetchHomeVideos()
        return YoutubeHomeResponse(recommendations = if (filter.isBlank()) videos else videos.filter { YoutubeMetadataMapper(filter, 8).invoke(it) == true })
    }

    suspend fun youtubeSuggestions(query: String): List<String> = YoutubeDataService.fetchSuggestions(query)

    // fetchRelatedYoutube waits in src/pending (ApiClient.kt) for YoutubeDataService.fetchRankedRelated
    // and fetchRelated.

    // A channel's page, one of its tabs and a public playlist come from the device client; their
    // cursors ("device:…") continue there.
    suspend fun youtubeChannel(channelId: String, cursor: String?): YoutubeChannelResponse =
        YoutubeDataService.fetchChannel(cursor, channelId)

    suspend fun youtubeChannelPage(channelId: String, tab: String, pageToken: String?): YoutubeChannelResponse =
        YoutubeDataService.fetchChannelTab(pageToken, channelId, tab)

    suspend fun youtubePlaylistItems(playlistId: String, pageToken: String?): YoutubePageResponse =
        YoutubeDataService.fetchPage(pageToken, playlistId)

    suspend fun createYoutubePlaylist(name: String) =
        AppContainer.json.decodeFromString<YoutubePlaylistCreateResponse>(
            postJson("youtube_playlist_create", buildJsonObject { put("name", name) })
        ).playlist

    suspend fun fetchYoutubePlaylistItems(playlistId: String): YoutubePlaylistItemsResponse {
        return AppContainer.json.decodeFromString(postRequest("youtube_playlist_items", mapOf("playlistId" to playlistId)))
    }

    suspend fun fetchYoutubePlaylists(): YoutubePlaylistsResponse {
        val payload = postRequest("youtube_playlists")
        return AppContainer.json.decodeFromString<YoutubePlaylistsResponse>(payload)
    }

    suspend fun searchYoutube(query: String, cursor: String?): YoutubePageResponse {
        return when {
            // Cursors from an on-device search continue on the device
            cursor != null && cursor.startsWith("device:") -> YoutubeDataService.fetchChannelPage(query, cursor)
            // Only the first page goes through the source selector. Later pages follow whichever
            // source issued the cursor.
            cursor == null -> YoutubeSourceSelector.shared.select(
                { YoutubeDataService.fetchChannelPage(query, null) },
                { "search" },
                { AppContainer.json.decodeFromString<YoutubePageResponse>(postRequest("youtube_search", mapOf("q" to query))) }
            )
            else -> {
                val pageRequest = mapOf("q" to query, "cursor" to cursor)
                val page = postRequest("youtube_search", pageRequest)
                AppContainer.json.decodeFromString(page)
            }
        }
    }

    suspend fun syncYoutube(): YoutubeSyncResponse {
        return AppContainer.json.decodeFromString(postRequest("youtube_sync"))
    }

    suspend fun fetchCatalog(type: String): JsonObject {
        // The caller's "movie" is sent as "movies". Any other type is passed through unchanged.
        val t = if (type == "movie") "movies" else type
        val response = requestWithRetry("catalog", mapOf("type" to t))
        // Parsing runs on Dispatchers.Default, off the caller's thread.
        return withContext(Dispatchers.Default) { AppContainer.json.parseToJsonElement(response).jsonObject }
    }

    suspend fun fetchCategories(): CategoriesResponse {
        return AppContainer.json.decodeFromString(requestWithRetry("categories"))
    }

    suspend fun fetchCentralConnectionStatus(): LoginResponse {
        return AppContainer.json.decodeFromString<LoginResponse>(postRequest("central_connection_status"))
    }

    suspend fun fetchEpg(channel: String): EpgResponse {
        return AppContainer.json.decodeFromString(postRequest("epg", mapOf("ch" to channel)))
    }

    /**
     * Sends a GET with every param in the query string. Any non-2xx status throws
     * HttpException carrying the body's error message.
     */
    private suspend fun postRequest(
        action: String,
        params: Map<String, String> = emptyMap()
    ): String {
        val url = buildApiUrl(action, params)
        val request = Request.Builder()
            .url(url)
            .header("X-Fenravel-Client", "Android TV")
            .get()
            .build()
        return withContext(Dispatchers.IO) {
            val response = execute(request)
            val body = String(response.body, Charsets.UTF_8)
            if (response.status !in 200..299) {
                throw HttpException(response.status, UiHelpers2.parseErrorCode(response.status, body))
            }
            body
        }
    }

    suspend fun postJson(action: String, json: JsonObject): String {
        val url = buildApiUrl(action)
        val builder = Request.Builder()
            .url(url)
            .header("X-Fenravel-Client", "Android TV")
        // The CSRF header is only sent for youtube_ actions, and only once a token has been
        // received.
        if (action.startsWith("youtube_") && csrfToken.isNotBlank()) {
            builder.header("X-Fenravel-CSRF", csrfToken)
        }
        val request = builder
            .post(json.toString().toRequestBody(jsonMediaType))
            .build()
        return withContext(Dispatchers.IO) {
            val response = execute(request)
            val body = String(response.body, Charsets.UTF_8)
            if (response.status !in 200..299) {
                throw HttpException(response.status, UiHelpers2.parseErrorCode(response.status, body))
            }
            body
        }
    }

    private suspend fun envelopeRequest(action: String, params: Map<String, String>) = run {
        val builder = Request.Builder()
            .url(buildApiUrl(action, params))
            .get()
        val headers = if (EnvelopeCodec.enabled) mapOf("X-Fenravel-Envelope" to "1") else emptyMap()
        for ((name, value) in headers) {
            builder.header(name, value)
        }
        val request = builder.build()
        withContext(Dispatchers.IO) { execute(request) }
    }

    // Requests through the encrypted envelope when it is enabled; falls back to a plain
    // request whenever the session cannot be established or renewed.
    private suspend fun requestWithRetry(action: String, params: Map<String, String> = emptyMap()): String {
        if (!EnvelopeCodec.enabled) {
            return postRequest(action, params)
        }
        // A failed handshake clears the session instead of throwing, so the request can still go
        // out.
        val handshake = runCatching { EnvelopeCodec.ensureHandshake(this::envelopeHandshake) }
        if (handshake.exceptionOrNull() != null) {
            EnvelopeCodec.session = null
        }
        // Checked again after the handshake step. If the envelope is not enabled at this point, a
        // plain request is sent instead.
        if (!EnvelopeCodec.enabled) {
            return postRequest(action, params)
        }
        var response = envelopeRequest(action, params)
        // 428: the server wants a new envelope session
        if (response.status == 428) {
            // Only one renewal is attempted. If it fails, the session is dropped and the call goes
            // plain.
            val renewed = runCatching { EnvelopeCodec.rehandshake(this::envelopeHandshake) }
            if (renewed.isFailure) {
                EnvelopeCodec.session = null
                return postRequest(action, params)
            }
            if (!EnvelopeCodec.enabled) {
                return postRequest(action, params)
            }
            response = envelopeRequest(action, params)
        }
        // Any remaining non-2xx status throws. There is no plain fallback here.
        if (response.status !in 200..299) {
            throw HttpException(response.status, UiHelpers2.parseErrorCode(response.status, String(response.body, Charsets.UTF_8)))
        }
        val enveloped = EnvelopeCodec.isEnveloped(response.headers)
        val body = response.body
        // The server may answer without an envelope even when one was requested. Such a body is
        // returned as plain UTF-8.
        if (!enveloped) {
            return String(body, Charsets.UTF_8)
        }
        // When decryption succeeds, this returns. When the renewal after a failed decryption
        // succeeds, control falls through to a single retried request below.
        try {
            return EnvelopeCodec.decrypt(body, response.headers)
        } catch (error: Exception) {
            // Decryption failed: renew the session once before retrying
            val renewed = runCatching { EnvelopeCodec.rehandshake(this::envelopeHandshake) }
            if (renewed.isFailure) {
                EnvelopeCodec.session = null
                return postRequest(action, params)
            }
        }
        val retried = envelopeRequest(action, params)
        if (retried.status in 200..299) {
            // Errors from decrypting the retried response are not caught, so a second decryption
            // failure reaches the caller.
            return if (EnvelopeCodec.isEnveloped(retried.headers)) {
                EnvelopeCodec.decrypt(retried.body, retried.headers)
            } else {
                String(retried.body, Charsets.UTF_8)
            }
        }
        throw HttpException(retried.status, UiHelpers2.parseErrorCode(retried.status, String(retried.body, Charsets.UTF_8)))
    }

    suspend fun fetchIntroSegments(itemType: String, id: Long, season: Int?, episode: Int?, duration: Int?): IntroSegmentsResponse? {
        // A movie must have no season or episode. A series needs season >= 0 and episode >= 1. The
        // id must be positive.
        if (itemType != "movie" && itemType != "series") { throw IllegalArgumentException("invalid_item") }
        if (id <= 0L) { throw IllegalArgumentException("invalid_item") }
        if (itemType == "series") {
            if (season == null || season < 0 || episode == null || episode <= 0) { throw IllegalArgumentException("invalid_episode") }
        } else if (season != null || episode != null) { throw IllegalArgumentException("invalid_episode") }
        val queryParams = buildMap {
            put("type", itemType)
            put("id", id.toString())
            if (season != null) put("season", season.toString())
            if (episode != null) put("episode", episode.toString())
            // Zero or negative durations are left out of the query.
            if (duration != null && duration > 0) put("duration", duration.toString())
        }
        val url = buildApiUrl("intro_segments", queryParams)
        val request = Request.Builder()
            .url(url)
            .header("X-Fenravel-Client", "Android TV")
            .get()
            .build()
        val response = withContext(Dispatchers.IO) { execute(request) }
        val body = String(response.body, Charsets.UTF_8)
        // The body is parsed whatever the status, because an error response can still carry a
        // direct lookup. A parse failure gives null.
        val parsed = runCatching { AppContainer.json.decodeFromString<IntroSegmentsResponse>(body) }.getOrNull()
        // Series lookups require a complete direct request, and movies do not.
        val requireComplete = itemType == "series"
        val directLookup = parsed?.directLookup?.let { UiHelpers.toDirectRequest(it, requireComplete) }
        // A 403 that includes a usable direct lookup is not treated as an error. The lookup is
        // fetched directly instead.
        val shouldFetchDirect = directLookup != null && (response.status in 200..299 || response.status == 403)
        return when {
            shouldFetchDirect -> fetchIntroSegmentsDirect(parsed!!, requireComplete, IntroDbDirectClient::fetch)
            // A 2xx body that does not parse is reported as intro_segments_invalid.
            response.status in 200..299 -> parsed ?: throw HttpException(response.status, "intro_segments_invalid")
            else -> throw HttpException(response.status, UiHelpers2.parseErrorCode(response.status, body))
        }
    }

    /**
     * The segments of the direct lookup the gateway handed over; the gateway's own answer when
     * the lookup is incomplete or finds nothing.
     */
    private suspend fun fetchIntroSegmentsDirect(
        gateway: IntroSegmentsResponse,
        requireComplete: Boolean,
        fetch: suspend (IntroSegmentsSource) -> IntroSegmentsResponse?,
    ): IntroSegmentsResponse? {
        val source = gateway.directLookup?.let { UiHelpers.toDirectRequest(it, requireComplete) } ?: return gateway
        return withContext(Dispatchers.IO) { fetch(source) } ?: gateway
    }

    suspend fun login(username: String, password: String): LoginResponse {
        val body = buildJsonObject {
            put("username", username)
            put("password", password)
        }
        val payload = postJson("login", body)
        return AppContainer.json.decodeFromString<LoginResponse>(payload)
    }

    /**
     * The token and the YouTube flag are cleared even when the logout request fails.
     */
    suspend fun logout() {
        try {
            postJson("logout", buildJsonObject {})
        } finally {
            csrfToken = ""
            youtubeConfigured = false
        }
    }

    suspend fun fetchMe(): MeResponse {
        val response = AppContainer.json.decodeFromString<MeResponse>(postRequest("me"))
        // These two fields are replaced on every successful call.
        csrfToken = response.csrfToken
        youtubeConfigured = response.capabilities.youtubeConfigured
        return response
    }

    suspend fun fetchMobileBootstrap(): MobileBootstrapResponse = AppContainer.json.decodeFromString<MobileBootstrapResponse>(requestWithRetry(
        action = "mobile_bootstrap"
    ))

    suspend fun fetchMobileBrowse(type: String, cursor: String?): MobileBrowseResponse = AppContainer.json.decodeFromString<MobileBrowseResponse>(requestWithRetry(
        action = "mobile_browse",
        params = buildMap {
            put("type", type)
            // A null or blank cursor is left out. fetchMobileCategory always sends its cursor.
            if (!cursor.isNullOrBlank()) put("cursor", cursor)
        }
    ))

    suspend fun fetchMobileCategory(type: String, category: String, cursor: String): MobileCategoryResponse = AppContainer.json.decodeFromString<MobileCategoryResponse>(requestWithRetry(
        action = "mobile_browse",
        params = mapOf(
            "type" to type,
            "category" to category,
            "cursor" to cursor
        )
    ))

    suspend fun fetchMobileSearch(query: String): MobileSearchResponse = AppContainer.json.decodeFromString<MobileSearchResponse>(requestWithRetry(
        action = "mobile_search",
        params = mapOf("q" to query)
    ))

    suspend fun fetchMobileSimilar(type: String, id: Long): MobileSimilarResponse = AppContainer.json.decodeFromString<MobileSimilarResponse>(requestWithRetry(
        action = "mobile_similar",
        params = mapOf(
            "type" to type,
            "id" to id.toString()
        )
    ))

    /**
     * Any failure yields null, whether an HTTP error, bad JSON or a missing movie_data or
     * container_extension.
     */
    suspend fun fetchVodExtension(id: Long): String? {
        return try {
            val body = postRequest("vod_info", mapOf("id" to id.toString()))
            AppContainer.json.parseToJsonElement(body).jsonObject["movie_data"]
                ?.let { it.jsonObject["container_extension"]?.jsonPrimitive?.contentOrNull }
        } catch (error: Exception) {
            null
        }
    }

    suspend fun toggleMylist(type: String, id: String): Boolean {
        val body = buildJsonObject {
            put("type", type)
            put("id", id)
        }
        val response = postJson("mylist_toggle", body)
        // True only when inList is the string "true", in any case. A missing or non-true value
        // gives false.
        return AppContainer.json.parseToJsonElement(response).jsonObject["inList"]?.jsonPrimitive?.contentOrNull?.toBoolean() == true
    }

    suspend fun setParentalControl(enabled: Boolean, pin: String, currentPin: String): JsonObject {
        val body = buildJsonObject {
            put("enabled", enabled)
            put("pin", pin)
            put("currentPin", currentPin)
        }
        val response = postJson("parental_save", body)
        return AppContainer.json.parseToJsonElement(response).jsonObject
    }

    suspend fun deleteProfile(id: String): ProfilesResponse = AppContainer.json.decodeFromString<ProfilesResponse>(
        postJson("profile_delete", buildJsonObject { put("id", id) })
    )

    suspend fun renameProfile(id: String, name: String, avatar: String?): ProfilesResponse {
        val body = buildJsonObject {
            put("id", id)
            put("name", name)
            // A null avatar is left out of the body rather than sent as JSON null.
            avatar?.let { value -> put("avatar", value) }
        }
        return AppContainer.json.decodeFromString<ProfilesResponse>(postJson("profile_rename", body))
    }

    suspend fun selectProfile(id: String): Profile {
        val response = postJson("profile_select", buildJsonObject { put("id", id) })
        val data = AppContainer.json.parseToJsonElement(response).jsonObject
        // A missing token resets csrfToken to empty, so a previous profile's token is never kept.
        csrfToken = data["csrfToken"]?.jsonPrimitive?.contentOrNull ?: ""
        // Unlike the token, youtubeConfigured keeps its previous value when the response has no
        // capabilities flag.
        youtubeConfigured = data["capabilities"]?.jsonObject
            ?.get("youtubeConfigured")
            ?.jsonPrimitive
            ?.contentOrNull
            ?.toBoolean()
            ?: youtubeConfigured
        // The profile object is re-serialized and then decoded as Profile.
        return AppContainer.json.decodeFromString<Profile>(data["profile"].toString())
    }

    suspend fun fetchProfiles(): ProfilesResponse = AppContainer.json.decodeFromString<ProfilesResponse>(postRequest("profiles"))
}
