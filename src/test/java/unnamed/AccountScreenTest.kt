package unnamed

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.MainActivity
import com.fenravel.tv.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    private lateinit var backend: BackendServer
    private val compose = createAndroidComposeRule<MainActivity>()

    // The stand-ins start before the activity launches.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // A TV is never in touch mode.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
            backend = StandIns.start()
        }

        override fun after() = backend.stop()
    }).around(compose)

    // Runs the main looper until done holds; network calls run on their own threads meanwhile.
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out on " + compose.onRoot(useUnmergedTree = true).printToString() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        compose.waitForIdle()
    }

    private fun keys(vararg events: KeyEvent) = events.forEach { compose.activity.dispatchKeyEvent(it) }

    private fun press(code: Int) = keys(KeyEvent(KeyEvent.ACTION_DOWN, code), KeyEvent(KeyEvent.ACTION_UP, code))

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // As on the TV: OK on the focused field opens the keyboard, its text is cleared, the keys type,
    // Enter is done (and focus moves on).
    private fun typeIntoFocusedField(text: String) {
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        await { shown("CONCLUIR") }
        compose.onNodeWithText("LIMPAR").performClick()
        keys(*KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()))
        press(KeyEvent.KEYCODE_ENTER)
        compose.waitForIdle()
    }

    // Signs in as ana (PIN 1234), enters with her profile Ana and opens the account from the
    // rail's avatar.
    private fun openAccount(): HomeViewModel {
        await { shown("Entrar") }
        typeIntoFocusedField("ana")
        typeIntoFocusedField("ana123")
        compose.onNodeWithText("Entrar").performClick()
        await { shown("Quem está assistindo?") }
        val viewModel = ViewModelProvider(compose.activity)[HomeViewModel::class.java]
        compose.onAllNodesWithText("Ana")[0].performClick()
        await { viewModel.screen == ConnectionState.BROWSE }
        compose.onAllNodesWithContentDescription("Ana")[0].performClick()
        await { shown("Sair da conta") }
        // Home's own loads done (one still coming in could write its home data after the account's
        // actions).
        pause()
        return viewModel
    }

    // The parental panel, which starts on its PIN: the PIN typed, then Confirmar.
    private fun switchParental(pin: String) {
        compose.onNodeWithText("Controle parental").performClick()
        // ana has a PIN: the panel asks for it once the account's settings are in.
        await { shown("PIN atual") }
        typeIntoFocusedField(pin)
        compose.onNodeWithText("Confirmar").performClick()
    }

    // A moment passing on the TV (focus comes to a screen's first title a moment after it shows),
    // and the app's calls done.
    private fun pause() {
        repeat(5) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        await { AppContainer.client.dispatcher.runningCallsCount() == 0 }
    }

    private fun pressAndPause(code: Int) = press(code).also { pause() }

    // Back home, Filmes from the rail and down its rows to the last: "Adultos" is there or not; then
    // the account again.
    private fun moviesShowAdultRow(shown: Boolean) {
        pressAndPause(KeyEvent.KEYCODE_BACK)
        // The home gives focus to its featured title ("Assistir") a moment after it shows.
        await { compose.onAllNodes(isFocused()).fetchSemanticsNodes().isNotEmpty() }
        pressAndPause(KeyEvent.KEYCODE_DPAD_LEFT)
        repeat(4) { if (compose.onAllNodes(hasContentDescription("Filmes") and isFocused()).fetchSemanticsNodes().isEmpty()) pressAndPause(KeyEvent.KEYCODE_DPAD_DOWN) }
        pressAndPause(KeyEvent.KEYCODE_DPAD_CENTER)
        await { shown("Todas as categorias") }
        pause()
        // Down to the last row: the next page of rows comes in as the end comes into view.
        await { shown(if (shown) "Adultos" else "Terror").also { if (!it) pressAndPause(KeyEvent.KEYCODE_DPAD_DOWN) } }
        repeat(2) { pressAndPause(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(shown, shown("Paixão à Meia-Noite"))
        compose.onAllNodesWithContentDescription("Ana")[0].performClick()
        // Once the account's settings are in.
        await { shown(if (shown) "Desativado" else "Ativado") }
    }

    @Test
    fun parentalControlSwitchesWithThePinAndNotWithAWrongOne() {
        val viewModel = openAccount()
        val repository = viewModel.repository
        moviesShowAdultRow(true)
        switchParental("9999")
        await { shown("Não foi possível concluir a solicitação (erro 403).") }
        assertFalse(repository.parentalEnabled)
        // Done on the PIN moved focus to Confirmar; the PIN is above it.
        press(KeyEvent.KEYCODE_DPAD_UP)
        typeIntoFocusedField("1234")
        compose.onNodeWithText("Confirmar").performClick()
        await { shown("Controle parental atualizado.") && shown("Ativado") }
        // Filmes, loaded before, loses the adult category at once, and has it again once off.
        moviesShowAdultRow(false)
        switchParental("1234")
        await { shown("Controle parental atualizado.") && shown("Desativado") }
        assertFalse(repository.parentalEnabled)
        moviesShowAdultRow(true)
    }

    @Test
    fun changingThePinTakesTheCurrentOne() {
        val viewModel = openAccount()
        compose.onNodeWithText("Alterar PIN").performClick()
        await { shown("PIN atual") }
        typeIntoFocusedField("1234")
        typeIntoFocusedField("4321")
        compose.onNodeWithText("Salvar").performClick()
        await { shown("PIN alterado.") }
        // The old PIN no longer opens parental control; the new one does.
        assertTrue(runCatching { runBlocking { viewModel.repository.setParentalControl(true, null, "1234") } }.isFailure)
        runBlocking { viewModel.repository.setParentalControl(true, null, "4321") }
    }

    @Test
    fun clearingHistoryAfterConfirmingEmptiesContinueWatching() {
        val viewModel = openAccount()
        assertTrue(viewModel.repository.continueItems().isNotEmpty())
        compose.onNodeWithText("Limpar histórico").performClick()
        compose.onNodeWithText("Confirmar limpeza").performClick()
        await { shown("Limpar histórico") && viewModel.repository.continueItems().isEmpty() }
        compose.onNodeWithText("Voltar").performClick()
        await { shown("Top 10") }
        assertFalse(shown("Continuar assistindo"))
        // The app opened again (on its storage) asks for home anew: the history stays cleared.
        val reopened = HomeViewModel(viewModel.getApplication())
        await { reopened.screen == ConnectionState.BROWSE }
        assertTrue(reopened.repository.continueItems().isEmpty())
    }

    @Test
    fun signingOutShowsSignInAndForgetsTheSession() {
        // Twice in one run: signed in again, the account signs out as the first time.
        repeat(2) {
            val viewModel = openAccount()
            compose.onNodeWithText("Sair da conta").performClick()
            await { viewModel.screen == ConnectionState.LOGIN && shown("Entrar") }
        }
        // The app opened again (on the storage it signed out of) asks for a sign-in.
        val reopened = HomeViewModel(ViewModelProvider(compose.activity)[HomeViewModel::class.java].getApplication())
        await { reopened.screen == ConnectionState.LOGIN }
    }

    @Test
    fun checkingForUpdatesSaysUpToDateThenOffersANewRelease() {
        openAccount()
        compose.onNodeWithText("Buscar atualização").performClick()
        await { shown("Você já tem a versão mais recente.") }
        URL(System.getProperty("fenravel.api.base") + "_operator/publish?platform=androidtv&version=2").readText()
        compose.onNodeWithText("Buscar atualização").performClick()
        await { shown("Atualização disponível") }
        assertEquals(true, shown("Versão 1.1.0") && shown("Atualizar") && shown("Agora não"))
        compose.onNodeWithText("Agora não").performClick()
        await { shown("Sair da conta") }
    }
}
