/*
 * Checks MediaItem's derived properties: id by kind, release month index, poster, backdrop,
 * hasArt, addedTs and searchKey.
 */
package com.fenravel.tv.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.MediaKind
import unnamed.resolveArtworkToken

class MediaItemTest {
    @Test
    fun idIsSeriesIdForSeriesAndStreamIdOtherwise() {
        val item = MediaItem(streamId = 1, seriesId = 2)
        assertEquals(1L, item.id)
        // kind is mutable, and id follows it at once rather than being fixed when the item is
        // built.
        item.kind = MediaKind.SERIES
        assertEquals(2L, item.id)
    }

    @Test
    fun releaseMonthFromReleaseDateClampsMonth() {
        // July 2023 gives 2023 × 12 + 6, so months count from zero.
        assertEquals(2023 * 12 + 6, MediaItem(releaseDate = "2023-07-15").releaseMonthIndex)
        // Month 13 in the alternate date is clamped to December, index 11.
        assertEquals(2021 * 12 + 11, MediaItem(releaseDateAlt = "2021-13").releaseMonthIndex)
    }

    @Test
    fun releaseMonthFallsBackToMidYearOfYearColumn() {
        // A release date that doesn't parse falls back to the year column, taken as June (index
        // 5).
        assertEquals(1999 * 12 + 5, MediaItem(year = "1999", releaseDate = "n/a").releaseMonthIndex)
    }

    @Test
    fun releaseMonthWithoutYearIsMinusOne() {
        // 1800 is not taken as a year, so there is no index and the result is -1.
        assertEquals(-1, MediaItem(year = "1800").releaseMonthIndex)
    }

    @Test
    fun posterTakesTokenElseFirstImageField() {
        assertEquals("t".resolveArtworkToken(), MediaItem(artworkToken = "t", cover = "https://img.example/c.jpg").poster)
        assertEquals("https://img.example/c.jpg", MediaItem(cover = "https://img.example/c.jpg", thumbnail = "https://img.example/t.jpg").poster)
    }

    @Test
    fun backdropFallsBackToBackdropPathThenPoster() {
        assertEquals("https://img.example/b.jpg", MediaItem(backdropPath = listOf("https://img.example/b.jpg"), cover = "https://img.example/c.jpg").backdrop)
        assertEquals("https://img.example/c.jpg", MediaItem(cover = "https://img.example/c.jpg").backdrop)
    }

    @Test
    fun hasArtReadsRawFieldsNotResolvedUrls() {
        val item = MediaItem(cover = "ftp://img.example/c.jpg")
        // An ftp URL is not used as a poster, yet hasArt is true because it only checks that the
        // raw field is set.
        assertEquals("", item.poster)
        assertTrue(item.hasArt)
    }

    @Test
    fun addedFallsBackToLastModified() {
        // With no added value, the lastModified string is read as the timestamp.
        assertEquals(1700000000L, MediaItem(lastModified = "1700000000").addedTs)
    }

    @Test
    fun searchKeyIsLowercasedWithoutPunctuation() {
        // The hyphen and colon become spaces, and the run of spaces collapses to one.
        assertEquals("spider man home", MediaItem(name = "Spider-Man:  Home").searchKey)
    }
}
