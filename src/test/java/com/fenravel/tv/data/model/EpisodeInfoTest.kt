/*
 * Checks EpisodeInfo.getArtwork: a non-blank artwork token is resolved and wins over movieImage,
 * and without a token movieImage comes back unchanged.
 */
package com.fenravel.tv.data.model

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.resolveArtworkToken

class EpisodeInfoTest {
    @Test
    fun artworkTokenWins() {
        assertEquals("t1".resolveArtworkToken(), EpisodeInfo(artworkToken = "t1", movieImage = "https://img.example/e.jpg").getArtwork())
    }

    @Test
    fun blankTokenFallsBackToMovieImage() {
        assertEquals("https://img.example/e.jpg", EpisodeInfo(movieImage = "https://img.example/e.jpg").getArtwork())
    }
}
