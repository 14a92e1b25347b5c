/*
 * Drives CircuitBreaker with a clock read through a lambda, so tests move time by changing now
 * instead of sleeping. Three IOExceptions open the circuit. The next call then fails without
 * running its block, so calls stays at 3. A minute later blocks run again. Metadata exceptions are
 * not counted.
 */
package unnamed

import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CircuitBreakerTest {
    private var now = 1_000L
    private val breaker = CircuitBreaker { now }
    private var calls = 0

    private fun failWith(error: Exception) {
        assertThrows(error.javaClass) { breaker.execute { calls++; throw error } }
    }

    @Test
    fun threeIoFailuresOpenTheCircuitForAMinute() {
        repeat(3) { failWith(IOException("down")) }
        val open = assertThrows(IOException::class.java) { breaker.execute { calls++; "ok" } }
        assertEquals("YouTube metadata circuit open", open.message)
        assertEquals(3, calls)
        now += 60_000L
        assertEquals("ok", breaker.execute { "ok" })
    }

    @Test
    fun metadataErrorsDoNotCount() {
        repeat(3) { failWith(YouTubeMetadataException("HTTP 404")) }
        assertEquals("ok", breaker.execute { "ok" })
    }
}
