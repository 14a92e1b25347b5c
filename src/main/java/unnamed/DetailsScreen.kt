@file:JvmName("DetailsScreenKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.TitleMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The details screen's tabs for a series: its episodes and titles like it. */
private val SERIES_TABS = listOf("Episódios", "Mais como este")

/**
 * Where focus goes back when a screen or chooser opened over the current one closes: the last
 * focused of the titles and buttons that open one ([returnsFocus]).
 */
object ReturnFocus {
    @JvmField
    var last: FocusRequester? = null
}

/** Marks a title or button that opens a screen over the current one, for [ReturnFocus]. */
fun Modifier.returnsFocus(): Modifier = composed {
    val requester = remember { FocusRequester() }
    focusRequester(requester).onFocusChanged { if (it.isFocused) ReturnFocus.last = requester }
}

/**
 * The browse screens: home, and over it the details screens opened from it (HomeViewModel's
 * selectItem), the last one on top (unless the player is over them) and the ones under it hidden. BACK closes the top one and gives
 * focus back to the title or button that opened it.
 */
@Composable
fun BrowseScreen(viewModel: HomeViewModel) {
    val stack = remember { mutableStateListOf<Pair<MediaItem, FocusRequester?>>() }
    val opened = viewModel.pendingItem.value
    LaunchedEffect(opened) {
        if (opened != null) {
            stack.add(opened to ReturnFocus.last)
            viewModel.pendingItem.value = null
        }
    }
    val returnTo = returnFocusAfterClose()
    // A movie plays through the player's launcher: from where it stopped, or (Reiniciar) from the start.
    val play = ChannelCallback { viewModel.play(it as MediaItem) }
    val restart = ChannelCallback { viewModel.play(it as MediaItem, true) }
    Box(Modifier.fillMaxSize()) {
        Box(if (stack.isEmpty()) Modifier else Modifier.clearAndSetSemantics { }) { HomeScreen(viewModel) }
        stack.forEachIndexed { index, (item, opener) ->
            key(index, item.kind, item.id) {
                DetailsScreen(viewModel, item, index == stack.lastIndex && viewModel.playback == null, play, restart) {
                    returnTo.value = opener
                    stack.removeAt(index)
                }
            }
        }
    }
}

/**
 * Gives focus to the requester set in the returned state once the screen that held focus has
 * closed: the closing screen keeps focus on itself ([DetailsScreen]), so it goes back only after.
 */
@Composable
private fun returnFocusAfterClose(): MutableState<FocusRequester?> {
    val returnTo = remember { mutableStateOf<FocusRequester?>(null) }
    LaunchedEffect(returnTo.value) {
        runCatching { returnTo.value?.requestFocus() }
        returnTo.value = null
    }
    return returnTo
}

/**
 * A title's details: its backdrop with its data and actions over it (DetailsScreenLambda 0), then
 * for a series the tabs (its episodes by season, or titles like it) and for a movie the similar
 * titles. The details and episodes come from vod_info or series_info (PlaylistActionLambda 0), the
 * similar titles from mobile_similar (MediaLoadCoroutine 6).
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DetailsScreen(viewModel: HomeViewModel, item: MediaItem, onTop: Boolean, onPlay: ChannelCallback, onRestart: ChannelCallback, onBack: () -> Unit) {
    // Reading these makes progress and My List changes recompose the screen.
    viewModel.count
    viewModel.myListVersion.value
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val info = remember { mutableStateOf<TitleMeta?>(null) }
    val episodes = remember { mutableStateOf<Map<String, List<Episode>>>(emptyMap()) }
    val season = remember { mutableStateOf("") }
    val similar = remember { mutableStateOf<List<MediaItem>>(emptyList()) }
    val tab = remember { mutableStateOf<Any?>(SERIES_TABS[0]) }
    val choosingSeason = remember { mutableStateOf(false) }
    val reload = remember { mutableStateOf(0) }
    val playFocus = remember { FocusRequester() }
    val returnTo = returnFocusAfterClose()
    val repository = viewModel.repository
    val progress = repository.progressFor(item.kind, item.id)
    LaunchedEffect(reload.value) { PlaylistActionLambda(item, viewModel, loading, error, info, episodes).invoke(this) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = MediaLoadCoroutine(viewModel, item, similar, null, 6) as suspend CoroutineScope.() -> Unit)
    val list = rememberLazyListState()
    LaunchedEffect(Unit) { playFocus.requestFocusOnceLaidOut { list.layoutInfo.visibleItemsInfo.isNotEmpty() } }
    // The season in progress is shown first, else the first one.
    LaunchedEffect(episodes.value) {
        val seasons = episodes.value.keys
        if (season.value !in seasons) {
            season.value = progress?.season?.toString()?.takeIf { it in seasons } ?: seasons.firstOrNull().orEmpty()
        }
    }
    // The data of vod_info or series_info, where given, over the row's.
    val shown = info.value?.let { meta ->
        item.copy(plot = meta.plot.ifBlank { item.plot }, genre = meta.genre.ifBlank { item.genre }, cast = meta.cast.ifBlank { item.cast }, director = meta.director.ifBlank { item.director })
            .also { it.kind = item.kind }
    } ?: item
    val watched = repository.watchedEpisodesOf(item.seriesId) + (progress?.watchedEpisodes ?: emptySet())
    val onEpisode = { episodesQueue: Any?, index: Any?, startMs: Any? ->
        @Suppress("UNCHECKED_CAST")
        viewModel.playEpisode(item, episodesQueue as List<Episode>, index as Int, startMs as Long)
    }
    val openSimilar = ChannelCallback { MediaItemAction(viewModel, it as MediaItem, 0).invoke() }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(PlaylistBackgroundColor.backdropEdgeColor.toULong()))
            .then(if (onTop) Modifier else Modifier.clearAndSetSemantics { })
            // Focus stays on the screen on top: the D-pad never moves it to the one under it.
            .focusProperties { exit = { if (onTop) FocusRequester.Cancel else FocusRequester.Default } }
            .focusGroup(),
    ) {
        LazyColumn(Modifier.fillMaxSize().then(if (choosingSeason.value) Modifier.clearAndSetSemantics { } else Modifier), list, contentPadding = PaddingValues(bottom = 48.dp)) {
            // Every episode in season order (what the player's queue runs through) and the one in
            // progress, read here: the list may build its items with the lambda of the composition
            // before the episodes came in, so what it captured from there would be stale.
            val queue = episodes.value.values.flatten()
            val current = progress?.let { p -> queue.firstOrNull { it.id == p.episodeId.toString() } }
            item("header", null, body<LazyItemScope>(-1743331531, DetailsScreenLambda(item, playFocus, onPlay, shown, progress, onRestart, viewModel, viewModel.isInMyList(item), queue)))
            if (item.kind == MediaKind.SERIES) {
                item("tabs", null, body<LazyItemScope>(1264979102, ComposeContentLambda2(SERIES_TABS, tab.value, tab, 0)))
                if (tab.value == SERIES_TABS[0]) {
                    when {
                        loading.value -> item("loading", null, composable<@Composable LazyItemScope.() -> Unit>(SavedComposables.footerLambda))
                        error.value != null -> item("error", null, body<LazyItemScope>(460641980, ScreenComposables(reload, error, 0)))
                        episodes.value.isEmpty() -> item("empty", null, composable<@Composable LazyItemScope.() -> Unit>(SavedComposables.itemLambda))
                        else -> {
                            item("season", null, body<LazyItemScope>(-1633140964, ScreenContentLambda3(episodes.value.keys.toList(), season, choosingSeason, episodes, 0)))
                            val episodeList = body<BoxScope>(-2097182779, DetailsScreenLambda(episodes, season, item, current, progress != null, watched, progress, onEpisode, queue))
                            // The episode list scrolls inside a box as tall as most of the screen.
                            item("episodes") { Box(Modifier.fillParentMaxHeight(0.8f)) { episodeList() } }
                        }
                    }
                } else {
                    item("similar", null, body<LazyItemScope>(156573058, ComposeContentLambda2(item, openSimilar, similar, 1)))
                }
            } else {
                item("similar", null, body<LazyItemScope>(-341139404, TitleListSlotContent(openSimilar, similar, 0)))
            }
        }
        if (choosingSeason.value) {
            val opener = remember { ReturnFocus.last }
            val close = {
                returnTo.value = opener
                choosingSeason.value = false
            }
            SeasonChooser(episodes.value.keys.toList(), { chosen -> season.value = chosen as String; close() }, close)
        }
    }
    BackHandler(onTop && !choosingSeason.value, onBack)
}

/** A composable lambda body of the decompiled pieces, tracked as the compiler makes them. */
internal fun <S> body(key: Int, block: Any): @Composable S.() -> Unit = composable(composableLambdaInstance(key, true, block))

/** A composable lambda as content; unchecked, as a ComposableLambda stands for every arity. */
@Suppress("UNCHECKED_CAST")
private fun <T> composable(lambda: Any): T = lambda as T

/**
 * The title's text and actions over its backdrop: name, year, genre, rating and plot, where its
 * progress stands, and "Assistir" (or "Continuar"), "Reiniciar", "Minha Lista" and "Remover do
 * histórico". A series plays its episode in progress, or its first, once its episodes are in; a
 * movie hands itself to onPlay or (Reiniciar) onRestart.
 */
@Composable
fun BoxScope.DetailsActions(focus: FocusRequester, onPlay: ChannelCallback, item: MediaItem, progress: PlaybackPosition?, onRestart: ChannelCallback, viewModel: HomeViewModel, inMyList: Boolean, episodes: List<*>) {
    val primary = Color(PlaylistBackgroundColor.primaryTextColor.toULong())
    val secondary = Color(PlaylistBackgroundColor.secondaryTextColor.toULong())
    Column(Modifier.align(Alignment.BottomStart).padding(start = 48.dp, end = 240.dp, bottom = 24.dp)) {
        Text(item.displayTitle, color = primary, fontSize = 34.sp, fontWeight = FontWeight.Bold, maxLines = 2)
        val rating = if (item.rating > 0.0) "★ " + String.format(java.util.Locale.ROOT, "%.1f", item.rating) else ""
        Text(listOf(item.year, item.genre, rating).filter { it.isNotBlank() }.joinToString(" · "), color = secondary, fontSize = 14.sp)
        Text(item.plot, Modifier.padding(top = 8.dp), color = primary, fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
        if (progress != null) {
            val episode = if (item.kind == MediaKind.SERIES) " · T${progress.season}:E${progress.episodeNum} ${progress.epTitle}" else ""
            Text("Parou em ${clock(progress.position)}$episode", Modifier.padding(top = 8.dp), color = Color(PlaylistBackgroundColor.iconTint.toULong()), fontSize = 13.sp)
            if (progress.duration > 0L) {
                Box(Modifier.padding(top = 6.dp).width(240.dp).height(3.dp).background(secondary)) {
                    Box(Modifier.fillMaxWidth((progress.position.toFloat() / progress.duration).coerceIn(0f, 1f)).height(3.dp).background(Color(PlaylistBackgroundColor.iconTint.toULong())))
                }
            }
        }
        Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // A series plays the episode it stopped in, where it stopped or (restart) from the start.
            val play = { restart: Boolean ->
                @Suppress("UNCHECKED_CAST")
                val queue = episodes as List<Episode>
                if (item.kind == MediaKind.SERIES && queue.isNotEmpty()) {
                    val index = queue.indexOfFirst { it.id == progress?.episodeId?.toString() }
                    viewModel.playEpisode(item, queue, index.coerceAtLeast(0), if (index >= 0 && !restart) progress!!.position * 1000L else 0L)
                } else {
                    (if (restart) onRestart else onPlay).invoke(item)
                }
            }
            DetailsButton({ play(false) }, Modifier.focusRequester(focus)) { Text(if (progress != null) "Continuar" else "Assistir") }
            if (progress != null) DetailsButton({ play(true) }, Modifier, buttonContent(SavedComposables.emptyStateLambda))
            DetailsButton({ viewModel.toggleMyList(item) }, Modifier) { Text(if (inMyList) "✓ Minha Lista" else "+ Minha Lista") }
            // The button leaves with the progress it removes: focus goes to the first one, which stays.
            if (progress != null) DetailsButton({ focus.requestFocus(); MediaItemAction(viewModel, item, 2).invoke() }, Modifier, buttonContent(SavedComposables.headerLambda))
        }
    }
}

/** A time in seconds as h:mm:ss, or m:ss under an hour. */
private fun clock(seconds: Long): String =
    if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60) else "%d:%02d".format(seconds / 60, seconds % 60)

/** A button of the details screen: a pill that takes the accent colour while it has focus. */
@Composable
fun DetailsButton(onClick: () -> Any?, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    var focused by remember { mutableStateOf(false) }
    CompositionLocalProvider(LocalContentColor provides if (focused) Color.Black else Color(PlaylistBackgroundColor.primaryTextColor.toULong())) {
        Row(
            modifier
                .clip(RoundedCornerShape(20.dp))
                .background(if (focused) Color(PlaylistBackgroundColor.iconTint.toULong()) else Color(PlaylistBackgroundColor.backdropCenterColor.toULong()))
                .onFocusChanged { focused = it.isFocused }
                .returnsFocus()
                .clickable { onClick() }
                .padding(horizontal = 18.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/** The message in place of the episode list while it loads, when it is empty or when it failed (with a retry). */
@Composable
fun EpisodeCatalogState(message: String, onRetry: (() -> Any?)? = null) {
    Column(Modifier.padding(horizontal = 48.dp, vertical = 16.dp)) {
        Text(message, color = Color(PlaylistBackgroundColor.secondaryTextColor.toULong()), fontSize = 15.sp)
        if (onRetry != null) DetailsButton(onRetry, Modifier.padding(top = 12.dp), buttonContent(SavedComposables.sectionLambda))
    }
}

/** The tabs of a series' details; OK on one makes it the current one. */
@Composable
fun TabsRow(tabs: List<*>, selected: Any?, onSelect: ChannelCallback) {
    Row(Modifier.padding(start = 48.dp, top = 12.dp, bottom = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        for (tab in tabs) {
            key(tab) {
                var focused by remember { mutableStateOf(false) }
                Text(
                    tab.toString(),
                    Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(if (focused) Color(PlaylistBackgroundColor.iconTint.toULong()) else Color.Transparent)
                        .border(if (tab == selected) 2.dp else 0.dp, if (tab == selected) Color(PlaylistBackgroundColor.primaryTextColor.toULong()) else Color.Transparent, RoundedCornerShape(20.dp))
                        .onFocusChanged { focused = it.isFocused }
                        .clickable { onSelect.invoke(tab) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = if (focused) Color.Black else Color(PlaylistBackgroundColor.primaryTextColor.toULong()),
                    fontSize = 16.sp,
                    fontWeight = if (tab == selected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}

/**
 * One episode: its picture, number and title, length, whether the profile watched it, where it
 * stopped when it is the one in progress, and its plot.
 */
@Composable
fun EpisodeRow(episode: Episode, watched: Boolean, progress: PlaybackPosition?, onClick: () -> Any?) {
    var focused by remember { mutableStateOf(false) }
    val secondary = Color(PlaylistBackgroundColor.secondaryTextColor.toULong())
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color(PlaylistBackgroundColor.backdropCenterColor.toULong()))
            .border(if (focused) 2.dp else 0.dp, if (focused) Color(PlaylistBackgroundColor.primaryTextColor.toULong()) else Color.Transparent, RoundedCornerShape(10.dp))
            .onFocusChanged { focused = it.isFocused }
            .returnsFocus()
            .clickable { onClick() }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        AsyncImage(episode.info.getArtwork(), null, AppContainer.services, Modifier.width(176.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop)
        Column {
            Text("${episode.episodeNum}. ${episode.title}", color = Color(PlaylistBackgroundColor.primaryTextColor.toULong()), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            val minutes = episode.getMinutes()
            Text(listOf(if (minutes > 0) "$minutes min" else "", if (watched) "✓ Assistido" else "").filter { it.isNotEmpty() }.joinToString(" · "), color = secondary, fontSize = 13.sp)
            if (progress != null) Text("Parou em ${clock(progress.position)}", color = Color(PlaylistBackgroundColor.iconTint.toULong()), fontSize = 13.sp)
            Text(episode.info.plot, color = secondary, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The season chooser over the details screen: a chip for each season (SeasonItemContent 0). */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SeasonChooser(seasons: List<String>, onSelect: (Any?) -> Any?, onDismiss: () -> Unit) {
    val focus = remember { FocusRequester() }
    val grid = rememberLazyGridState()
    Box(Modifier.fillMaxSize().background(Color(0xE607090C)).padding(48.dp).focusProperties { exit = { FocusRequester.Cancel } }.focusGroup()) {
        LazyVerticalGrid(GridCells.Fixed(5), state = grid, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            @Suppress("UNCHECKED_CAST")
            items(seasons.size, null, null, { null }, SeasonItemContent(seasons, focus, onSelect, 0) as @Composable LazyGridItemScope.(Int) -> Unit)
        }
    }
    BackHandler(onBack = onDismiss)
    LaunchedEffect(Unit) { focus.requestFocusOnceLaidOut { grid.layoutInfo.visibleItemsInfo.isNotEmpty() } }
}

/** Requests focus once a lazy list or grid, which holds the target, has laid out its first items. */
private suspend fun FocusRequester.requestFocusOnceLaidOut(laidOut: () -> Boolean) {
    snapshotFlow(laidOut).first { it }
    runCatching { requestFocus() }
}
