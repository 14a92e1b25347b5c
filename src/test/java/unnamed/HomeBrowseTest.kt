package unnamed

import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeBrowseTest {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = StandIns.start()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Same polling loop as elsewhere, but idleFor(Duration.ZERO) runs only main-looper tasks
     * already due without moving its clock. The failure message names the screen and error it
     * stuck on. Returns the receiver so calls chain.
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

    // Signs ana in and chooses the profile, as the app does, up to the browse screen.
    internal fun browseAs(profile: String): HomeViewModel {
        // The view model must reach LOGIN before credentials are set and login is called.
        val viewModel = HomeViewModel(ApplicationProvider.getApplicationContext()).await { screen == ConnectionState.LOGIN }
        viewModel.username = "ana"
        viewModel.password = "ana123"
        viewModel.login()
        viewModel.await { screen == ConnectionState.PROFILES }
        // Throws if the account has no profile with that name. The profile is chosen before
        // bootstrap is launched, and BROWSE is awaited after it.
        runBlocking { viewModel.repository.selectProfile(viewModel.profiles.first { it.name == profile }) }
        viewModel.viewModelScope.launch { viewModel.bootstrap() }
        return viewModel.await { screen == ConnectionState.BROWSE }
    }

    /**
     * Runs block on viewModelScope and polls until it sets done. If block throws, done is never
     * set and await fails after 15 s with the current screen and error.
     */
    private fun HomeViewModel.run(block: suspend HomeViewModel.() -> Unit): HomeViewModel {
        var done = false
        viewModelScope.launch {
            block()
            done = true
        }
        return await { done }
    }

    @Test
    fun homeShowsTheBootstrapRailsInOrder() {
        val viewModel = browseAs("Ana")
        val rows = viewModel.repository.sectionRows("home").map { it.id }
        // Home opens with My List, then the new-movies and new-series rails, then one or more
        // rails whose ids start with "c:". The top ten must hold exactly 10 items.
        assertEquals(listOf("mylist", "new:movie", "new:series"), rows.take(3))
        assertTrue(rows.drop(3).isNotEmpty() && rows.drop(3).all { it.startsWith("c:") })
        assertNotNull(viewModel.currentItem.value)
        assertTrue(viewModel.repository.continueItems().isNotEmpty())
        assertEquals(10, viewModel.repository.topTen.size)
    }

    @Test
    fun eachRouteListsItsCatalog() {
        val viewModel = browseAs("Ana")
        for ((route, kind) in listOf("movies" to MediaKind.MOVIE, "series" to MediaKind.SERIES, "live" to MediaKind.LIVE)) {
            // Each route loads a page, then syncs its kind. Every row must be non-empty and titled
            // with its category's name, and the assertion message names the failing route.
            viewModel.run { loadMore(route); syncKind(kind) }
            val rows = viewModel.repository.sectionRows(route)
            assertTrue(route, rows.isNotEmpty() && rows.all { it.items.isNotEmpty() && it.title == viewModel.repository.categoryName(kind, it.categoryId) })
            assertTrue(route, viewModel.repository.itemsOf(kind).isNotEmpty())
        }
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        val viewModel = browseAs("Ana")
        viewModel.run { loadMore("movies") }
        val first = viewModel.repository.sectionRows("movies")
        viewModel.run { loadMore("movies") }
        val both = viewModel.repository.sectionRows("movies")
        // The first page gives 3 movie rows and the second keeps them as its prefix and adds more;
        // after it canLoadMore is false, so two pages cover this catalog.
        assertEquals(3, first.size)
        assertEquals(first, both.take(3))
        assertTrue(both.size > 3)
        assertFalse(viewModel.repository.canLoadMore(MediaKind.MOVIE))

        // A row with a next cursor has more in its category. Loading that page must keep the row's
        // items as a prefix and append new ones.
        val row = both.first { it.nextCursor != null }
        viewModel.run { loadCategoryPage(repository, MediaKind.MOVIE, row.categoryId) }
        val grown = viewModel.repository.sectionRows("movies").first { it.id == row.id }
        assertEquals(row.items, grown.items.take(row.items.size))
        assertTrue(grown.items.size > row.items.size)
    }

    @Test
    fun aCategoryNarrowsTheList() {
        val viewModel = browseAs("Ana")
        // The route is set before the content, so HomeScreen opens on movies.
        viewModel.currentRoute = "movies"
        compose.setContent { HomeScreen(viewModel) }
        compose.waitUntil(15_000) { viewModel.repository.sectionRows("movies").isNotEmpty() }
        compose.waitForIdle()
        // "Ação" is among the rows shown at first and "Comédia" is not, so it can only appear
        // through the chooser.
        compose.onNodeWithText("Ação").assertExists()
        compose.onNodeWithText("Comédia").assertDoesNotExist()
        compose.onNodeWithText("Todas as categorias").performClick()
        // The unmerged tree is searched to reach the chooser tile's own text node.
        compose.onNodeWithText("Comédia", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        // The category button now names it, and its row is the only one.
        compose.onAllNodesWithText("Comédia").assertCountEquals(2)
        compose.onNodeWithText("Ação").assertDoesNotExist()
    }

    @Test
    fun myListToggleAddsAndRemovesKeptPerProfile() {
        // Signs in as Bruno and takes the first item of the first category rail on home.
        val viewModel = browseAs("Bruno")
        val storage = viewModel.repository.appStorage
        val ana = viewModel.profiles.first { it.name == "Ana" }.id
        val bruno = viewModel.repository.profile!!.id
        val item = viewModel.repository.sectionRows("home").first { it.id.startsWith("c:") }.items.first()
        // Fragment expected in the stored JSON: the quoted kind key, then the id field with the
        // item's id.
        val key = "\"${item.kind.key}\",\"id\":\"${item.id}\""
        viewModel.toggleMyList(item)
        // After one toggle the single My List row holds only this item, so Bruno's list must start
        // empty.
        assertEquals(listOf(item), viewModel.repository.sectionRows("mylist").single().items)
        // Storage is keyed per profile: the item is under Bruno's key and not under Ana's, whose
        // key may be absent, hence orEmpty.
        assertTrue(storage.getString("mylist:$bruno")!!.contains(key))
        assertFalse(storage.getString("mylist:$ana").orEmpty().contains(key))
        // The second toggle removes it from both the row and Bruno's stored list.
        viewModel.toggleMyList(item)
        assertTrue(viewModel.repository.sectionRows("mylist").single().items.isEmpty())
        assertFalse(storage.getString("mylist:$bruno")!!.contains(key))
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun focusStaysInMyListAfterARemoval() {
        val viewModel = browseAs("Ana")
        viewModel.currentRoute = "mylist"
        compose.setContent { HomeScreen(viewModel) }
        val titles = viewModel.repository.sectionRows("mylist").single().items.map { it.displayTitle }
        // The focus retry waits 60 ms between its tries.
        compose.mainClock.advanceTimeBy(500)
        // The first title of Ana's list takes focus, and the Menu key on it removes that title.
        compose.onNode(isFocused()).assert(hasText(titles[0]))
        compose.onNode(isFocused()).performKeyInput { pressKey(Key.Menu) }
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText(titles[0]).assertDoesNotExist()
        // After the removal, focus moves to the next title in the list instead of leaving it.
        compose.onNode(isFocused()).assert(hasText(titles[1]))
    }

    @Test
    fun theKidsFilterHidesAdultCategories() {
        // Signs in as the Lia profile, then syncs and pages movies so both the item list and the
        // rows are filled.
        val viewModel = browseAs("Lia")
        viewModel.run { syncKind(MediaKind.MOVIE); loadMore("movies") }
        val movies = viewModel.repository.itemsOf(MediaKind.MOVIE)
        assertTrue(movies.isNotEmpty())
        // Every loaded movie and every movie row must be in category "11", the only one left for
        // this profile.
        assertTrue(movies.all { it.categoryId == "11" })
        assertTrue(viewModel.repository.sectionRows("movies").all { it.categoryId == "11" })
    }
}
