/*
 * Drives the app's access gate from startup. Each test starts the stub backend through StandIns,
 * launches MainActivity and signs in by dispatching remote-control key events. It then waits on
 * the HomeViewModel's screen state or on text appearing. Waiting moves the Robolectric main looper
 * on in steps while network calls finish on their own threads. The backend's operator endpoint can
 * approve a pending user mid-test. Every test must call launch, since teardown reads the lateinit
 * scenario.
 */
package unnamed

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.MainActivity
import com.fenravel.tv.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.URL
import java.time.Duration

/** The sign-in, pending, renewal and offline screens, through the app as it starts. */
@RunWith(RobolectricTestRunner::class)
class AccessGateScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var backend: BackendServer
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startBackend() {
        // StandIns sets the fenravel.* address properties, so the backend must start before the
        // activity launches and reads them.
        backend = StandIns.start()
    }

    @After
    fun stop() {
        scenario.close()
        backend.stop()
    }

    private fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Fetched again on each access through onActivity; ViewModelProvider returns the one instance
     * held for that activity.
     */
    private val viewModel: HomeViewModel
        get() {
            lateinit var viewModel: HomeViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[HomeViewModel::class.java] }
            return viewModel
        }

    // Network calls run on their own threads; the main looper's clock moves by step meanwhile.
    private fun waitUntil(step: Duration = Duration.ofMillis(50), done: () -> Boolean) =
        rule.waitUntil(20_000) {
            // Each check moves the main looper's virtual clock by step so that delayed work runs,
            // repeating until done holds or 20 seconds pass.
            shadowOf(Looper.getMainLooper()).idleFor(step)
            done()
        }

    private fun waitForText(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun keys(vararg events: KeyEvent) = scenario.onActivity { activity -> events.forEach { activity.dispatchKeyEvent(it) } }

    private fun press(code: Int) = keys(KeyEvent(KeyEvent.ACTION_DOWN, code), KeyEvent(KeyEvent.ACTION_UP, code))

    // As on the TV: OK on the focused field opens the keyboard, the keys type, Enter is done.
    private fun typeIntoFocusedField(text: String) {
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        waitForText("CONCLUIR")
        // getEvents turns the text into the key events a virtual keyboard would send for it.
        keys(*KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()))
        press(KeyEvent.KEYCODE_ENTER)
        // Lets the field take the typed text and the focus move on before the next field is typed.
        rule.waitForIdle()
    }

    private fun signIn(username: String, password: String) {
        launch()
        waitForText("Entrar")
        typeIntoFocusedField(username)
        typeIntoFocusedField(password)
        rule.onNodeWithText("Entrar").performClick()
    }

    @Test
    fun rightLoginReachesProfiles() {
        signIn("ana", "ana123")
        // The screen state changes only after the backend answers, so it is awaited rather than
        // read once.
        waitUntil { viewModel.screen == ConnectionState.PROFILES }
        rule.onNodeWithText("Entrar").assertDoesNotExist()
    }

    @Test
    fun wrongLoginShowsTheMessageOnTheForm() {
        signIn("ana", "errada")
        waitForText("Usuário ou senha inválidos.")
        rule.onNodeWithText("Entrar").assertExists()
        assertEquals(ConnectionState.LOGIN, viewModel.screen)
    }

    @Test
    fun pendingConnectionGoesOnOnceApproved() {
        signIn("portaria", "portaria123")
        waitForText("Cancelar solicitação")
        rule.onNodeWithText("Condomínio Aurora").assertExists()
        // The stub backend's operator endpoint approves the pending request while the app waits on
        // it.
        URL(System.getProperty("fenravel.api.base") + "_operator/approve?user=portaria").readText()
        // One-second steps let the app's repeated checks for approval run well within the wait's
        // limit.
        waitUntil(Duration.ofSeconds(1)) { viewModel.screen == ConnectionState.PROFILES }
        rule.onNodeWithText("Cancelar solicitação").assertDoesNotExist()
    }

    @Test
    fun expiredClientShowsRenewal() {
        signIn("vencido", "vencido123")
        waitForText("Usar outra conta")
        rule.onNodeWithText("Renove seus serviços para continuar.").assertExists()
        // The check (FocusActionFunction 9) asks the backend again and keeps the renewal screen.
        rule.onNodeWithText("Tentar novamente").performClick()
        waitForText("A renovação ainda não foi reconhecida. Tente novamente em alguns instantes.")
        assertEquals(ConnectionState.RENEWAL, viewModel.screen)
    }

    @Test
    fun unreachableServerShowsOfflineAndRetries() {
        val base = System.getProperty("fenravel.api.base")
        // Binding port 0 and closing the socket gives a free local port with nothing listening, so
        // the connection is refused and the app shows its offline screen.
        System.setProperty("fenravel.api.base", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        launch()
        waitForText("Tentar novamente")
        // The real address is put back before the retry, so that Tentar novamente reaches the
        // backend and the sign-in form shows.
        System.setProperty("fenravel.api.base", base)
        rule.onNodeWithText("Tentar novamente").performClick()
        waitForText("Entrar")
    }
}
