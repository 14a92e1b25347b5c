package unnamed

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfilesScreenTest {
    private lateinit var backend: BackendServer
    private val compose = createAndroidComposeRule<MainActivity>()

    // The stand-ins start before the activity launches.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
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

    // As on the TV: OK on the focused field opens the keyboard, the keys type, Enter is done.
    private fun typeIntoFocusedField(text: String) {
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        await { shown("CONCLUIR") }
        keys(*KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()))
        press(KeyEvent.KEYCODE_ENTER)
        compose.waitForIdle()
    }

    // Signs in as ana on the sign-in screen; her profiles: Ana (main), Bruno, Lia (kids), Vó Rosa.
    private fun signInToProfiles(): HomeViewModel {
        await { shown("Entrar") }
        typeIntoFocusedField("ana")
        typeIntoFocusedField("ana123")
        compose.onNodeWithText("Entrar").performClick()
        val viewModel = ViewModelProvider(compose.activity)[HomeViewModel::class.java]
        await { viewModel.screen == ConnectionState.PROFILES && shown("Bruno") }
        return viewModel
    }

    @Test
    fun choosingAProfileEntersTheAppWithIt() {
        val viewModel = signInToProfiles()
        // Focus starts on the first profile; Bruno is the next one.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        await { viewModel.screen == ConnectionState.BROWSE }
        assertEquals("Bruno", viewModel.repository.profile?.name)
    }

    @Test
    fun renamingAProfileChangesTheListedName() {
        val viewModel = signInToProfiles()
        compose.onNodeWithText("Gerenciar perfis").performClick()
        compose.onNodeWithText("Bruno").performClick()
        // As on the TV: OK on the name field (focused first) opens the keyboard, its text is
        // cleared, the keys type, Enter is done.
        compose.waitForIdle()
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        compose.onNodeWithText("LIMPAR").performClick()
        keys(*KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("Beto".toCharArray()))
        press(KeyEvent.KEYCODE_ENTER)
        // The avatars open on the tile with the initial; the one to its right is av-1.
        compose.onNodeWithText("Trocar avatar").performClick()
        compose.waitForIdle()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        compose.onNodeWithText("Salvar").performClick()
        await { shown("Beto") && !shown("Bruno") }
        assertEquals("av-1", viewModel.profiles.single { it.name == "Beto" }.avatar)
    }

    @Test
    fun deletingAProfileTakesItOffTheList() {
        signInToProfiles()
        compose.onNodeWithText("Gerenciar perfis").performClick()
        compose.onNodeWithText("Bruno").performClick()
        compose.onNodeWithText("Excluir perfil").performClick()
        compose.onNodeWithText("Confirmar exclusão").performClick()
        await { shown("Vó Rosa") && !shown("Bruno") }
    }
}
