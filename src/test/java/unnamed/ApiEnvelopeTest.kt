package unnamed

import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The catalog calls through the backend's encrypted envelope (ApiClient.requestWithRetry). */
@RunWith(RobolectricTestRunner::class)
class ApiEnvelopeTest {
    private lateinit var backend: BackendServer
    private val api = ApiClient {}

    @Before
    fun startBackend() {
        backend = StandIns.start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun signedIn(): ApiClient = api.also { runBlocking { it.login("ana", "ana123") } }

    private fun movies(): JsonObject = runBlocking { api.fetchCatalog("movies") }

    // The same call without the envelope's header, as the backend answers it plain.
    private fun plainMovies(): JsonObject {
        val url = System.getProperty("fenravel.api.base") + "api/api.php?action=catalog&type=movies"
        val body = AppContainer.client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        return AppContainer.json.parseToJsonElement(body) as JsonObject
    }

    private fun operator(call: String) = URL(System.getProperty("fenravel.api.base") + "_operator/$call").readText()

    @Test
    fun aCatalogRequestOverTheEnvelopeGivesThePlainData() {
        signedIn()
        val enveloped = movies()
        assertTrue(EnvelopeCodec.enabled)
        assertNotNull(EnvelopeCodec.session)
        assertTrue(enveloped.isNotEmpty())
        assertEquals(plainMovies(), enveloped)
    }

    @Test
    fun aForgottenSessionIsRenewedOnceOn428() {
        signedIn()
        movies()
        val before = EnvelopeCodec.session
        operator("envelope_drop")
        assertEquals(plainMovies(), movies())
        assertNotSame(before, EnvelopeCodec.session)
    }

    @Test
    fun anAnswerThatFailsToOpenRenewsTheSessionAndIsAskedAgain() {
        signedIn()
        movies()
        val before = EnvelopeCodec.session
        operator("envelope_rekey")
        assertEquals(plainMovies(), movies())
        assertNotSame(before, EnvelopeCodec.session)
    }

    @Test
    fun aBackendWithoutTheEnvelopeLeavesRequestsPlain() {
        backend.stop()
        System.setProperty("fenravel.stub.envelope", "off")
        try {
            backend = StandIns.start()
            // As in a new process, which has no envelope session yet.
            EnvelopeCodec.session = null
            signedIn()
            // Calls at once: those waiting on the first one's handshake go plain without one.
            val answers = runBlocking { List(4) { async { api.fetchCatalog("movies") } }.awaitAll() }
            assertEquals(List(4) { plainMovies() }, answers)
            assertFalse(EnvelopeCodec.enabled)
            assertEquals(1, backend.handshakes)
        } finally {
            System.clearProperty("fenravel.stub.envelope")
            // The codec lives as long as the process, as in the app; the next test's app starts with it on.
            EnvelopeCodec::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        }
    }
}
