/*
 * Shows search results grouped into rows. The query field feeds the view model, and a launched
 * effect reruns the search whenever the view model's searchText or the local submitCount changes.
 * The titles found are grouped by kind into TabRail rows, which RowItemsContent draws. A null
 * result means nothing has been searched yet and an empty one means no match, and each of these
 * gets its own message.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenravel.tv.data.model.MediaItem

/**
 * The search route: the search field (typed on the TV keyboard; submitting runs
 * ScreenEventHandler 2), then what MediaSearch finds for the submitted text (mobile_search, or the
 * cached catalog when it fails) in a row per kind. A title is chosen as on the home rows.
 */
@Composable
fun SearchPage(
    viewModel: HomeViewModel,
    open: ChannelCallback,
    play: ChannelCallback,
    toggle: ChannelCallback,
    liveChannel: MutableState<*>,
    continueFocus: FocusRequester,
    menuItem: MutableState<*>,
) {
    val submitCount = remember { mutableIntStateOf(0) }
    val fieldFocus = remember { FocusRequester() }
    val found = remember { mutableStateOf<List<MediaItem>?>(null) }
    val searchText = viewModel.searchText.value
    // Both keys restart the effect and cancel any search still running, so a submit that bumps
    // submitCount searches again even when the text is unchanged.
    LaunchedEffect(searchText, submitCount.intValue) {
        // Empty text stores null, not an empty list, so the prompt shows instead of the no-results
        // line.
        found.value = if (searchText.isEmpty()) null else MediaSearch(searchText, viewModel.repository).run()
        // requestFocus throws while the field's requester is not attached, and runCatching keeps
        // that from escaping the effect.
        runCatching { fieldFocus.requestFocus() }
    }
    // toSortedMap orders the rows by MediaKind's own ordering, while groupBy keeps the search
    // order within each row; a kind missing from KIND_TITLES makes getValue throw.
    val rows = found.value.orEmpty().groupBy { it.kind }.toSortedMap().map { (kind, items) ->
        TabRail("search:${kind.key}", KIND_TITLES.getValue(kind), items)
    }
    @Suppress("UNCHECKED_CAST")
    val submit = ScreenEventHandler(viewModel, LocalSoftwareKeyboardController.current, submitCount, 2) as (String) -> Unit
    Column(Modifier.fillMaxSize().padding(top = 32.dp)) {
        TvSearchField(viewModel.query.value, { viewModel.query.value = it }, "Buscar filmes, séries e canais", Modifier.padding(horizontal = 24.dp), fieldFocus, onSearch = submit)
        val message = when {
            found.value == null -> "Digite o nome de um filme, série ou canal e confirme."
            rows.isEmpty() -> "Nenhum resultado para “$searchText”."
            else -> null
        }
        if (message != null) {
            Text(message, Modifier.padding(24.dp), color = Color(PlaylistBackgroundColor.secondaryTextColor.toULong()), fontSize = 16.sp)
        }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 32.dp)) {
            items(rows.size, itemContent = RowItemsContent(rows, open, play, toggle, "search", liveChannel, null, false, continueFocus, viewModel, menuItem))
        }
    }
}

private val KIND_TITLES = mapOf(MediaKind.MOVIE to "Filmes", MediaKind.SERIES to "Séries", MediaKind.LIVE to "Canais")
