package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.MainActivity
import com.fenravel.tv.StandIns
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** The search route and the TV keyboard's phone pairing, through the app as it starts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchScreenTest {
    /**
     * Set in the outer rule's before, ahead of the activity launch, and stopped in its after,
     * which runs once the compose rule has torn the activity down.
     */
    private lateinit var backend: BackendServer
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            backend = StandIns.start()
            // A TV is never in touch mode (as in AppRunner); native graphics start in it.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        }

        override fun after() = backend.stop()
    }).around(compose)

    /**
     * A getter, so each read asks the activity that the compose rule holds at that moment; that
     * activity's ViewModelStore returns the same instance on every read.
     */
    private val viewModel get() = ViewModelProvider(compose.activity)[HomeViewModel::class.java]

    /**
     * Polls done for at most 15 s of wall time, then fails with the unmerged semantics tree
     * printed; the real 10 ms sleeps let network threads answer between rounds.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out on " + compose.onRoot(useUnmergedTree = true).printToString() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The composition's own delays (the pairing's polls) run on the test's clock.
            compose.mainClock.advanceTimeBy(10)
            Thread.sleep(10)
        }
        compose.waitForIdle()
    }

    /**
     * Idles the main looper after each event, so its handler and any focus move finish before the
     * next event is sent.
     */
    private fun keys(vararg events: KeyEvent) = events.forEach {
        compose.activity.dispatchKeyEvent(it)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun press(code: Int) = keys(KeyEvent(KeyEvent.ACTION_DOWN, code), KeyEvent(KeyEvent.ACTION_UP, code))

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun typeIntoFocusedField(text: String) {
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // CONCLUIR appears once OK has opened the keyboard, and the character events are sent only
        // after that.
        await { shown("CONCLUIR") }
        keys(*KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()))
        press(KeyEvent.KEYCODE_ENTER)
        compose.waitForIdle()
    }

    // Signs ana in, chooses her profile Ana and opens Buscar on the rail; focus is on the field.
    private fun openSearch() {
        await { shown("Entrar") }
        typeIntoFocusedField("ana")
        typeIntoFocusedField("ana123")
        compose.onNodeWithText("Entrar").performClick()
        await { shown("Vó Rosa") }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Home's focus retry (RetryTask) puts focus on the billboard.
        await { viewModel.screen == ConnectionState.BROWSE && compose.onAllNodes(isFocused() and hasText("Assistir")).fetchSemanticsNodes().isNotEmpty() }
        // The rail shows its labels while it has focus.
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        await { shown("Buscar") }
        compose.onNodeWithText("Buscar").performClick()
        await { shown("Buscar filmes, séries e canais") }
    }

    @Test
    fun searchListsTheMatchesByKindAndLeavingClearsIt() {
        openSearch()
        typeIntoFocusedField("Esp")
        await { shown("O Espelho") }
        // The rows: movies, series, then channels below them.
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Esporte 1 HD"))
        for (text in listOf("Séries", "Bolinhas Espaciais", "Canais")) assertTrue(text, shown(text))
        // Typed text is appended to what the field already holds, so the query becomes Espxyzw, as
        // the expected empty-result message shows.
        typeIntoFocusedField("xyzw")
        await { shown("Nenhum resultado para “Espxyzw”.") }
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        await { shown("Início") }
        compose.onNodeWithText("Início").performClick()
        compose.waitForIdle()
        assertEquals("", viewModel.query.value)
        assertEquals("", viewModel.searchText.value)
    }

    @Test
    fun theLocalSearchFindsACachedTitleWhenTheServerFails() {
        openSearch()
        val repository = viewModel.repository
        // Syncing movies first fills the repository's local copy; stopping the backend afterwards
        // makes server calls fail.
        runBlocking { viewModel.syncKind(MediaKind.MOVIE) }
        backend.stop()
        // The query carries spaces and capitals, yet the assertion expects O Espelho, so
        // MediaSearch must trim and ignore case when it falls back to the cached titles.
        val found = runBlocking { MediaSearch("  ESPELHO ", repository).run() }
        assertEquals(listOf("O Espelho"), found.map { it.displayTitle })
    }

    @Test
    fun phoneTextFromTheQrCodeLandsInTheField() {
        openSearch()
        // OK on the focused search field opens the TV keyboard, whose pairing panel shows the QR
        // code.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        await { shown("Aponte a câmera do celular") }
        val view = compose.activity.window.decorView
        // NATIVE graphics mode makes this draw real pixels, which ZXing then reads from the ARGB
        // array.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val url = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertTrue(url, url.startsWith(System.getProperty("fenravel.api.base") + "remote?t="))
        // The phone opens the page of the code, then sends the text.
        URL(url).readText()
        // The token after t= names the pairing, and the text is URL-encoded into the query string.
        URL(System.getProperty("fenravel.api.base") + "_phone/send?pair=" + url.substringAfter("t=") + "&text=" + URLEncoder.encode("Espelho", "UTF-8")).readText()
        await { viewModel.query.value == "Espelho" && shown("Celular conectado") }
        press(KeyEvent.KEYCODE_ENTER)
        await { shown("O Espelho") }
    }

    /**
     * No one has signed in here, so OK on the sign-in field opens a keyboard whose pairing has no
     * session and reports the QR as unavailable.
     */
    @Test
    fun withoutASessionThePairingIsUnavailable() {
        await { shown("Entrar") }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        await { shown("QR indisponível. Continue pelo controle.") }
    }
}
