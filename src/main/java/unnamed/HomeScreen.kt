@file:JvmName("HomeScreenKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.Programme
import kotlinx.coroutines.CoroutineScope

/**
 * The browse screen: the nav rail and, beside it, the current route's rows (HomeRowContent) with
 * the billboard, continue watching and top 10 on Início, the category selector on Filmes, Séries
 * and TV ao Vivo, and the category chooser over it when open; on Buscar the search page
 * (SearchPage), on YouTube the hub (YoutubeTvScreen).
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel) {
    val route = viewModel.currentRoute
    if (route == "account") {
        AccountScreen(viewModel) { viewModel.currentRoute = "home" }
        return
    }
    val repository = viewModel.repository
    // Reading these makes every catalog change (sync, load more, My List) recompose the rows.
    viewModel.count
    viewModel.myListVersion.value
    val kind = viewModel.kindForRoute(route)
    val chooserOpen = remember { mutableStateOf(false) }
    val category = remember(route) { mutableStateOf<TabRail?>(null) }
    val liveChannel = remember { mutableStateOf<MediaItem?>(null) }
    val nowProgramme = remember { mutableStateOf<Programme?>(null) }
    val nextProgramme = remember { mutableStateOf<Programme?>(null) }
    val menuItem = remember { mutableStateOf<MediaItem?>(null) }
    val billboardFocus = remember { FocusRequester() }
    val continueFocus = remember { FocusRequester() }
    val routeItems = remember { mutableStateListOf<Any>() }
    LaunchedEffect(route) {
        // The route's full catalog backs its fallback rows, My List and the category names.
        if (kind != null) viewModel.syncKind(kind)
    }
    // The focused channel's now and next, a moment after focus rests on it (YoutubeSuspendLambda 1).
    LaunchedEffect(liveChannel.value) { YoutubeSuspendLambda(route, viewModel, nowProgramme, nextProgramme, liveChannel, 1).invoke(this) }
    // Off the live route the view model's live player goes, unless a channel is playing (TvSuspendLambda 4).
    LaunchedEffect(route, viewModel.playback, block = TvSuspendLambda(viewModel, viewModel.playback, null, 4) as suspend CoroutineScope.() -> Unit)
    val rows = repository.sectionRows(route).let { all ->
        val chosen = category.value
        if (chosen == null) all else all.filter { it.id == chosen.id }.ifEmpty { listOf(chosen) }
    }.let { rows ->
        // TV ao Vivo starts with the channels played last ("__recent", liveCategories).
        val recent = if (route == "live") liveCategories(repository).firstOrNull { it.categoryId == "__recent" } else null
        @Suppress("UNCHECKED_CAST")
        if (recent == null) rows else listOf(TabRail(recent.categoryId, recent.categoryName, recent.items as List<MediaItem>)) + rows
    }
    val home = route == "home"
    val open = ChannelCallback { item -> viewModel.selectItem(item as MediaItem) }
    val play = ChannelCallback { item -> viewModel.play(item as MediaItem) }
    val toggle = ChannelCallback { item -> viewModel.toggleMyList(item as MediaItem) }
    Row(Modifier.fillMaxSize().background(Color(PlaylistBackgroundColor.backdropEdgeColor.toULong()))) {
        @Suppress("UNCHECKED_CAST")
        NavRail(route, ScreenEventHandler(1, chooserOpen, viewModel, routeItems) as (String) -> Unit, repository.profile, null, viewModel.refreshing)
        if (route == "search") {
            SearchPage(viewModel, open, play, toggle, liveChannel, continueFocus, menuItem)
            return@Row
        }
        if (route == "youtube") {
            YoutubeTvScreen()
            return@Row
        }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 32.dp)) {
            HomeRowContent(
                if (home) viewModel.currentItem.value else null,
                route,
                kind != null,
                if (home) repository.continueItems() else emptyList<MediaItem>(),
                rows,
                if (home) repository.topTen else emptyList<MediaItem>(),
                viewModel,
                billboardFocus,
                play,
                open,
                chooserOpen,
                category,
                liveChannel,
                nowProgramme,
                nextProgramme,
                route == "live",
                continueFocus,
                menuItem,
                open,
                play,
                toggle,
            ).invoke(this)
        }
    }
    // The screen takes focus once its rows are in, on the billboard at home and on the first row
    // elsewhere, so the remote's D-pad has a place to start; and again when the category chooser
    // closes or a My List (or recent channel) removal takes the focused title away. RetryTask
    // tries while the rows compose.
    val myListChange = if (route == "mylist" || route == "live") viewModel.myListVersion.value else 0
    // Back from a channel, TV ao Vivo's rows have moved (the channel went first in Recentes): focus
    // goes to it there.
    val liveBack = route == "live" && viewModel.playback == null
    LaunchedEffect(route, rows.isNotEmpty(), chooserOpen.value, myListChange, liveBack) {
        if (!chooserOpen.value && viewModel.playback == null) RetryTask(viewModel, if (home) billboardFocus else continueFocus).runWithRetry()
    }
    if (chooserOpen.value) {
        CategoryChooser(repository.sectionRows(route), { chosen ->
            category.value = chosen as TabRail?
            chooserOpen.value = false
        }, viewModel)
    }
}

/**
 * The category chooser: a tile for every category of the route, "Todas as categorias" first.
 */
@Composable
fun CategoryChooser(rows: List<TabRail>, onSelect: (Any?) -> Any?, viewModel: HomeViewModel) {
    val focus = remember { FocusRequester() }
    val tiles = ArrayList<TabRail?>().apply {
        add(null)
        addAll(rows.filter { it.categoryId.isNotBlank() })
    }
    Box(Modifier.fillMaxSize().background(Color(0xE607090C)).padding(48.dp)) {
        LazyVerticalGrid(GridCells.Fixed(4), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            @Suppress("UNCHECKED_CAST")
            items(tiles.size, null, null, { null }, SeasonItemContent(tiles, onSelect, focus) as @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit)
        }
    }
    // The first tile takes focus once the grid has laid it out (RetryTask's tries).
    LaunchedEffect(Unit) { RetryTask(viewModel, focus).runWithRetry() }
}

/** One category tile: its name and, for a category, how many titles it holds. */
@Composable
fun CategoryTile(title: String, count: Int?, onClick: () -> Any?, modifier: Modifier) {
    var focused by remember { mutableStateOf(false) }
    Column(
        modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) Color(PlaylistBackgroundColor.iconTint.toULong()) else Color(PlaylistBackgroundColor.backdropCenterColor.toULong()))
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .padding(16.dp),
    ) {
        Text(title, color = if (focused) Color.Black else Color(PlaylistBackgroundColor.primaryTextColor.toULong()), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        if (count != null) {
            Text("$count títulos", color = if (focused) Color.Black else Color(PlaylistBackgroundColor.secondaryTextColor.toULong()), fontSize = 12.sp)
        }
    }
}

/** The button that opens the category chooser, showing the chosen category. */
@Composable
fun PillButton(label: String, onClick: () -> Any?, modifier: Modifier) {
    var focused by remember { mutableStateOf(false) }
    Box(modifier) {
        Text(
            label,
            Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(if (focused) Color(PlaylistBackgroundColor.iconTint.toULong()) else Color(PlaylistBackgroundColor.backdropCenterColor.toULong()))
                .onFocusChanged { focused = it.isFocused }
                .returnsFocus()
                .clickable { onClick() }
                .padding(horizontal = 18.dp, vertical = 8.dp),
            color = if (focused) Color.Black else Color(PlaylistBackgroundColor.primaryTextColor.toULong()),
            fontSize = 14.sp,
        )
    }
}

/**
 * The rows of a route, one entry each: the row's title and its titles side by side. Focusing a
 * title near the row's end loads the row's next page (NearEndPrefetchAction); choosing one routes
 * it (TvPanelLambda): channels play, rows that play directly play, the others open the title. The
 * menu key adds the title to My List or takes it out.
 */
fun RowItemsContent(
    rows: List<*>,
    onOpen: ChannelCallback,
    onPlay: ChannelCallback,
    onToggle: ChannelCallback,
    route: String,
    liveChannel: MutableState<*>,
    billboard: MediaItem?,
    liveRow: Boolean,
    continueFocus: FocusRequester,
    viewModel: HomeViewModel,
    menuItem: MutableState<*>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = rows[index] as TabRail
    if (row.items.isNotEmpty()) {
        @Suppress("UNCHECKED_CAST")
        val selection = liveChannel as MutableState<Any?>
        val routing = TvPanelLambda(onPlay, row, onPlay, onOpen)
        val select = ChannelCallback { item -> if (liveRow) selection.value = item; Unit }
        Column(Modifier.padding(top = 18.dp)) {
            Text(row.title, Modifier.padding(start = 24.dp, bottom = 8.dp), color = Color(PlaylistBackgroundColor.primaryTextColor.toULong()), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            LazyRow(contentPadding = PaddingValues(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                itemsIndexed(row.items, key = { i, item -> "${item.kind.key}:${item.id}:$i" }) { position, item ->
                    val nearEnd = BackAction { viewModel.loadMoreInRow(row); Unit }
                    // The first row's first title takes the screen's focus off the billboard.
                    Box(if (index == 0 && position == 0) Modifier.focusRequester(continueFocus) else Modifier) {
                        MediaItemCard(
                            viewModel,
                            item,
                            row.wide,
                            { routing.invoke(item) },
                            NearEndPrefetchAction(select, item, position, row.items, nearEnd, 0),
                            // On the recent channels the menu key takes the channel out of them (MediaItemAction 1).
                            { if (row.id == "__recent") MediaItemAction(viewModel, item, menuItem, 1).invoke() else onToggle.invoke(item) },
                        )
                    }
                }
            }
        }
    }
}

/** The continue watching row: titles with progress, each resumed on click. */
fun ContinueRowContent(items: List<*>, onPlay: ChannelCallback, liveRow: Boolean, focus: FocusRequester, menuItem: MutableState<*>): @Composable LazyItemScope.() -> Unit = {
    ListRow("Continuar assistindo", items.filterIsInstance<MediaItem>(), { onPlay.invoke(it) }, false, focus)
}

/** The top 10 row. */
fun ListRowContent(items: List<*>, onClick: ChannelCallback, kind: Int): @Composable LazyItemScope.() -> Unit = {
    ListRow("Top 10", items.filterIsInstance<MediaItem>(), { onClick.invoke(it) }, true, null)
}

@Composable
fun ListRow(title: String, items: List<MediaItem>, onClick: (MediaItem) -> Unit, ranked: Boolean, focus: FocusRequester?) {
    Column(Modifier.padding(top = 18.dp)) {
        Text(title, Modifier.padding(start = 24.dp, bottom = 8.dp), color = Color(PlaylistBackgroundColor.primaryTextColor.toULong()), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        LazyRow(contentPadding = PaddingValues(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            itemsIndexed(items, key = { i, item -> "${item.kind.key}:${item.id}:$i" }) { position, item ->
                Row {
                    if (ranked) {
                        Text("${position + 1}", Modifier.padding(end = 6.dp), color = Color(PlaylistBackgroundColor.secondaryTextColor.toULong()), fontSize = 40.sp, fontWeight = FontWeight.Bold)
                    }
                    Card(item, false, { onClick(item) }, {}, {}, if (position == 0 && focus != null) Modifier.focusRequester(focus) else Modifier)
                }
            }
        }
    }
}

/**
 * A title's card: its poster (a wide picture for channels and wide rows) and its name. Focus
 * runs onFocus, the centre key onClick, the menu key onMenu.
 */
@Composable
fun MediaItemCard(viewModel: HomeViewModel, item: MediaItem, wide: Boolean, onClick: () -> Any?, onFocus: () -> Any?, onMenu: () -> Any?) {
    Card(item, wide || item.kind == MediaKind.LIVE, onClick, onFocus, onMenu, Modifier)
}

@Composable
private fun Card(item: MediaItem, wide: Boolean, onClick: () -> Any?, onFocus: () -> Any?, onMenu: () -> Any?, modifier: Modifier) {
    var focused by remember { mutableStateOf(false) }
    val width = if (wide) 224.dp else 132.dp
    Column(
        modifier
            .width(width)
            .onFocusChanged {
                if (it.isFocused && !focused) onFocus()
                focused = it.isFocused
            }
            .returnsFocus()
            .onKeyEvent {
                if (it.type == KeyEventType.KeyUp && it.key == Key.Menu) {
                    onMenu()
                    true
                } else {
                    false
                }
            }
            .clickable { onClick() },
    ) {
        AsyncImage(
            if (wide) item.poster.ifBlank { item.backdrop } else item.poster,
            item.displayTitle,
            AppContainer.services,
            Modifier
                .fillMaxWidth()
                .aspectRatio(if (wide) 16f / 9f else 2f / 3f)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(PlaylistBackgroundColor.backdropCenterColor.toULong()))
                .border(if (focused) 3.dp else 0.dp, if (focused) Color(PlaylistBackgroundColor.primaryTextColor.toULong()) else Color.Transparent, RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Text(
            item.displayTitle,
            Modifier.padding(top = 6.dp),
            color = Color(if (focused) PlaylistBackgroundColor.primaryTextColor.toULong() else PlaylistBackgroundColor.secondaryTextColor.toULong()),
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The billboard and the details screen's backdrop: the title's backdrop at the given aspect ratio,
 * or else the given height in dp, with content drawn over it.
 */
@Composable
fun FocusablePosterCard(item: MediaItem, inMyList: Boolean, height: Float, aspectRatio: Float?, lines: Int, content: @Composable BoxScope.() -> Unit) {
    Box(Modifier.fillMaxWidth().then(if (aspectRatio != null) Modifier.aspectRatio(aspectRatio) else Modifier.height(height.dp))) {
        AsyncImage(item.backdrop, null, AppContainer.services, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Box(Modifier.fillMaxSize().background(Color(0x9907090C)))
        content()
    }
}

/**
 * The billboard's text and buttons: the title, its year, genre and plot, "Assistir" (or
 * "Continuar" when it has progress) and "Mais informações".
 */
@Composable
fun BoxScope.BillboardText(progress: PlaybackPosition?, focus: FocusRequester, onOpen: ChannelCallback, item: MediaItem, onPlay: ChannelCallback) {
    Column(Modifier.padding(start = 48.dp, top = 48.dp, end = 240.dp)) {
        Text(item.displayTitle, color = Color(PlaylistBackgroundColor.primaryTextColor.toULong()), fontSize = 34.sp, fontWeight = FontWeight.Bold, maxLines = 2)
        Text(listOf(item.year, item.genre).filter { it.isNotBlank() }.joinToString(" · "), color = Color(PlaylistBackgroundColor.secondaryTextColor.toULong()), fontSize = 14.sp)
        Text(item.plot, Modifier.padding(top = 8.dp), color = Color(PlaylistBackgroundColor.primaryTextColor.toULong()), fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
        Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            PillButton(if (progress != null) "Continuar" else "Assistir", { onPlay.invoke(item) }, Modifier.focusRequester(focus))
            PillButton("Mais informações", { onOpen.invoke(item) }, Modifier)
        }
    }
}

/**
 * The entry after a route's last row: while it is on screen the route's next page of rows loads,
 * once for each size of the list.
 */
fun LaunchedEffectBody(viewModel: HomeViewModel, route: String, unused: Any?, kind: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.loadMore(route)
}

/**
 * The home screen's lazy item entries that hold no state (its ComposableSingletons): the spacer
 * without a billboard and the empty My List, ComposableLambdaDispatcher 17 and 18.
 */
object PlaceholderContent {
    @JvmField
    val spacer = composableLambdaInstance(692046113, false, ComposableLambdaDispatcher(17))

    @JvmField
    val emptyMyList = composableLambdaInstance(2010334193, false, ComposableLambdaDispatcher(18))
}

/** Rows have no content types of their own. */
object ContentTypes {
    @JvmField
    val NONE: (Int) -> Any? = { null }
}
