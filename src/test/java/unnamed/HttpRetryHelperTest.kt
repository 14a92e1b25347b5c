/*
 * Checks that HttpRetryHelper.readBodyLimited returns a body of exactly 262144 bytes (256 KiB)
 * whole, and rejects one of 262145 bytes with an IOException whose message is response_too_large.
 */
package unnamed

import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HttpRetryHelperTest {
    @Test
    fun bodyIsCappedAt256KiB() {
        assertEquals(262144, HttpRetryHelper.readBodyLimited(ByteArray(262144).toResponseBody()).size)
        val tooLarge = assertThrows(IOException::class.java) {
            HttpRetryHelper.readBodyLimited(ByteArray(262145).toResponseBody())
        }
        assertEquals("response_too_large", tooLarge.message)
    }
}
