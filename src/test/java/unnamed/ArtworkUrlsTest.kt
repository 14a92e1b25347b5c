/*
 * Checks the string extensions that map artwork tokens and image paths to URLs under
 * artworkBaseUrl, and that blank input yields an empty string, not a URL.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class ArtworkUrlsTest {
    /**
     * Builds the expected URL by swapping the base's path, so for example "a b" is expected as
     * /artwork/a%20b with the space encoded.
     */
    private fun underBase(path: String) = artworkBaseUrl.newBuilder().encodedPath(path).build().toString()

    @Test
    fun tokenNamesArtworkUnderBase() {
        assertEquals(underBase("/artwork/a%20b"), "a b".resolveArtworkToken())
    }

    @Test
    fun blankTokenGivesNothing() {
        assertEquals("", " ".resolveArtworkToken())
    }

    @Test
    fun absoluteImageUrlStays() {
        assertEquals("https://img.example/p/1.jpg", "https://img.example/p/1.jpg".resolveImageUrl())
    }

    @Test
    fun imagePathResolvesAgainstBase() {
        assertEquals(underBase("/posters/1.jpg"), "/posters/1.jpg".resolveImageUrl())
    }

    @Test
    fun blankImageGivesNothing() {
        assertEquals("", "".resolveImageUrl())
    }
}
