// Stand-in for the Fenravel TV backend, NOT the real server: serves the app's
// /api/api.php?action=… calls (Backend; the update package, app_release_download, from Releases),
// sealed in the encrypted envelope when asked (Envelope), the streams' media files (Streams), the
// direct segments lookup under /segments, placeholder pictures under /assets/img/
// (PlaceholderImages), stub-only operator calls under /_operator/, and the phone's side of remote
// input (RemoteInput: /remote, /_phone/send) on 127.0.0.1.
package com.fenravel.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class BackendServer {
    private var server: HttpServer? = null

    /** How many envelope handshakes came in, answered or refused. */
    @Volatile
    var handshakes = 0
        private set

    /** Starts on 127.0.0.1 at port (0 = any free port) and returns the bound port. */
    fun start(port: Int): Int {
        // Requests run on a pool, so a stream being read does not hold up the API; the API's
        // calls still run one at a time (synchronized on the backend).
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        val host = http.address.address.hostAddress.let { if (':' in it) "[$it]" else it }
        val backend = Backend(StubData.load(), "http://$host:${http.address.port}")
        http.createContext("/api/api.php") { exchange -> api(exchange, backend) }
        http.createContext("/_operator/") { exchange -> synchronized(backend) { operator(exchange, backend) } }
        http.createContext("/segments") { exchange ->
            val imdbId = query(exchange)["imdb_id"] ?: ""
            send(exchange, synchronized(backend) { runCatching { Reply(200, backend.streams.direct(imdbId)) }.getOrElse { Reply((it as Refusal).status, Backend.errorBody(it.code)) } })
        }
        http.createContext("/assets/img/") { exchange -> PlaceholderImages.serve(exchange) }
        http.createContext("/remote") { exchange -> synchronized(backend) { phonePage(exchange, backend) } }
        http.createContext("/_phone/send") { exchange ->
            val query = query(exchange)
            send(exchange, synchronized(backend) { try { backend.remoteInput.send(query["pair"] ?: "", query["text"] ?: "") } catch (refusal: Refusal) { Reply(refusal.status, Backend.errorBody(refusal.code)) } })
        }
        http.start()
        if (!backend.envelope.enabled) println("backend stand-in: no envelope offered (fenravel.stub.envelope=off)")
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun api(exchange: HttpExchange, backend: Backend) {
        val query = query(exchange)
        if (query["action"] == "app_release_download" && exchange.requestMethod == "GET") {
            val bytes = synchronized(backend) { backend.releases.download(query["platform"] ?: "") }
                ?: return send(exchange, Reply(404, Backend.errorBody("release_not_found")))
            return sendPackage(exchange, bytes)
        }
        val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (raw.isBlank()) {
            JsonObject(emptyMap())
        } else {
            runCatching { Json.parseToJsonElement(raw).jsonObject }.getOrNull()
                ?: return send(exchange, Reply(400, Backend.errorBody("invalid_json")))
        }
        val sid = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(';') }
            .map { it.trim() }
            .firstOrNull { it.startsWith("$COOKIE=") }
            ?.substringAfter('=')
        if (query["action"] == "stream") return stream(exchange, backend, sid, query)
        if (query["action"] == "envelope_handshake") handshakes++
        val params = JsonObject(query.filterKeys { it != "action" }.mapValues { JsonPrimitive(it.value) })
        val enveloped = exchange.requestHeaders.getFirst(Envelope.HEADER) == "1"
        val reply = synchronized(backend) {
            if (enveloped && backend.envelopeMissing(sid)) {
                Reply(428, Backend.errorBody("envelope_session_required"))
            } else {
                backend.handle(query["action"] ?: "", exchange.requestMethod, params, body, sid, exchange.requestHeaders.getFirst("X-Fenravel-CSRF"))
            }
        }
        // A successful answer to an envelope request of a session that has one goes sealed.
        val sealFor = sid?.takeIf { enveloped && reply.status in 200..299 && backend.envelope.enabled && synchronized(backend) { backend.envelope.knows(it) } }
        if (sealFor != null) println("backend stand-in: answered ${query["action"]} enveloped")
        send(exchange, reply, sealFor?.let { key -> { bytes: ByteArray -> synchronized(backend) { backend.envelope.seal(key, bytes) } } })
    }

    /** A title's media file, whole or the byte range asked for (Range: bytes=a-b); a channel's live stream. */
    private fun stream(exchange: HttpExchange, backend: Backend, sid: String?, query: Map<String, String>) {
        if (query["t"] == "live") return live(exchange, backend, sid, query)
        val file = try {
            synchronized(backend) { backend.stream(sid, query["t"] ?: "", query["id"] ?: "") }
        } catch (refusal: Refusal) {
            return send(exchange, Reply(refusal.status, Backend.errorBody(refusal.code)))
        }
        val bytes = Streams::class.java.getResource(file)!!.readBytes()
        val range = Regex("bytes=(\\d*)-(\\d*)").matchEntire(exchange.requestHeaders.getFirst("Range") ?: "")
        val first = range?.groupValues?.get(1)?.toLongOrNull() ?: 0L
        val last = (range?.groupValues?.get(2)?.toLongOrNull() ?: (bytes.size - 1L)).coerceAtMost(bytes.size - 1L)
        exchange.responseHeaders.add("Content-Type", "video/mp4")
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null && first > last) {
            exchange.responseHeaders.add("Content-Range", "bytes */${bytes.size}")
            exchange.sendResponseHeaders(416, -1)
            return exchange.close()
        }
        if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $first-$last/${bytes.size}")
        exchange.sendResponseHeaders(if (range != null) 206 else 200, last - first + 1)
        // A player that seeks away closes the connection before the end; that write just stops.
        runCatching { exchange.responseBody.use { it.write(bytes, first.toInt(), (last - first + 1).toInt()) } }
    }

    /**
     * A live stream (LiveStreams): `ext=m3u8` gives a channel's master playlist or a variant's media
     * playlist, `seg=N` a variant's segment, `ext=ts` the MPEG-TS stream; a failing one answers 503.
     */
    private fun live(exchange: HttpExchange, backend: Backend, sid: String?, query: Map<String, String>) {
        val id = query["id"]?.toLongOrNull() ?: 0L
        val ext = if (query["seg"] != null) "m3u8" else query["ext"] ?: "ts"
        val channel = try {
            synchronized(backend) {
                backend.stream(sid, "live", id.toString())
                backend.streams.channel(id).id.also { if (backend.streams.liveFailing(id, ext)) throw Refusal(503, "stream_unavailable") }
            }
        } catch (refusal: Refusal) {
            return send(exchange, Reply(refusal.status, Backend.errorBody(refusal.code)))
        }
        val height = LiveStreams.height(channel, id)
        if (ext == "ts") return LiveStreams.sendTs(exchange, height) { synchronized(backend) { backend.streams.liveFailing(id, ext) } }
        val segment = query["seg"]?.toLongOrNull()
        val bytes = try {
            when {
                segment != null -> LiveStreams.segment(height, segment)
                id == channel -> LiveStreams.master(channel).toByteArray()
                else -> LiveStreams.media(id).toByteArray()
            }
        } catch (refusal: Refusal) {
            return send(exchange, Reply(refusal.status, Backend.errorBody(refusal.code)))
        }
        exchange.responseHeaders.add("Content-Type", if (segment != null) "video/mp2t" else "application/vnd.apple.mpegurl")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        runCatching { exchange.responseBody.use { it.write(bytes) } }
    }

    private fun operator(exchange: HttpExchange, backend: Backend) {
        val query = query(exchange)
        val user = query["user"] ?: ""
        val reply = when (exchange.requestURI.path.removePrefix("/_operator/")) {
            "approve", "reject" -> {
                val ids = backend.decideConnections(user, exchange.requestURI.path.endsWith("approve"))
                if (ids.isEmpty()) Reply(404, Backend.errorBody("no_pending_connection"))
                else Reply(200, buildJsonObject { put("ok", true); put("connections", JsonArray(ids.map(::JsonPrimitive))) })
            }
            "fail", "restore" -> {
                val type = query["type"] ?: ""
                val id = query["id"]?.toLongOrNull() ?: 0L
                runCatching { backend.streams.setFailing(type, id, exchange.requestURI.path.endsWith("fail"), query["ext"]) }
                    .fold({ Reply(200, buildJsonObject { put("ok", true); put("failing", exchange.requestURI.path.endsWith("fail")) }) },
                        { Reply(404, Backend.errorBody("unknown_title")) })
            }
            "envelope_drop" -> Reply(200, buildJsonObject { put("ok", true); put("dropped", backend.envelope.forget()) })
            "envelope_rekey" -> Reply(200, buildJsonObject { put("ok", true); put("rekeyed", backend.envelope.rekey()) })
            "renew" -> {
                val expiresAt = backend.renew(user, query["days"]?.toLongOrNull() ?: 30L)
                if (expiresAt == null) Reply(404, Backend.errorBody("unknown_user"))
                else Reply(200, buildJsonObject { put("ok", true); put("exp_date", expiresAt.toString()) })
            }
            "publish" -> {
                val platform = query["platform"] ?: ""
                val version = query["version"]?.toLongOrNull()
                if (platform.isEmpty() || version == null) Reply(400, Backend.errorBody("platform_and_version_required"))
                else Reply(200, buildJsonObject {
                    put("ok", true)
                    put("release", backend.releases.publish(platform, version, query["name"] ?: "1.${version - 1}.0", query["notes"] ?: ""))
                })
            }
            "corrupt" -> {
                if (backend.releases.corrupt(query["platform"] ?: "")) Reply(200, buildJsonObject { put("ok", true) })
                else Reply(404, Backend.errorBody("release_not_found"))
            }
            else -> Reply(404, Backend.errorBody("unknown_operation"))
        }
        send(exchange, reply)
    }

    /** The page a phone opens from the QR code: the field's label and a form that sends its text. */
    private fun phonePage(exchange: HttpExchange, backend: Backend) {
        val token = query(exchange)["t"] ?: ""
        val pairing = try { backend.remoteInput.open(token) } catch (refusal: Refusal) { return send(exchange, Reply(refusal.status, Backend.errorBody(refusal.code))) }
        val label = pairing.label.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
        val html = "<!doctype html><meta charset=utf-8><meta name=viewport content='width=device-width'><title>$label</title>" +
            "<form action=/_phone/send><label>$label <input name=text autofocus></label><input type=hidden name=pair value=$token><button>Enviar</button></form>"
        val bytes = html.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            URLDecoder.decode(pair.substringBefore('='), "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }

    /** seal: the envelope of the request's session, when its answer goes sealed. */
    private fun send(exchange: HttpExchange, reply: Reply, seal: ((ByteArray) -> ByteArray)? = null) {
        val plain = reply.body.toString().toByteArray(Charsets.UTF_8)
        val bytes = seal?.invoke(plain) ?: plain
        if (seal != null) {
            exchange.responseHeaders.add(Envelope.HEADER, "1")
            exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        } else {
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        }
        when (reply.cookie) {
            null -> Unit
            "" -> exchange.responseHeaders.add("Set-Cookie", "$COOKIE=; Path=/; Max-Age=0; HttpOnly; SameSite=Lax")
            else -> exchange.responseHeaders.add("Set-Cookie", "$COOKIE=${reply.cookie}; Path=/; Max-Age=2592000; HttpOnly; SameSite=Lax")
        }
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * A package goes out a piece at a time, a second apart, as over a slow link, so that the app's
     * download progress can be seen.
     */
    private fun sendPackage(exchange: HttpExchange, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { out ->
            for (start in bytes.indices step PIECE) {
                if (start > 0) Thread.sleep(PIECE_PAUSE_MS)
                out.write(bytes, start, minOf(PIECE, bytes.size - start))
                out.flush()
            }
        }
    }

    companion object {
        private const val COOKIE = "fenravel_sid"
        private const val PIECE = 64 * 1024
        private const val PIECE_PAUSE_MS = 1000L

        /** Starts the stand-in on the port given as the first argument (default 0) and prints the port. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(BackendServer().start(args.firstOrNull()?.toInt() ?: 0))
        }
    }
}
