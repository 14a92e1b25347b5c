package unnamed

import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = StandIns.start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun unauthorizedAnswerThrowsUnauthorizedException() {
        assertThrows(UnauthorizedException::class.java) { runBlocking { ApiClient {}.fetchProfiles() } }
    }

    @Test
    fun expiredClientRunsTheCallbackAndThrowsItsCode() {
        // Counts callback runs; the assertion below needs exactly one, so a second run for the
        // same failed login also fails the test.
        var expired = 0
        val error = assertThrows(HttpException::class.java) { runBlocking { ApiClient { expired++ }.login("vencido", "vencido123") } }
        assertEquals(402, error.code)
        assertEquals("client_expired", error.errorCode)
        assertEquals(1, expired)
    }
}
