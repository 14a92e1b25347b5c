/*
 * Checks how PlaybackMedia turns an extension or a URL into a PlaybackSource of url, normalized
 * extension and MIME type. Extensions are trimmed, lower-cased and freed of a leading dot, and
 * aliases are folded (HLS to m3u8, mpeg-ts to ts). The extension can be read from the URL's first
 * ext query parameter. alternateLive rewrites ext between m3u8 and ts, and gives null for other
 * sources.
 */
package com.fenravel.player.core.media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PlaybackMediaTest {
    private val media = PlaybackMedia.INSTANCE

    @Test
    fun mimeTypeFollowsNormalizedExtension() {
        assertEquals(PlaybackSource("u", "m3u8", "application/x-mpegURL"), media.source("u", " .HLS", false))
        assertEquals(PlaybackSource("u", "ts", "video/mp2t"), media.source("u", "mpeg-ts", false))
        assertEquals(PlaybackSource("u", "mpd", "application/dash+xml"), media.source("u", "mpd", false))
        // mp4 has no MIME entry: the source keeps its extension with a null type.
        assertEquals(PlaybackSource("u", "mp4", null), media.source("u", "mp4", false))
    }

    @Test
    fun missingExtensionFallsBackToM3u8OnlyWhenAsked() {
        // With the second argument true, a null extension is filled in as m3u8.
        assertEquals("m3u8", media.normalizeExtension(null, true))
        // With the fallback off, nothing is filled in.
        assertEquals("", media.normalizeExtension("", false))
    }

    @Test
    fun extensionComesFromFirstExtParameter() {
        val source = media.sourceFromUrl("http://h/live/1?ext=ts&ext=m3u8", false)
        assertEquals("ts", source.extension)
        // The URL is kept unchanged with both ext parameters; only the extension is read from it.
        assertEquals("http://h/live/1?ext=ts&ext=m3u8", source.url)
    }

    @Test
    fun liveAlternateSwapsM3u8AndTs() {
        val hls = media.sourceFromUrl("http://h/live/1?a=1&ext=m3u8&ext=x", true)
        val ts = media.alternateLive(hls)!!
        // The alternate drops every ext parameter, including the trailing ext=x, keeps the others
        // in their order and appends a single ext=ts.
        assertEquals(PlaybackSource("http://h/live/1?a=1&ext=ts", "ts", "video/mp2t"), ts)
        assertEquals("http://h/live/1?a=1&ext=m3u8", media.alternateLive(ts)!!.url)
        // A plain mp4 source has no alternate.
        assertNull(media.alternateLive(media.source("http://h/movie/1.mp4", "mp4", false)))
    }
}
