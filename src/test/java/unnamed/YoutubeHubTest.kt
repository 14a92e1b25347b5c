package unnamed

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import com.fenravel.tv.data.model.YoutubePageResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class YoutubeHubTest {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var backend: BackendServer
    /**
     * The same controller is provided to the composition as LocalTvInputController, so search()
     * can read the keyboard state the screen opened.
     */
    private val keyboard = TvInputController()

    @Before
    fun startStandIns() {
        backend = StandIns.start()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Polls the condition, running main-looper tasks due now and sleeping 10 ms so background work
     * can progress; after 15 s it fails, naming the screen and error.
     */
    private fun HomeViewModel.await(done: HomeViewModel.() -> Boolean): HomeViewModel {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "still on $screen, error $error" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO)
            Thread.sleep(10)
        }
        return this
    }

    // Ana, signed in with her first profile, as the app leaves her on the browse screen.
    private fun browse(): HomeViewModel {
        // The view model begins loading on its own, and login is only called once it has reached
        // LOGIN.
        val viewModel = HomeViewModel(ApplicationProvider.getApplicationContext()).await { screen == ConnectionState.LOGIN }
        viewModel.username = "ana"
        viewModel.password = "ana123"
        viewModel.login()
        viewModel.await { screen == ConnectionState.PROFILES }
        // The profile is chosen through the repository directly, and bootstrap runs on
        // viewModelScope, whose main-thread work moves only as await idles the looper.
        runBlocking { viewModel.repository.selectProfile(viewModel.profiles.first()) }
        viewModel.viewModelScope.launch { viewModel.bootstrap() }
        return viewModel.await { screen == ConnectionState.BROWSE }
    }

    // The hub as HomeScreen shows it, with the app's view model and TV keyboard.
    private fun showHub(viewModel: HomeViewModel) {
        // Whatever class the screen asks for, this factory hands back the signed-in view model, so
        // the screen and the test share its state.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
            }
        }
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalTvInputController provides keyboard) { YoutubeTvScreen() }
        }
    }

    /**
     * The unmerged tree is searched so text inside cards whose semantics merge is still found.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    // The hub rail's items show their label only while the rail has focus; their click label names them.
    private fun railItem(label: String) = compose.onNode(SemanticsMatcher("click label $label") { it.config.getOrNull(SemanticsActions.OnClick)?.label == label })

    // Types on the TV keyboard and presses CONCLUIR.
    private fun search(text: String) {
        // OK on the focused field opens the keyboard.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).requestFocus().performKeyInput { pressKey(Key.DirectionCenter) }
        // Lets the OK press open the keyboard; until then keyboard.state is null and the !! below
        // would throw.
        compose.waitForIdle()
        // The value is set and then submitted with the same text, as typing followed by CONCLUIR.
        keyboard.state!!.onValueChange(text)
        keyboard.state!!.onSubmit(text)
        keyboard.hide()
        compose.waitForIdle()
    }

    @Test
    fun theHubListsTheRecommendationsAndACategoryNarrowsThem() {
        showHub(browse())
        waitForText("Continuar assistindo")
        compose.onNodeWithText("Em destaque").assertExists()
        compose.onNodeWithText("Gols da rodada: todos os lances de hoje", useUnmergedTree = true).assertExists()
        // The vertical list is told apart from horizontal shelves by its vertical scroll range.
        val list = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // More rows come in as the end of the list comes into view, so the scroll is tried again.
        compose.waitUntil(15_000) { runCatching { list.performScrollToNode(hasText("Em alta")) }.isSuccess }
        // Back at the top, the category chips are composed again; the first node reading "Música"
        // is the one clicked.
        list.performScrollToIndex(0)
        compose.onAllNodesWithText("Música", useUnmergedTree = true)[0].performClick()
        // Music videos lead the shelves; the football ones are gone.
        waitForText("Clipe oficial: Mar de Dentro")
        compose.onNodeWithText("Música para você").assertExists()
        compose.onNodeWithText("Gols da rodada: todos os lances de hoje", useUnmergedTree = true).assertDoesNotExist()
        compose.onNodeWithText("Em alta").assertDoesNotExist()
    }

    @Test
    fun aSearchListsItsResultsAndTheShortsChipOnlyShorts() {
        val viewModel = browse()
        showHub(viewModel)
        railItem("Buscar").performClick()
        // A whitespace-only query.
        search("   ")
        // An empty query searches nothing.
        compose.onNodeWithText("Canais").assertDoesNotExist()
        search("futebol")
        waitForText("Bastidores do clássico: o vestiário antes do jogo")
        // A channel result, with its subscriber count.
        compose.onNodeWithText("Bola na Rede · 1,8 mi de inscritos", useUnmergedTree = true).assertExists()
        // The Shorts chip.
        compose.onNodeWithText("Shorts", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        // After the chip, the short stays, while the long video and the channel line both go.
        compose.onNodeWithText("Golaço de bicicleta em 15 segundos", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Bastidores do clássico: o vestiário antes do jogo", useUnmergedTree = true).assertDoesNotExist()
        compose.onNodeWithText("Bola na Rede · 1,8 mi de inscritos", useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun theNextPagesComeInAsFocusNearsTheEndOfTheResults() {
        showHub(browse())
        railItem("Buscar").performClick()
        search("brasil")
        // 32 matches, 10 a page, 12 to a row: as DPAD_DOWN goes from the field down the rows, the
        // third page and the fourth come in, whose 25th match leads the third row.
        fun focused() = compose.onAllNodes(isFocused()).fetchSemanticsNodes().map { it.id }
        // Each press waits up to 2 s for focus to move; a timeout is swallowed, since a row may
        // still be loading, and only the final text check decides the test.
        repeat(6) {
            val before = focused()
            compose.onNode(isFocused()).performKeyInput { pressKey(Key.DirectionDown) }
            runCatching { compose.waitUntil(2_000) { focused() != before } }
        }
        waitForText("Choro no terraço: violão e cavaquinho")
    }

    @Test
    fun theNextPageAppendsAndTheBackendAnswersWhenTheDeviceCannot() {
        val viewModel = browse()
        var first: YoutubePageResponse? = null
        var next: YoutubePageResponse? = null
        viewModel.viewModelScope.launch {
            // The second call passes the cursor the first returned, so it asks for the page after
            // it.
            first = viewModel.searchYoutube("brasil", null)
            next = viewModel.searchYoutube("brasil", first!!.cursor)
        }
        viewModel.await { next != null }
        assertTrue(first!!.cursor!!.startsWith("device:"))
        assertEquals(10, first.items.size)
        // The next page shares no item with the first.
        assertTrue(next!!.items.isNotEmpty() && next!!.items.none { it in first!!.items })

        // With the YouTube host down, the search goes to the backend, whose pictures the app can show.
        val port = System.getProperty("fenravel.youtube.base").substringAfterLast(':').trim('/').toInt()
        StandIns.youtube.stop()
        var fallback: YoutubePageResponse? = null
        try {
            viewModel.viewModelScope.launch { fallback = viewModel.searchYoutube("feijoada", null) }
            viewModel.await { fallback != null }
        } finally {
            StandIns.youtube.start(port)
        }
        assertEquals("Feijoada completa passo a passo", fallback!!.items.first().title)
        assertTrue(fallback!!.items.first().thumbnail.contains("/assets/img/"))
        // The backend's answer carries no cursor.
        assertEquals(null, fallback!!.cursor)
    }

    @Test
    fun theHistoryKeepsTheLatestFirstAndClears() {
        val viewModel = browse()
        showHub(viewModel)
        railItem("Buscar").performClick()
        search("futebol")
        search("receita")
        // The latest search comes first.
        assertEquals(listOf("receita", "futebol"), viewModel.repository.recentYoutubeSearches())
        railItem("Início").performClick()
        railItem("Buscar").performClick()
        waitForText("Buscas recentes")
        // OK on a recent search searches it, with focus back on the field as after ENTER.
        compose.onNode(hasText("futebol") and hasClickAction()).requestFocus().performKeyInput { pressKey(Key.DirectionCenter) }
        waitForText("Bastidores do clássico: o vestiário antes do jogo")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).assertIsFocused()
        // Searching "futebol" again moves it to the front without adding a second entry.
        assertEquals(listOf("futebol", "receita"), viewModel.repository.recentYoutubeSearches())
        railItem("Início").performClick()
        railItem("Buscar").performClick()
        waitForText("Buscas recentes")
        compose.onNodeWithText("receita", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Limpar busca", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Buscas recentes").assertDoesNotExist()
        assertEquals(emptyList<String>(), viewModel.repository.recentYoutubeSearches())
    }

    @Test
    fun aFailedLibrarySyncShowsTheRecommendationsErrorWithRetry() {
        val viewModel = browse()
        // The backend is stopped after sign-in but before the hub is shown, so the hub's loading
        // fails while the session is already set up.
        backend.stop()
        showHub(viewModel)
        waitForText("Não foi possível carregar as recomendações.")
        compose.onNodeWithText("Tentar de novo", useUnmergedTree = true).assertExists()
    }
}
