/*
 * Exercises YoutubeClient's parsing and argument checks without going through any server. URL
 * normalisation, view-count and duration parsing are companion helpers. Caption and shorts-lockup
 * parsing are instance methods on strings and JSON. Two fetch calls are checked to throw
 * IllegalArgumentException on their inputs.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class YoutubeClientTest {
    private val client = YoutubeClient(OkHttpClient(), Json, {})

    @Test
    fun imageUrlsMustBeHttpsOnAllowedHosts() {
        // A protocol-relative URL gains the https scheme; a look-alike host, an explicit port and
        // plain http are each refused with an empty string.
        assertEquals("https://i.ytimg.com/vi/x/hq.jpg", YoutubeClient.normalizeUrl("//i.ytimg.com/vi/x/hq.jpg"))
        assertEquals("", YoutubeClient.normalizeUrl("https://evilytimg.com/x.jpg"))
        assertEquals("", YoutubeClient.normalizeUrl("https://i.ytimg.com:443/x.jpg"))
        assertEquals("", YoutubeClient.normalizeUrl("http://i.ytimg.com/x.jpg"))
    }

    @Test
    fun viewCountsReadScaleWords() {
        // The comma is read as a decimal point before the scale word, 1.2 × 1,000,000; in "12.345"
        // the dot groups thousands, giving 12,345.
        assertEquals(1_200_000L, YoutubeClient.parseViewCount("1,2 mi de visualizações"))
        assertEquals(12_345L, YoutubeClient.parseViewCount("12.345 views"))
        assertEquals(12_000L, YoutubeClient.parseViewCount("12 mil visualizações"))
        // Three fields read as hours, minutes, seconds: 3600 + 2×60 + 3 = 3723.
        assertEquals(3_723, YoutubeClient.parseDuration("1:02:03"))
    }

    @Test
    fun vttCuesDropTagsAndKeepAMinimumDuration() {
        // The cue spans 1.000 to 1.200, only 200 ms, yet the expected cue carries 500; the <c>
        // tags go and the two text lines join with a space.
        val cues = client.parseVttCaptions("WEBVTT\n\n00:01.000 --> 00:01.200 align:start\n<c>Olá</c>\nmundo\n")
        assertEquals(listOf(com.fenravel.tv.data.model.YoutubeCaptionCue(1000L, 500L, "Olá mundo")), cues)
    }

    @Test
    fun shortIdIsTheEntityIdWithoutItsShelfPrefix() {
        fun short(entityId: String) = client.parseChannelLockupShort(
            Json.parseToJsonElement("""{"shortsLockupViewModel":{"entityId":"$entityId","accessibilityText":"Gol incrível, 1 mi de views"}}""").jsonObject,
        )
        // The title is the accessibility text up to its comma.
        assertEquals("abcDEF123_-", short("shorts-shelf-item-abcDEF123_-")!!.id)
        assertEquals("Gol incrível", short("shorts-shelf-item-abcDEF123_-")!!.title)
        // Once the prefix is stripped, "short" is left, much shorter than the 11-character id
        // accepted above, and no short is returned.
        assertNull(short("shorts-shelf-item-short"))
    }

    @Test
    fun serverCursorsAndBadIdsAreRefusedBeforeAnyRequest() {
        val cursor = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { client.fetchChannelPage("música", "server-page-2") }
        }
        assertEquals("Cursor belongs to server fallback", cursor.message)
        val videoId = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { client.fetchNextPage("not a video id") }
        }
        assertEquals("Invalid YouTube video id", videoId.message)
    }
}
