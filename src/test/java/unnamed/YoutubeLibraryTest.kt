package unnamed

import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import com.fenravel.tv.data.model.YoutubeHistoryEntry
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The YouTube hub's channel pages, its library (saved videos, playlists, history) and the playlist picker. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class YoutubeLibraryTest {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var backend: BackendServer
    private val keyboard = TvInputController()

    @Before
    fun startStandIns() {
        backend = StandIns.start()
    }

    // The player a test leaves open reports its progress as it closes; the app's scope ends first.
    private var signedIn: HomeViewModel? = null

    @After
    fun stopBackend() {
        backend.stop()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }
        signedIn?.viewModelScope?.cancel()
    }

    private fun HomeViewModel.await(done: HomeViewModel.() -> Boolean): HomeViewModel {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "still on $screen, error $error" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO)
            Thread.sleep(10)
        }
        return this
    }

    // Ana, signed in with her first profile.
    private fun signIn(): HomeViewModel {
        val viewModel = HomeViewModel(ApplicationProvider.getApplicationContext()).await { screen == ConnectionState.LOGIN }
        viewModel.username = "ana"
        viewModel.password = "ana123"
        viewModel.login()
        viewModel.await { screen == ConnectionState.PROFILES }
        runBlocking { viewModel.repository.selectProfile(viewModel.profiles.first()) }
        viewModel.viewModelScope.launch { viewModel.bootstrap() }
        signedIn = viewModel
        return viewModel.await { screen == ConnectionState.BROWSE }
    }

    // The hub as HomeScreen shows it, with the app's view model and TV keyboard (over it, as the app has it).
    private fun hub(): HomeViewModel {
        val viewModel = signIn()
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
            }
        }
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalTvInputController provides keyboard) {
                Box { YoutubeTvScreen(); TvKeyboardOverlay(keyboard, viewModel.repository) }
            }
        }
        waitForText("Continuar assistindo")
        return viewModel
    }

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForNoText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    // A text, or a player button's label.
    private fun click(text: String) {
        val matcher = hasText(text) or hasContentDescription(text)
        compose.waitUntil(15_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher, useUnmergedTree = true)[0].performClick()
        compose.waitForIdle()
    }

    // The hub rail's items show their label only while the rail has focus; their click label names them.
    private fun railItem(label: String) = compose.onNode(SemanticsMatcher("click label $label") { it.config.getOrNull(SemanticsActions.OnClick)?.label == label })

    private fun list() = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    // The menu key on a card (the saved list's and a playlist's take the video out).
    private fun menuOn(text: String) {
        compose.onAllNodesWithText(text).onLast().requestFocus().performKeyInput { pressKey(Key.Menu) }
        compose.waitForIdle()
    }

    // A channel tab chosen: with its items in, the page gives the tab focus a moment later.
    private fun tab(name: String) {
        click(name)
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(name) and isFocused()).fetchSemanticsNodes().isNotEmpty() }
    }

    // OK on a card, with focus on it as the D-pad would leave it.
    private fun okOn(text: String) {
        compose.onAllNodesWithText(text).onLast().requestFocus().performKeyInput { pressKey(Key.DirectionCenter) }
        compose.waitForIdle()
    }

    // The player's three BACKs, then the card that opened it has focus again.
    private fun backToFocused(text: String) {
        repeat(3) { Espresso.pressBack() }
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text) and isFocused()).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    // Plays a video from the home's "Continuar assistindo" and opens the playlist picker from the player.
    private fun pickerForMarDeDentro() {
        click("Clipe oficial: Mar de Dentro")
        click("Salvar")
        // The picker's first button takes focus once its playlists are in.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Assistir mais tarde") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aChannelOpensOnInicioAndItsPlaylistsTabListsItsPlaylists() {
        hub()
        click("Ver canal")
        waitForText("Vídeos mais recentes")
        // BACK gives focus back to "Ver canal".
        Espresso.pressBack()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Ver canal") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        click("Ver canal")
        waitForText("Vídeos mais recentes")
        compose.onNodeWithText("1,8 mi de inscritos · 5 vídeos").assertExists()
        compose.onNodeWithText("Seleção brasileira: convocados para a copa", useUnmergedTree = true).assertExists()
        tab("Playlists")
        waitForNoText("Vídeos mais recentes")
        waitForText("Melhores da rodada")
        // OK on a playlist card plays the playlist: its videos are the ones to come.
        okOn("Melhores da rodada")
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasContentDescription("Próximo vídeo: Bastidores do clássico: o vestiário antes do jogo"), true).fetchSemanticsNodes().isNotEmpty()
        }
        // BACK (focus off the controls, hide them, leave): the page gives focus back to the playlist.
        backToFocused("Melhores da rodada")
        // A short chosen on the Shorts tab gets focus back the same way.
        tab("Shorts")
        waitForText("Golaço de bicicleta em 15 segundos")
        okOn("Golaço de bicicleta em 15 segundos")
        compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription("Próximo vídeo:", substring = true), true).fetchSemanticsNodes().isNotEmpty() }
        backToFocused("Golaço de bicicleta em 15 segundos")
    }

    @Test
    fun aChannelFromTheSearchPagesItsVideosAtTheEnd() {
        hub()
        railItem("Buscar").performClick()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).requestFocus().performKeyInput { pressKey(Key.DirectionCenter) }
        compose.waitForIdle()
        keyboard.state!!.onSubmit("ritmo aberto")
        keyboard.hide()
        click("Ritmo Aberto · 1,2 mi de inscritos")
        waitForText("Vídeos mais recentes")
        // Six videos a page: the seventh comes when the end of the tab comes into view.
        compose.onNodeWithText("Pagode dos anos 90 - seleção especial", useUnmergedTree = true).assertDoesNotExist()
        list().performScrollToNode(hasText("Refrão que grudou: o hit do verão em 40 segundos"))
        // The second page's row (keyed by the channel and its first video) comes in.
        compose.waitUntil(15_000) {
            list().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 400f) }
            runCatching { list().performScrollToKey("channel-UCfJXCK-IWw2bUd3NgheX3j6-v-kqNERFcku1l") }.isSuccess
        }
        compose.onNodeWithText("Forró pé de serra: show completo em Caruaru", useUnmergedTree = true).assertExists()
    }

    @Test
    fun anInvalidChannelIdOpensNothing() {
        val section = mutableStateOf("SEARCH")
        val opened = mutableStateOf("")
        val state = mutableStateOf(ChannelUiState("", null, 254))
        val texts = List(7) { mutableStateOf("") }
        val open = YoutubePlaybackAction(YoutubeTvRail.SEARCH, opened, state, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], section)
        open.invoke("not-a-channel")
        assertEquals("SEARCH" to "", section.value to opened.value)
        open.invoke("UCfJXCK-IWw2bUd3NgheX3j6")
        // BACK from the channel leads to the search that opened it.
        assertEquals(listOf("CHANNEL", "UCfJXCK-IWw2bUd3NgheX3j6", "SEARCH"), listOf(section.value, opened.value, texts[4].value))
    }

    @Test
    fun savingAndUnsavingAVideoChangesTheSavedList() {
        val viewModel = hub()
        pickerForMarDeDentro()
        click("Assistir mais tarde")
        compose.waitUntil(15_000) { call { viewModel.syncYoutube() }.saved.any { it.video.title == "Clipe oficial: Mar de Dentro" } }
        click("Voltar")
        railItem("Salvos").performClick()
        waitForText("Reproduzir tudo")
        list().performScrollToNode(hasText("Reproduzir tudo"))
        waitForText("Bolo de cenoura fofinho com cobertura de chocolate")
        // OK on its card plays it; back from the player, the card has focus again.
        compose.onAllNodesWithText("Bolo de cenoura fofinho com cobertura de chocolate").onLast().requestFocus().performKeyInput { pressKey(Key.DirectionCenter) }
        click("Voltar")
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Bolo de cenoura fofinho com cobertura de chocolate") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        // The menu key on its card takes it out again; the other saved videos stay.
        menuOn("Bolo de cenoura fofinho com cobertura de chocolate")
        waitForNoText("Bolo de cenoura fofinho com cobertura de chocolate")
        val saved = call { viewModel.syncYoutube() }.saved.map { it.video.title }
        assertFalse("Bolo de cenoura fofinho com cobertura de chocolate" in saved)
        assertTrue("Clipe oficial: Mar de Dentro" in saved)
    }

    @Test
    fun aCreatedPlaylistGetsAVideoAndLosesItAgain() {
        val viewModel = hub()
        pickerForMarDeDentro()
        val name = compose.onNode(hasContentDescription("Nova playlist"))
        name.requestFocus().performKeyInput { pressKey(Key.DirectionCenter) }
        compose.waitForIdle()
        // ENTER on the keyboard with no name creates nothing, and focus goes back to the field.
        compose.onNode(isFocused()).performKeyInput { pressKey(Key.Enter) }
        compose.waitForIdle()
        name.assertIsFocused().performKeyInput { pressKey(Key.DirectionCenter) }
        compose.waitForIdle()
        keyboard.state!!.onSubmit("Favoritas")
        keyboard.hide()
        waitForNoText("Nova playlist")
        val playlist = call { viewModel.repository.api.fetchYoutubePlaylists() }.items.single()
        assertEquals("Favoritas" to 1, playlist.name to playlist.itemCount)
        click("Voltar")
        railItem("Salvos").performClick()
        waitForText("Reproduzir tudo")
        compose.waitUntil(15_000) {
            list().performScrollToKey("playlists")
            compose.onAllNodesWithText("Favoritas (1)", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        click("Favoritas (1)")
        waitForText("Excluir playlist")
        compose.waitUntil(15_000) { runCatching { list().performScrollToKey("playlist-videos") }.isSuccess }
        menuOn("Clipe oficial: Mar de Dentro")
        waitForText("Esta playlist ainda não tem vídeos.")
        assertEquals(emptyList<Any>(), call { viewModel.repository.api.fetchYoutubePlaylistItems(playlist.id) }.items)
        // Deleting asks first.
        click("Excluir playlist")
        click("Confirmar exclusão")
        waitForText("Crie uma playlist para organizar seus vídeos.")
        assertEquals(emptyList<Any>(), call { viewModel.repository.api.fetchYoutubePlaylists() }.items)
    }

    @Test
    fun historyListsAWatchedVideoAndClearingEmptiesIt() {
        val viewModel = hub()
        val video = viewModel.cachedYoutubeVideo("Jxs7pA28B8u")!!
        call { viewModel.repository.reportYoutubeWatch(video.copy(), 57, 227, "stop") }
        railItem("Salvos").performClick()
        waitForText("25% assistido")
        click("Limpar histórico")
        click("Confirmar limpeza")
        waitForText("Busque e assista a um vídeo para personalizar este perfil.")
        assertEquals(emptyList<Any>(), call { viewModel.syncYoutube() }.history)
    }

    @Test
    fun onlyAStartedUnfinishedVideoCanBeResumed() {
        val resumable = YoutubeFieldMapper(15)
        fun entry(position: Int, duration: Int, live: Boolean = false) =
            YoutubeHistoryEntry(YoutubeVideo(id = "abcdefghijk", isLive = live), 0L, position, duration)
        assertEquals(true, resumable.invoke(entry(569, 600)))
        assertEquals(false, resumable.invoke(entry(570, 600)))
        assertEquals(false, resumable.invoke(entry(4, 600)))
        assertEquals(true, resumable.invoke(entry(5, 0)))
        assertEquals(false, resumable.invoke(entry(300, 600, live = true)))
    }
}
