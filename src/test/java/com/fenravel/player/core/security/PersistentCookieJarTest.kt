/*
 * Checks that PersistentCookieJar writes cookies through a CookieStorage and that a fresh jar on
 * the same storage reads them back. The test storage is a plain map, so whatever a second jar
 * returns must have been put there by the first. The expectations: expired cookies are dropped, a
 * cookie with the same name, domain and path replaces the old one, and only the matching host gets
 * cookies back.
 */
package com.fenravel.player.core.security

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class PersistentCookieJarTest {
    private val values = HashMap<String, String>()
    private val storage = object : CookieStorage {
        override fun getString(key: String): String? = values[key]
        // A null value removes the key, the same as remove, so clearing by either call leaves no
        // entry.
        override fun putString(key: String, value: String?) {
            if (value == null) values.remove(key) else values[key] = value
        }
        override fun remove(key: String) {
            values.remove(key)
        }
    }

    @Test
    fun cookiesComeBackFromStorageUntilTheyExpire() {
        val url = "https://api.example/api/api.php".toHttpUrl()
        val now = System.currentTimeMillis()
        val first = PersistentCookieJar(storage)
        first.saveFromResponse(url, listOf(
            Cookie.parse(url, "session=abc; Path=/")!!,
            Cookie.Builder().name("theme").value("dark").domain("api.example").expiresAt(now + 60_000).build(),
            Cookie.Builder().name("gone").value("1").domain("api.example").expiresAt(now - 1_000).build(),
        ))
        // The same name, domain and path replaces the stored cookie.
        first.saveFromResponse(url, listOf(Cookie.parse(url, "session=def; Path=/")!!))

        // This is a new jar over the same map, so any cookie it returns came from storage, not
        // from the first jar's memory.
        val loaded = PersistentCookieJar(storage).loadForRequest(url)

        // theme comes before the replaced session cookie in the expected order. gone, which
        // expired a second before saving, is absent.
        assertEquals(listOf("theme=dark", "session=def"), loaded.map { "${it.name}=${it.value}" })
        // A different host gets none of these cookies, whose domain is api.example.
        assertEquals(emptyList<Cookie>(), PersistentCookieJar(storage).loadForRequest("https://other.example/".toHttpUrl()))
    }
}
