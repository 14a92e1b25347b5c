// Stand-in for the Fenravel TV backend (api.php), NOT the real server. It answers the app's
// calls with real logic over the small data set in stubs/backend/resources/backend-data.json:
// accounts, cookie sessions, managed connections waiting for approval, expiry, profiles and
// parental control; the catalog actions are answered by Browse, the app's releases by Releases.
package com.fenravel.stubs.backend

import com.fenravel.stubs.youtube.YoutubeCatalog
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import java.security.SecureRandom

@Serializable
class StubData(
    val catalogGen: Long,
    val pendingTtlSeconds: Long,
    val loginFailureLimit: Int,
    val loginLockSeconds: Long,
    val services: Map<String, String>,
    val accounts: List<AccountData>,
    val categories: Map<String, List<CategoryData>>,
    val catalog: Map<String, List<ItemData>>,
    val releases: List<ReleaseData> = emptyList(),
) {
    companion object {
        /** The data set ships as a test resource beside these classes. */
        fun load(): StubData = Json { ignoreUnknownKeys = true }.decodeFromString(
            serializer(),
            StubData::class.java.getResource("backend-data.json")!!.readText(),
        )
    }
}

@Serializable
class AccountData(
    val username: String,
    val password: String,
    val expiresInDays: Long,
    val createdDaysAgo: Long = 0,
    val maxConnections: Int = 1,
    val trial: Boolean = false,
    val superAdmin: Boolean = false,
    // A managed account belongs to this service; each new session waits for its approval.
    val service: String? = null,
    val autoApproveSeconds: Long = 0,
    val youtube: Boolean = false,
    val youtubeConfigured: Boolean = false,
    // The account's parental control PIN, if it has one.
    val pin: String? = null,
    val profiles: List<ProfileData>,
)

@Serializable
data class ProfileData(
    val id: String,
    val name: String,
    val kids: Boolean = false,
    val color: Int = 0,
    val avatar: String = "",
    val parental: Boolean = false,
    val myList: List<String> = emptyList(),
    val progress: List<ProgressSeed> = emptyList(),
    val youtubeSaved: List<String> = emptyList(),
    val youtubeHistory: List<YoutubeWatchSeed> = emptyList(),
)

@Serializable
class CategoryData(val category_id: String, val category_name: String, val adult: Boolean = false, val kids: Boolean = false)

/** An error answer: the status and the code sent as {"ok":false,"error":code}. */
class Refusal(val status: Int, val code: String) : Exception(code)

/** cookie: null leaves the session cookie alone, "" clears it, anything else sets it. */
class Reply(val status: Int, val body: JsonObject, val cookie: String? = null)

/** imageBase: the stand-in's own address, which the catalog's picture URLs point at. */
class Backend(private val data: StubData, imageBase: String) {
    class Account(val data: AccountData, var expiresAt: Long, val createdAt: Long, val profiles: MutableList<ProfileData>) {
        var pin: String? = data.pin
    }
    class Connection(val id: String, val requestedAt: Long, val deadline: Long, var status: String)
    class Session(val id: String, val account: Account, var csrf: String, val connection: Connection?) {
        var profileId: String? = null
    }

    private val random = SecureRandom()
    private val started = now()
    private val accounts = data.accounts.associate { account ->
        account.username.lowercase() to Account(account, started + account.expiresInDays * DAY, started - account.createdDaysAgo * DAY, account.profiles.toMutableList())
    }
    private val sessions = LinkedHashMap<String, Session>()
    private val failures = HashMap<String, List<Long>>()
    private var connectionCount = 0
    private val browse = Browse(data, started, imageBase)
    val streams = Streams(data)
    val releases = Releases(data.releases, imageBase)
    val envelope = Envelope(System.getProperty("fenravel.stub.envelope") != "off")
    val remoteInput = RemoteInput(imageBase)
    private val youtube = YoutubeActions(YoutubeCatalog(), imageBase)

    private fun now() = System.currentTimeMillis() / 1000L

    private fun token(): String = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    /** query: the URL's parameters besides action; body: the JSON body of a POST. */
    fun handle(action: String, method: String, query: JsonObject, body: JsonObject, sid: String?, csrfHeader: String?): Reply = try {
        val session = sid?.let { sessions[it] }
        val expected = METHODS[action] ?: throw Refusal(404, "unknown_action")
        if (method != expected) throw Refusal(405, "method_not_allowed")
        // The app sends its CSRF token on youtube_ POSTs only, so those are the ones checked.
        if (action.startsWith("youtube_") && method == "POST" && (session == null || csrfHeader != session.csrf)) throw Refusal(403, "csrf_invalid")
        when (action) {
            "login" -> login(body, session)
            "logout" -> logout(session)
            "envelope_handshake" -> envelope.handshake(active(session).id, body.text("pub"))
            "me" -> me(session)
            "central_connection_status" -> connectionStatus(session)
            "profiles" -> Reply(200, profilesBody(active(session)))
            "profile_select" -> selectProfile(active(session), body.text("id"))
            "profile_rename" -> renameProfile(active(session), body)
            "profile_delete" -> deleteProfile(active(session), body.text("id"))
            "userdata" -> userData(active(session))
            "parental_save" -> saveParental(active(session), body)
            "categories" -> active(session).let { Reply(200, browse.categories()) }
            "catalog" -> active(session).let { browse.catalog(query.text("type")) }
            "mobile_bootstrap" -> viewer(session).let { browse.bootstrap(it, profile(it)) }
            "mobile_browse" -> browse.browse(viewer(session), query.text("type"), query.text("category").ifEmpty { null }, query.text("cursor"))
            "mobile_search" -> browse.search(viewer(session), query.text("q"))
            "mobile_similar" -> browse.similar(viewer(session), query.text("type"), query.text("id"))
            "vod_info" -> browse.vodInfo(viewer(session), query.text("id"))
            "series_info" -> browse.seriesInfo(viewer(session), query.text("id"))
            "epg" -> browse.epg(viewer(session), query.text("ch"))
            "mylist_toggle" -> browse.toggleMyList(viewer(session), body)
            "progress_save" -> browse.saveProgress(viewer(session), body)
            "progress_clear" -> browse.clearProgress(viewer(session), body)
            "progress_clear_all" -> browse.clearAllProgress(viewer(session))
            "intro_segments" -> viewer(session).let {
                Reply(200, streams.introSegments(query.text("type"), query.text("id").toLongOrNull() ?: 0L, query.text("season").toIntOrNull(), query.text("episode").toIntOrNull()))
            }
            // Asked before signing in too (the app's start-up check), so no session is needed.
            "app_release_latest" -> releases.latest(query.text("platform"))
            "remote_input_create" -> remoteInput.create(active(session).id, body)
            "remote_input_poll" -> remoteInput.poll(active(session).id, query.text("pairId"))
            "remote_input_close" -> remoteInput.close(active(session).id, body.text("pairId"))
            "youtube_search" -> youtubeViewer(session).let { youtube.search(query.text("q"), query.text("cursor")) }
            "youtube_sync" -> youtube.sync(youtubeViewer(session))
            "youtube_watch" -> youtube.watch(youtubeViewer(session), body)
            "youtube_related" -> youtube.related(youtubeViewer(session), body.text("videoId"))
            "youtube_history_clear" -> youtube.clearHistory(youtubeViewer(session))
            "youtube_saved_add" -> youtube.save(youtubeViewer(session), body)
            "youtube_saved_remove" -> youtube.unsave(youtubeViewer(session), body)
            "youtube_playlists" -> youtube.playlists(youtubeViewer(session))
            "youtube_playlist_create" -> youtube.createPlaylist(youtubeViewer(session), body)
            "youtube_playlist_add" -> youtube.addToPlaylist(youtubeViewer(session), body)
            "youtube_playlist_remove" -> youtube.removeFromPlaylist(youtubeViewer(session), body)
            "youtube_playlist_items" -> youtube.playlistItems(youtubeViewer(session), query.text("playlistId"))
            "youtube_playlist_delete" -> youtube.deletePlaylist(youtubeViewer(session), body)
            else -> throw Refusal(404, "unknown_action")
        }
    } catch (refusal: Refusal) {
        Reply(refusal.status, errorBody(refusal.code))
    }

    /** The resource of the stream t/id for the session's profile; a refusal otherwise. */
    fun stream(sid: String?, type: String, id: String): String {
        viewer(sid?.let { sessions[it] })
        // A live stream has no file of its own: BackendServer serves it (LiveStreams).
        if (type == "live") return ""
        return streams.file(type, id.toLongOrNull() ?: throw Refusal(404, "stream_not_found"))
    }

    private fun login(body: JsonObject, previous: Session?): Reply {
        val username = body.text("username").trim()
        val password = body.text("password")
        if (username.isEmpty() || password.isEmpty()) throw Refusal(400, "missing_credentials")
        val key = username.lowercase()
        val now = now()
        val recent = failures[key].orEmpty().filter { now - it < data.loginLockSeconds }
        if (recent.size >= data.loginFailureLimit) throw Refusal(429, "rate_limited")
        val account = accounts[key]
        if (account == null || account.data.password != password) {
            failures[key] = recent + now
            throw Refusal(400, "invalid_credentials")
        }
        failures.remove(key)
        // A login always starts a new session, so an old cookie value is never reused.
        previous?.let { sessions.remove(it.id) }
        val connection = account.data.service?.let { Connection("c-${++connectionCount}", now, now + data.pendingTtlSeconds, "pending") }
        val session = Session(token(), account, token(), connection)
        sessions[session.id] = session
        if (expired(account)) return Reply(402, errorBody("client_expired"), session.id)
        return Reply(200, loginBody(session), session.id)
    }

    private fun logout(session: Session?): Reply {
        session?.let { sessions.remove(it.id) }
        return Reply(200, buildJsonObject { put("ok", true) }, "")
    }

    private fun me(session: Session?): Reply {
        if (session == null) return Reply(200, buildJsonObject { put("authenticated", false) })
        val account = session.account
        val connection = session.connection
        if (connection != null) {
            settle(session)
            if (connection.status == "pending") {
                return Reply(200, buildJsonObject {
                    put("authenticated", false)
                    managed(session)
                    put("connectionPending", true)
                })
            }
            if (connection.status != "approved") {
                sessions.remove(session.id)
                return Reply(200, buildJsonObject { put("authenticated", false) }, "")
            }
        }
        if (expired(account)) {
            return Reply(200, buildJsonObject {
                put("authenticated", true)
                put("renewalRequired", true)
                put("reason", "client_expired")
                put("user", user(account))
                managed(session)
            })
        }
        return Reply(200, buildJsonObject {
            put("authenticated", true)
            put("superAdmin", account.data.superAdmin)
            put("user", user(account))
            profileOf(session)?.let { put("profile", profile(it)) }
            put("catalogGen", data.catalogGen)
            managed(session)
            put("csrfToken", session.csrf)
            put("capabilities", capabilities(account))
        })
    }

    private fun connectionStatus(session: Session?): Reply {
        if (session == null) throw Refusal(401, "unauthorized")
        if (session.connection != null) {
            settle(session)
            when (session.connection.status) {
                "rejected" -> throw Refusal(403, "connection_rejected")
                "expired" -> throw Refusal(403, "connection_expired")
            }
        }
        if (expired(session.account)) throw Refusal(402, "client_expired")
        return Reply(200, loginBody(session))
    }

    private fun loginBody(session: Session): JsonObject = buildJsonObject {
        val pending = session.connection?.status == "pending"
        put("ok", !pending)
        put("superAdmin", session.account.data.superAdmin)
        if (!pending) put("user", user(session.account))
        managed(session)
        put("connectionPending", pending)
    }

    private fun selectProfile(session: Session, id: String): Reply {
        val profile = session.account.profiles.firstOrNull { it.id == id } ?: throw Refusal(404, "profile_not_found")
        session.profileId = profile.id
        // Each profile gets its own token.
        session.csrf = token()
        return Reply(200, buildJsonObject {
            put("ok", true)
            put("profile", profile(profile))
            put("csrfToken", session.csrf)
            put("capabilities", capabilities(session.account))
        })
    }

    private fun renameProfile(session: Session, body: JsonObject): Reply {
        val profiles = session.account.profiles
        val index = profiles.indexOfFirst { it.id == body.text("id") }
        if (index < 0) throw Refusal(404, "profile_not_found")
        val name = body.text("name").trim()
        if (name.isEmpty() || name.length > 32) throw Refusal(400, "invalid_name")
        // Without an avatar key the avatar stays; a blank one falls back to the gradient tile.
        val avatar = if (body.containsKey("avatar")) body.text("avatar") else profiles[index].avatar
        if (avatar.isNotEmpty() && !AVATAR_ID.matches(avatar)) throw Refusal(400, "invalid_avatar")
        profiles[index] = profiles[index].copy(name = name, avatar = avatar)
        return Reply(200, profilesBody(session))
    }

    private fun deleteProfile(session: Session, id: String): Reply {
        val profiles = session.account.profiles
        val index = profiles.indexOfFirst { it.id == id }
        if (index < 0) throw Refusal(404, "profile_not_found")
        // The first profile is the account's main one and stays.
        if (index == 0) throw Refusal(400, "main_profile")
        profiles.removeAt(index)
        sessions.values.filter { it.account === session.account && it.profileId == id }.forEach { it.profileId = null }
        return Reply(200, profilesBody(session))
    }

    /** The settings of the session's profile: its parental control and whether the account has a PIN. */
    private fun userData(session: Session): Reply = Reply(200, buildJsonObject {
        put("parental", buildJsonObject {
            put("enabled", profileOf(session)?.parental ?: false)
            put("hasPin", session.account.pin != null)
        })
        put("adult_available", true)
    })

    /**
     * Parental control of the session's profile on or off. Once the account has a PIN, every change
     * takes it (currentPin); a new pin, four digits, replaces it. Without a PIN, switching on needs
     * one.
     */
    private fun saveParental(session: Session, body: JsonObject): Reply {
        val profile = profileOf(session) ?: throw Refusal(409, "profile_required")
        val account = session.account
        val enabled = (body["enabled"] as? JsonPrimitive)?.booleanOrNull ?: throw Refusal(400, "invalid_enabled")
        val pin = body.text("pin")
        if (account.pin != null && body.text("currentPin") != account.pin) throw Refusal(403, "invalid_pin")
        if (pin.isNotEmpty() && !PIN.matches(pin)) throw Refusal(400, "invalid_pin_format")
        if (account.pin == null && pin.isEmpty() && enabled) throw Refusal(400, "pin_required")
        if (pin.isNotEmpty()) account.pin = pin
        val index = account.profiles.indexOfFirst { it.id == profile.id }
        account.profiles[index] = profile.copy(parental = enabled)
        return Reply(200, buildJsonObject {
            put("ok", true)
            put("parental", buildJsonObject {
                put("enabled", enabled)
                put("hasPin", account.pin != null)
            })
        })
    }

    /** A session whose connection is not approved, or whose account has expired, is refused. */
    private fun active(session: Session?): Session {
        if (session == null) throw Refusal(401, "unauthorized")
        if (session.connection != null) {
            settle(session)
            when (session.connection.status) {
                "pending" -> throw Refusal(403, "connection_pending")
                "rejected" -> throw Refusal(403, "connection_rejected")
                "expired" -> throw Refusal(403, "connection_expired")
            }
        }
        if (expired(session.account)) throw Refusal(402, "client_expired")
        return session
    }

    /** The catalog is answered for the profile chosen in an active session. */
    private fun viewer(session: Session?): ProfileData = profileOf(active(session)) ?: throw Refusal(409, "profile_required")

    /** YouTube is answered for the chosen profile of an account that has it configured. */
    private fun youtubeViewer(session: Session?): ProfileData {
        val profile = viewer(session)
        if (!session!!.account.data.youtubeConfigured) throw Refusal(403, "youtube_not_configured")
        return profile
    }

    /** A pending connection is approved by its account's timer, if it has one, or expires at its deadline. */
    private fun settle(session: Session) {
        val connection = session.connection ?: return
        if (connection.status != "pending") return
        val approveAt = connection.requestedAt + session.account.data.autoApproveSeconds
        val now = now()
        if (session.account.data.autoApproveSeconds > 0 && now >= approveAt && approveAt < connection.deadline) {
            connection.status = "approved"
        } else if (now >= connection.deadline) {
            connection.status = "expired"
        }
    }

    /** An envelope request (header) from a live session that has no envelope session is refused (428). */
    fun envelopeMissing(sid: String?): Boolean = envelope.enabled && sid != null && sid in sessions && !envelope.knows(sid)

    /** Operator side (stub only): approve or reject the pending connections of a user. */
    fun decideConnections(username: String, approve: Boolean): List<String> {
        val decided = sessions.values.filter { it.account.data.username.equals(username, true) }
            .onEach { settle(it) }
            .mapNotNull { it.connection }
            .filter { it.status == "pending" }
        decided.forEach { it.status = if (approve) "approved" else "rejected" }
        return decided.map { it.id }
    }

    /** Operator side (stub only): the account is paid for another number of days from now. */
    fun renew(username: String, days: Long): Long? {
        val account = accounts[username.lowercase()] ?: return null
        account.expiresAt = now() + days * DAY
        return account.expiresAt
    }

    private fun expired(account: Account) = now() >= account.expiresAt

    private fun profileOf(session: Session): ProfileData? =
        session.profileId?.let { id -> session.account.profiles.firstOrNull { it.id == id } }

    private fun profilesBody(session: Session): JsonObject = buildJsonObject {
        put("profiles", JsonArray(session.account.profiles.map { profile(it) }))
        put("active", profileOf(session)?.id)
        put("max", MAX_PROFILES)
    }

    private fun profile(profile: ProfileData) = buildJsonObject {
        put("id", profile.id)
        put("name", profile.name)
        put("kids", profile.kids)
        put("color", profile.color)
        put("avatar", profile.avatar)
    }

    /** Xtream-style user info: every value is a string, dates in epoch seconds. */
    private fun user(account: Account) = buildJsonObject {
        put("username", account.data.username)
        put("status", if (expired(account)) "Expired" else "Active")
        put("exp_date", account.expiresAt.toString())
        put("max_connections", account.data.maxConnections.toString())
        put("active_cons", sessions.values.count { it.account === account && it.connection?.status.let { s -> s == null || s == "approved" } }.toString())
        put("is_trial", if (account.data.trial) "1" else "0")
        put("created_at", account.createdAt.toString())
    }

    private fun capabilities(account: Account) = buildJsonObject {
        put("youtube", account.data.youtube)
        put("youtubeConfigured", account.data.youtubeConfigured)
    }

    private fun JsonObjectBuilder.managed(session: Session) {
        val serviceId = session.account.data.service
        put("managedAccess", serviceId != null)
        val connection = session.connection ?: return
        put("service", buildJsonObject { put("name", data.services[serviceId] ?: serviceId) })
        put("connection", buildJsonObject {
            put("id", connection.id)
            put("status", connection.status)
            // While pending, the request's deadline; once approved, the account's expiry.
            put("expiresAt", if (connection.status == "pending") connection.deadline else session.account.expiresAt)
        })
    }

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

    companion object {
        private const val DAY = 86_400L
        private const val MAX_PROFILES = 6
        // The avatar ids the app has pictures for (ChromeKt.AVATAR_ID_REGEX).
        private val AVATAR_ID = Regex("^(av-([1-9]|[1-3][0-9]|40)|kid-([1-9]|1[0-9]|20))$")
        private val PIN = Regex("^[0-9]{4}$")
        private val METHODS = mapOf(
            "login" to "POST", "logout" to "POST", "me" to "GET", "central_connection_status" to "GET",
            "profiles" to "GET", "profile_select" to "POST", "profile_rename" to "POST", "profile_delete" to "POST",
            "categories" to "GET", "catalog" to "GET", "mobile_bootstrap" to "GET", "mobile_browse" to "GET",
            "mobile_search" to "GET", "mobile_similar" to "GET", "vod_info" to "GET", "series_info" to "GET", "epg" to "GET",
            "mylist_toggle" to "POST", "progress_save" to "POST", "progress_clear" to "POST", "envelope_handshake" to "POST",
            "userdata" to "GET", "parental_save" to "POST", "progress_clear_all" to "POST", "app_release_latest" to "GET",
            "remote_input_create" to "POST", "remote_input_poll" to "GET", "remote_input_close" to "POST",
            "mylist_toggle" to "POST", "progress_save" to "POST", "youtube_search" to "GET", "youtube_sync" to "GET",
            "youtube_related" to "POST", "youtube_watch" to "POST", "youtube_history_clear" to "POST", "youtube_saved_add" to "POST", "youtube_saved_remove" to "POST",
            "youtube_playlists" to "GET", "youtube_playlist_create" to "POST", "youtube_playlist_add" to "POST",
            "youtube_playlist_remove" to "POST", "youtube_playlist_items" to "GET", "youtube_playlist_delete" to "POST",
            "intro_segments" to "GET",
        )

        fun errorBody(code: String) = buildJsonObject {
            put("ok", false)
            put("error", code)
        }
    }
}
