package unnamed

import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import com.fenravel.tv.data.model.MediaItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var backend: BackendServer
    private lateinit var viewModel: HomeViewModel

    // Ana signs in and chooses her profile, as the app does; the browse screens show.
    @Before
    fun browseAsAna() {
        backend = StandIns.start()
        viewModel = HomeViewModel(ApplicationProvider.getApplicationContext())
        await { viewModel.screen == ConnectionState.LOGIN }
        viewModel.username = "ana"
        viewModel.password = "ana123"
        viewModel.login()
        await { viewModel.screen == ConnectionState.PROFILES }
        // The profile is chosen on the test thread before bootstrap is launched, and the next line
        // waits for the BROWSE screen that follows.
        runBlocking { viewModel.repository.selectProfile(viewModel.profiles.first { it.name == "Ana" }) }
        viewModel.viewModelScope.launch { viewModel.bootstrap() }
        await { viewModel.screen == ConnectionState.BROWSE }
        compose.setContent { BrowseScreen(viewModel) }
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Polls done until it holds, throwing "timed out" after 15 s of wall time. Each pass advances
     * the main looper by 10 ms so posted and delayed work runs, then sleeps 10 ms so network
     * threads can progress.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * True when at least one merged-tree node shows exactly this text; unlike onNodeWithText it
     * neither fails on zero matches nor on several.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // Opens a title as a card does, and waits for its details screen.
    private fun open(item: MediaItem, loaded: String) {
        compose.runOnIdle { viewModel.selectItem(item) }
        // Waits up to 15 s for loaded to appear; callers pass text that only the loaded details
        // screen shows.
        compose.waitUntil(15_000) { shown(loaded) }
    }

    /**
     * Takes the first continue item of that kind and throws, failing the test, if the repository
     * has none.
     */
    private fun continueItem(kind: MediaKind) = viewModel.repository.continueItems().first { it.kind == kind }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aMovieShowsItsDataMyListAndHistory() {
        val movie = continueItem(MediaKind.MOVIE)
        // The similar-titles heading is the text awaited as the sign that the movie's details have
        // loaded.
        open(movie, "Títulos semelhantes")
        compose.onNodeWithText(movie.plot).assertExists()
        compose.onNodeWithText("${movie.year} · ${movie.genre}", substring = true).assertExists()
        compose.onNodeWithText("Parou em", substring = true).assertExists()
        compose.onNodeWithText("Reiniciar").assertExists()

        // Each click flips the button label between "+" and "✓". viewModel.isInMyList must flip in
        // step with it.
        compose.onNodeWithText("+ Minha Lista").performClick()
        compose.onNodeWithText("✓ Minha Lista").assertExists()
        assertTrue(viewModel.isInMyList(movie))
        compose.onNodeWithText("✓ Minha Lista").performClick()
        compose.onNodeWithText("+ Minha Lista").assertExists()
        assertFalse(viewModel.isInMyList(movie))

        // From "Continuar" (focused) to "Remover do histórico" and OK: focus stays on the first button.
        compose.onNode(isFocused()).performKeyInput { repeat(3) { pressKey(Key.DirectionRight) } }
        // Three presses from the focused first button must land on the history-removal button,
        // checked by substring.
        compose.onNode(isFocused()).assert(hasText("Remover do histórico", substring = true))
        compose.onNode(isFocused()).performKeyInput { pressKey(Key.DirectionCenter) }
        // With the progress gone, the first button reads "Assistir" instead of "Continuar", and
        // focus must still be on it.
        compose.waitUntil(15_000) { shown("Assistir") }
        compose.onNode(isFocused()).assert(hasText("Assistir"))
        // Removal clears the stored progress for this kind and id, so the restart button
        // disappears as well.
        assertNull(viewModel.repository.progressFor(movie.kind, movie.id))
        assertFalse(shown("Reiniciar"))
    }

    @Test
    fun aSeriesShowsItsSeasonsAndChangingSeasonChangesTheEpisodes() {
        val series = continueItem(MediaKind.SERIES)
        // This episode-count text is awaited as the sign that the series' details have loaded.
        open(series, "  ·  6 episódios")
        // The episodes are below the backdrop, as the D-pad scrolls to them.
        compose.onNode(hasScrollToKeyAction()).performScrollToKey("episodes")
        // Its progress is in season 1: the episodes before it are watched, it stopped in its own.
        compose.onNodeWithText("${series.displayTitle}, temporada 1, episódio 1.").assertExists()
        // Exactly two episodes carry the watched mark, and the stopped one shows its resume time
        // of 0:03.
        assertEquals(2, compose.onAllNodesWithText("✓ Assistido", substring = true).fetchSemanticsNodes().size)
        compose.onNodeWithText("Parou em 0:03").assertExists()

        // Clicking the current season opens the chooser, and clicking season 2 selects it.
        compose.onNodeWithText("Temporada 1").performClick()
        compose.onNodeWithText("Temporada 2").performClick()
        // The episode list changes only after season 2 loads. Its first episode must appear and
        // season 1's must be gone.
        compose.waitUntil(15_000) { shown("${series.displayTitle}, temporada 2, episódio 1.") }
        assertFalse(shown("${series.displayTitle}, temporada 1, episódio 1."))
        compose.onNodeWithText("Temporada 2").assertExists()
        // The progress is in season 1, so no episode of season 2 is marked watched.
        assertFalse(shown("✓ Assistido"))
    }

    @Test
    fun similarTitlesAreOfTheSameKindAndOpenTheirDetails() {
        val movie = continueItem(MediaKind.MOVIE)
        // Fetches the similar titles straight from the API, so the test knows what the screen
        // should list. All of them must be movies.
        val similar = runBlocking { viewModel.repository.api.fetchMobileSimilar("movie", movie.id).items }
        assertTrue(similar.isNotEmpty() && similar.all { it.wireKind == "movie" })
        // The first similar title's name is awaited, since it shows only once the similar list is
        // loaded.
        open(movie, similar.first().displayTitle)
        // The title may be on several nodes, so the first match is clicked.
        compose.onAllNodesWithText(similar.first().displayTitle)[0].performClick()
        compose.waitUntil(15_000) { shown(similar.first().plot) }
        // The original plot must not be shown while the similar title's details are open.
        assertFalse(shown(movie.plot))

        // BACK closes it, and the title that opened it shows again.
        Espresso.pressBack()
        // After BACK, the original plot returns and the similar title's plot is gone.
        compose.waitUntil(15_000) { shown(movie.plot) }
        assertFalse(shown(similar.first().plot))
    }
}
