package com.fenravel.player.core.security

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * OkHttp cookie jar kept in a [CookieStorage] as one JSON list, so the session survives a restart.
 * The list is read from the storage on first use. Expired cookies are dropped when a request
 * loads them.
 */
class PersistentCookieJar(private val storage: CookieStorage) : CookieJar {
    private val cookies: MutableList<Cookie> by lazy { read() }

    /** A received cookie replaces the stored one with the same name, domain and path. */
    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            this.cookies.removeAll { isSameCookie(cookie, it) }
            this.cookies.add(cookie)
        }
        write()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        if (cookies.removeAll { it.expiresAt < now }) {
            write()
        }
        return cookies.filter { it.matches(url) }
    }

    @Synchronized
    fun clear() {
        cookies.clear()
        storage.remove(STORAGE_KEY)
    }

    private fun read(): MutableList<Cookie> {
        val stored = storage.getString(STORAGE_KEY) ?: return mutableListOf()
        return json.decodeFromString(ListSerializer(StoredCookie.serializer()), stored)
            .mapTo(mutableListOf()) { it.toCookie() }
    }

    private fun write() {
        storage.putString(STORAGE_KEY, json.encodeToString(ListSerializer(StoredCookie.serializer()), cookies.map { StoredCookie(it) }))
    }

    @Serializable
    private class StoredCookie(
        val name: String,
        val value: String,
        val expiresAt: Long,
        val domain: String,
        val path: String,
        val secure: Boolean,
        val httpOnly: Boolean,
        val persistent: Boolean,
        val hostOnly: Boolean,
    ) {
        constructor(cookie: Cookie) : this(
            cookie.name, cookie.value, cookie.expiresAt, cookie.domain, cookie.path,
            cookie.secure, cookie.httpOnly, cookie.persistent, cookie.hostOnly,
        )

        fun toCookie(): Cookie {
            val builder = Cookie.Builder().name(name).value(value).path(path)
            if (persistent) builder.expiresAt(expiresAt)
            if (hostOnly) builder.hostOnlyDomain(domain) else builder.domain(domain)
            if (secure) builder.secure()
            if (httpOnly) builder.httpOnly()
            return builder.build()
        }
    }

    companion object {
        private const val STORAGE_KEY = "cookies"

        private val json = Json { configureJson(this) }

        @JvmStatic
        fun isSameCookie(a: Cookie, b: Cookie): Boolean =
            a.name == b.name && a.domain == b.domain && a.path == b.path

        @JvmStatic
        fun configureJson(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }
    }
}
