package unnamed

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.MainActivity
import com.fenravel.tv.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

// A release newer than the app (versionCode 1) is out before the app starts, so the start-up check
// offers it.
@RunWith(RobolectricTestRunner::class)
class UpdateScreenTest {
    private lateinit var backend: BackendServer
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // Robolectric makes each test its own Application, but lifecycle's view model factory
            // keeps the first one it was given; as on a device, the app's view model is to get this
            // one, whose host records what the app starts.
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
            backend = StandIns.start()
            operator("publish?platform=androidtv&version=2")
        }

        override fun after() = backend.stop()
    }).around(compose)

    private fun operator(call: String) = URL(System.getProperty("fenravel.api.base") + "_operator/" + call).readText()

    // Runs the main looper until done holds; the download runs on its own thread meanwhile.
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out on " + compose.onRoot(useUnmergedTree = true).printToString() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        compose.waitForIdle()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun startedActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun updateDownloadsPassesTheSha256AndStartsTheInstaller() {
        await { shown("Atualização disponível") && shown("Versão 1.1.0") }
        compose.onNodeWithText("Atualizar").performClick()
        val viewModel = ViewModelProvider(compose.activity)[HomeViewModel::class.java]
        var started: Intent? = null
        await { started = started ?: startedActivity(); started != null }
        val intent = started!!
        assertEquals(DownloadState.NONE, viewModel.updateState)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("content://com.fenravel.tv.updates/updates/tvapp-androidtv-2.apk", intent.data.toString())
        assertEquals(1f, viewModel.progress.value)
    }

    @Test
    fun mismatchedSha256ShowsTheFailureAndStartsNothing() {
        await { shown("Atualização disponível") }
        operator("corrupt?platform=androidtv")
        compose.onNodeWithText("Atualizar").performClick()
        await { shown("Falha na atualização") }
        assertEquals(true, shown("Não foi possível baixar a atualização. Tente novamente.") && shown("Tentar novamente"))
        assertNull(startedActivity())
    }
}
