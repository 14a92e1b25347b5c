// Stand-in for the YouTube hosts the app calls from the device, NOT YouTube: on 127.0.0.1 it
// answers POST /youtubei/v1/<endpoint> with the JSON renderers the app's YoutubeClient parses
// (search: videoRenderer, channelRenderer, continuationItemRenderer; messageRenderer when nothing
// matches; browse: a channel's header, tabs and the tab's videos, shorts and playlist lockups, or a
// playlist's videos, each paged by continuation) and GET /complete/search with the suggestion list,
// all from YoutubeCatalog. Endpoints it does not serve answer 404.
package com.fenravel.stubs.youtube

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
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
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.NumberFormat
import java.util.Base64
import java.util.Locale

class YoutubeServer(private val catalog: YoutubeCatalog = YoutubeCatalog()) {
    private var server: HttpServer? = null
    private var base = ""

    /** Starts on 127.0.0.1 at port (0 = any free port) and returns the bound port. */
    fun start(port: Int): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        base = "http://127.0.0.1:${http.address.port}"
        http.createContext("/youtubei/v1/") { exchange -> innertube(exchange) }
        http.createContext("/complete/search") { exchange -> suggest(exchange) }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun innertube(exchange: HttpExchange) {
        val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).jsonObject }.getOrNull()
        if (exchange.requestMethod != "POST" || body == null) return send(exchange, 400, error("bad request"))
        when (exchange.requestURI.path.removePrefix("/youtubei/v1/")) {
            "search" -> {
                val continuation = body.text("continuation")
                if (continuation != null) {
                    val (offset, query) = readToken(continuation) ?: return send(exchange, 400, error("bad continuation"))
                    send(exchange, 200, searchPage(query, offset, true))
                } else {
                    send(exchange, 200, searchPage(body.text("query").orEmpty(), 0, false))
                }
            }
            "browse" -> {
                val continuation = body.text("continuation")
                val page = if (continuation != null) {
                    val (offset, target) = readToken(continuation) ?: return send(exchange, 400, error("bad continuation"))
                    browse(target, offset)
                } else {
                    val id = body.text("browseId").orEmpty()
                    val tab = TABS.entries.firstOrNull { it.value == body.text("params") }?.key ?: "home"
                    browse(if (id.startsWith("VL")) "playlist:" + id.removePrefix("VL") else "channel:$id:$tab", 0)
                }
                if (page == null) send(exchange, 404, error("not found")) else send(exchange, 200, page)
            }
            else -> send(exchange, 404, error("not found"))
        }
    }

    /**
     * A channel's tab ("channel:<id>:<tab>") or a playlist ("playlist:<id>") from offset. The first
     * page carries the channel's header and tabs (Início also its shorts and playlists); later pages
     * come as an append action, as YouTube sends them.
     */
    private fun browse(target: String, offset: Int): JsonObject? {
        val parts = target.split(':')
        val items: List<JsonObject>
        val next: Int?
        var channel: ChannelData? = null
        val extra = ArrayList<JsonObject>()
        when (parts[0]) {
            "playlist" -> {
                val playlist = catalog.playlist(parts[1]) ?: return null
                val page = catalog.page(playlist.videos.mapNotNull(catalog::video), offset, catalog.data.pageSize)
                items = page.first.map(::videoRenderer)
                next = page.second
            }
            else -> {
                channel = catalog.data.channels.firstOrNull { it.id == parts[1] } ?: return null
                val tab = parts.getOrElse(2) { "home" }
                when (tab) {
                    "shorts" -> catalog.page(catalog.channelVideos(channel.id, true), offset).let { (page, nextOffset) ->
                        items = page.map(::shortLockup)
                        next = nextOffset
                    }
                    "playlists" -> catalog.page(catalog.channelPlaylists(channel.id), offset).let { (page, nextOffset) ->
                        items = page.map(::playlistLockup)
                        next = nextOffset
                    }
                    else -> catalog.page(catalog.channelVideos(channel.id, false), offset).let { (page, nextOffset) ->
                        items = page.map(::videoRenderer)
                        next = nextOffset
                        if (offset == 0) {
                            catalog.channelVideos(channel.id, true).mapTo(extra, ::shortLockup)
                            catalog.channelPlaylists(channel.id).mapTo(extra, ::playlistLockup)
                        }
                    }
                }
            }
        }
        val contents = buildJsonArray {
            items.forEach { add(it) }
            extra.forEach { add(it) }
            next?.let { add(continuationItem(token(it, target))) }
        }
        if (offset > 0) {
            return buildJsonObject {
                putJsonArray("onResponseReceivedActions") {
                    addJsonObject { putJsonObject("appendContinuationItemsAction") { put("continuationItems", contents) } }
                }
            }
        }
        return buildJsonObject {
            if (channel != null) {
                putJsonObject("metadata") {
                    putJsonObject("channelMetadataRenderer") {
                        put("title", channel.title)
                        put("externalId", channel.id)
                        put("description", channel.description)
                    }
                }
                putJsonObject("header") {
                    putJsonObject("c4TabbedHeaderRenderer") {
                        put("channelId", channel.id)
                        put("title", channel.title)
                        put("avatar", thumbnails("$base/ch/${channel.id}.jpg"))
                        put("subscriberCountText", buildJsonObject { put("simpleText", channel.subscribers) })
                        put("videoCountText", runs(catalog.data.videos.count { it.channel == channel.id }.toString(), " vídeos"))
                    }
                }
            }
            putJsonObject("contents") {
                putJsonObject("twoColumnBrowseResultsRenderer") {
                    putJsonArray("tabs") {
                        if (channel != null) {
                            TABS.forEach { (tab, params) ->
                                addJsonObject {
                                    putJsonObject("tabRenderer") {
                                        put("title", TAB_TITLES.getValue(tab))
                                        putJsonObject("endpoint") {
                                            putJsonObject("browseEndpoint") {
                                                put("browseId", channel.id)
                                                put("params", params)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        addJsonObject {
                            putJsonObject("tabRenderer") {
                                putJsonObject("content") { putJsonObject("sectionListRenderer") { put("contents", contents) } }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun continuationItem(token: String) = buildJsonObject {
        putJsonObject("continuationItemRenderer") {
            putJsonObject("continuationEndpoint") {
                putJsonObject("continuationCommand") {
                    put("token", token)
                    put("request", "CONTINUATION_REQUEST_TYPE_BROWSE")
                }
            }
        }
    }

    private fun imageModel(url: String) = buildJsonObject {
        putJsonObject("image") { putJsonArray("sources") { addJsonObject { put("url", url); put("width", 480); put("height", 360) } } }
    }

    private fun shortLockup(video: VideoData) = buildJsonObject {
        putJsonObject("shortsLockupViewModel") {
            put("entityId", "shorts-shelf-item-" + video.id)
            putJsonObject("overlayMetadata") {
                putJsonObject("primaryText") { put("content", video.title) }
                putJsonObject("secondaryText") { put("content", views(video.views) + " visualizações") }
            }
            put("thumbnailViewModel", imageModel("$base/vi/${video.id}/oar2.jpg"))
        }
    }

    private fun playlistLockup(playlist: PlaylistData) = buildJsonObject {
        putJsonObject("lockupViewModel") {
            put("contentType", "LOCKUP_CONTENT_TYPE_PLAYLIST")
            put("contentId", playlist.id)
            putJsonObject("metadata") { putJsonObject("lockupMetadataViewModel") { putJsonObject("title") { put("content", playlist.title) } } }
            putJsonObject("contentImage") {
                putJsonObject("collectionThumbnailViewModel") {
                    putJsonObject("primaryThumbnail") {
                        put("thumbnailViewModel", buildJsonObject {
                            put("image", imageModel("$base/vi/${playlist.videos.first()}/hqdefault.jpg")["image"]!!)
                            putJsonArray("overlays") {
                                addJsonObject {
                                    putJsonObject("thumbnailOverlayBadgeViewModel") {
                                        putJsonArray("thumbnailBadges") {
                                            addJsonObject { putJsonObject("thumbnailBadgeViewModel") { put("text", "${playlist.videos.size} vídeos") } }
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
            putJsonObject("itemPlayback") {
                putJsonObject("inlinePlayerData") {
                    putJsonObject("onSelect") { putJsonObject("innertubeCommand") { putJsonObject("watchEndpoint") { put("videoId", playlist.videos.first()) } } }
                }
            }
        }
    }

    /** The first page under contents; a continuation page as an append action, as YouTube sends them. */
    private fun searchPage(query: String, offset: Int, appended: Boolean): JsonObject {
        val page = catalog.search(query, offset)
        val items = buildJsonArray {
            add(buildJsonObject {
                putJsonObject("itemSectionRenderer") {
                    putJsonArray("contents") {
                        page.channels.forEach { add(channelRenderer(it)) }
                        page.videos.forEach { add(videoRenderer(it)) }
                        if (page.videos.isEmpty() && page.channels.isEmpty() && !appended) {
                            addJsonObject { putJsonObject("messageRenderer") { put("text", runs("Nenhum resultado encontrado")) } }
                        }
                    }
                }
            })
            page.next?.let { next ->
                addJsonObject {
                    putJsonObject("continuationItemRenderer") {
                        putJsonObject("continuationEndpoint") {
                            putJsonObject("continuationCommand") {
                                put("token", token(next, query))
                                put("request", "CONTINUATION_REQUEST_TYPE_SEARCH")
                            }
                        }
                    }
                }
            }
        }
        return if (appended) {
            buildJsonObject {
                putJsonArray("onResponseReceivedCommands") {
                    addJsonObject { putJsonObject("appendContinuationItemsAction") { put("continuationItems", items) } }
                }
            }
        } else {
            buildJsonObject {
                putJsonObject("contents") {
                    putJsonObject("twoColumnSearchResultsRenderer") {
                        putJsonObject("primaryContents") { putJsonObject("sectionListRenderer") { put("contents", items) } }
                    }
                }
            }
        }
    }

    private fun videoRenderer(video: VideoData): JsonObject {
        val channel = catalog.channel(video.channel)
        return buildJsonObject {
            putJsonObject("videoRenderer") {
                put("videoId", video.id)
                put("thumbnail", thumbnails("$base/vi/${video.id}/hqdefault.jpg"))
                put("title", runs(video.title))
                put("shortBylineText", buildJsonObject {
                    putJsonArray("runs") {
                        addJsonObject {
                            put("text", channel.title)
                            putJsonObject("navigationEndpoint") {
                                putJsonObject("browseEndpoint") {
                                    put("browseId", channel.id)
                                    put("canonicalBaseUrl", "/" + channel.handle)
                                }
                            }
                        }
                    }
                })
                if (video.live) {
                    put("viewCountText", runs(views(video.views), " assistindo"))
                    putJsonArray("badges") {
                        addJsonObject {
                            putJsonObject("metadataBadgeRenderer") {
                                put("style", "BADGE_STYLE_TYPE_LIVE_NOW")
                                put("label", "AO VIVO")
                            }
                        }
                    }
                } else {
                    put("lengthText", buildJsonObject { put("simpleText", duration(video.seconds)) })
                    put("viewCountText", buildJsonObject { put("simpleText", views(video.views) + " visualizações") })
                    put("publishedTimeText", buildJsonObject { put("simpleText", if (video.daysAgo == 0L) "há 5 horas" else "há ${video.daysAgo} dias") })
                }
                putJsonObject("channelThumbnailSupportedRenderers") {
                    putJsonObject("channelThumbnailWithLinkRenderer") { put("thumbnail", thumbnails("$base/ch/${channel.id}.jpg")) }
                }
                putJsonObject("navigationEndpoint") {
                    putJsonObject("commandMetadata") {
                        putJsonObject("webCommandMetadata") { put("url", if (video.short) "/shorts/${video.id}" else "/watch?v=${video.id}") }
                    }
                    putJsonObject("watchEndpoint") { put("videoId", video.id) }
                }
            }
        }
    }

    private fun channelRenderer(channel: ChannelData) = buildJsonObject {
        putJsonObject("channelRenderer") {
            put("channelId", channel.id)
            put("title", buildJsonObject { put("simpleText", channel.title) })
            put("thumbnail", thumbnails("$base/ch/${channel.id}.jpg"))
            put("subscriberCountText", buildJsonObject { put("simpleText", channel.subscribers) })
            put("videoCountText", runs(catalog.data.videos.count { it.channel == channel.id }.toString(), " vídeos"))
            put("descriptionSnippet", runs(channel.description))
        }
    }

    private fun suggest(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&')
            .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            .firstOrNull { it.first == "q" }?.second.orEmpty()
        val body = buildJsonArray {
            add(query)
            add(buildJsonArray { catalog.suggestions(query).forEach { add(buildJsonArray { add(it); add(0) }) } })
            add(buildJsonObject { put("k", 1) })
        }
        send(exchange, 200, body)
    }

    private fun send(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    companion object {
        private val pt = Locale.forLanguageTag("pt-BR")

        /** A channel's tabs and the browse params of each. */
        private val TABS = linkedMapOf("home" to "EghmZWF0dXJlZA%3D%3D", "shorts" to "EgZzaG9ydHPyBgUKA5oBAA%3D%3D", "playlists" to "EglwbGF5bGlzdHPyBgQKAkIA")
        private val TAB_TITLES = mapOf("home" to "Início", "shorts" to "Shorts", "playlists" to "Playlists")

        fun runs(vararg texts: String) = buildJsonObject { putJsonArray("runs") { texts.forEach { addJsonObject { put("text", it) } } } }

        fun thumbnails(url: String) = buildJsonObject { putJsonArray("thumbnails") { addJsonObject { put("url", url); put("width", 480); put("height", 360) } } }

        fun views(count: Long): String = NumberFormat.getIntegerInstance(pt).format(count)

        fun duration(seconds: Int): String =
            if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60) else "%d:%02d".format(seconds / 60, seconds % 60)

        /** A continuation token carries the offset and the query, base64url. */
        fun token(offset: Int, query: String): String =
            Base64.getUrlEncoder().encodeToString("$offset:$query".toByteArray(Charsets.UTF_8))

        fun readToken(token: String): Pair<Int, String>? = runCatching {
            val text = String(Base64.getUrlDecoder().decode(token), Charsets.UTF_8)
            text.substringBefore(':').toInt() to text.substringAfter(':')
        }.getOrNull()

        private fun error(message: String) = buildJsonObject { putJsonObject("error") { put("message", message) } }

        /** Starts the stand-in on the port given as the first argument (default 0) and prints the port. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(YoutubeServer().start(args.firstOrNull()?.toInt() ?: 0))
        }
    }
}
