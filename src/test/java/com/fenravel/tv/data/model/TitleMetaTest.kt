/*
 * Checks TitleMeta's fallbacks: backdrop goes from backdropPath to the poster image, and release
 * goes from releaseDate to releasedate.
 */
package com.fenravel.tv.data.model

import org.junit.Assert.assertEquals
import org.junit.Test

class TitleMetaTest {
    @Test
    fun backdropFallsBackToBackdropPathThenPoster() {
        assertEquals("https://img.example/b.jpg", TitleMeta(backdropPath = listOf("https://img.example/b.jpg")).backdrop)
        assertEquals("https://img.example/p.jpg", TitleMeta(movieImage = "https://img.example/p.jpg").backdrop)
    }

    @Test
    fun releaseFallsBackToReleasedate() {
        // A releaseDate of only a space counts as missing.
        assertEquals("2020-01-02", TitleMeta(releaseDate = " ", releasedate = "2020-01-02").release)
    }
}
