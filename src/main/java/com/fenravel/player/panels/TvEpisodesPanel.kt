/*
 * Draws a full-screen episode picker over the player: a dimmed backdrop, a fixed-width column with
 * a heading, and a lazily built list of episode rows. Each row highlights when focused, marks the
 * entry at currentIndex as current, and shows a watched badge when watchedChecker reports the
 * episode as seen. Choosing a row passes its list position to onPick, and the back action calls
 * onClose. After the first composition the first row is asked to take focus, which is why only
 * that row holds the shared FocusRequester.
 */
package com.fenravel.player.panels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.PlayerColors

/**
 * currentIndex is compared against list positions, so a value outside 0 until episodes.size leaves
 * no row marked current; onPick likewise receives a position, not the item id.
 */
@Composable
fun TvEpisodesPanel(
    episodes: List<PlayerQueueItem>,
    currentIndex: Int,
    watchedChecker: WatchedEpisodeChecker,
    onPick: (Int) -> Unit,
    onClose: () -> Unit
) {
    // While the panel is composed, back presses are consumed here and sent to onClose instead of
    // reaching handlers further out.
    BackHandler(onBack = { onClose() })

    // Remembered so the same requester survives recomposition; it is attached only to the row at
    // index 0 and is used by the LaunchedEffect at the end.
    val firstFocus = remember { FocusRequester() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayerColors.scrim70),
        contentAlignment = Alignment.Center
    ) {
        // The column is fixed at 420 dp wide and fills the full height; fillMaxSize placed after
        // width cannot widen it past that fixed width.
        Column(
            modifier = Modifier
                .width(420.dp)
                .fillMaxSize()
                .background(PlayerColors.surfaceRaised)
                .padding(horizontal = 22.dp, vertical = 27.dp),
        ) {
            Text(
                text = "Episódios",
                color = PlayerColors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 14.dp),
            )

            LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Keying rows by item.id keeps per-row state such as focused with its episode when
                // the list changes; duplicate ids in episodes make LazyColumn throw.
                itemsIndexed(
                    items = episodes,
                    key = { _, item -> item.id },
                ) { idx, item ->
                    var focused by remember { mutableStateOf(false) }
                    val isCurrent = idx == currentIndex
                    // Evaluated on every recomposition of the row, since the result is not
                    // remembered.
                    val watched = watchedChecker.containsEpisode(item)
                    // Focus outranks current: the focused row gets the textPrimary fill and its
                    // texts switch to black, while a current but unfocused row gets the glass12
                    // tint.
                    val bg = when {
                        focused -> PlayerColors.textPrimary
                        isCurrent -> PlayerColors.glass12
                        else -> Color.Transparent
                    }

                    // onFocusChanged sits before clickable so it sees the clickable's focus, clip
                    // comes before background so the fill is rounded, and padding comes last so
                    // the highlight covers the padded area.
                    Row(
                        modifier = Modifier
                            .then(
                                if (idx == 0)
                                    Modifier.focusRequester(firstFocus)
                                else
                                    Modifier,
                            )
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(6.dp))
                            .background(bg)
                            .onFocusChanged { focused = it.isFocused }
                            .clickable { onPick(idx) }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A fixed 64 dp slot keeps titles aligned across rows; season 2, episode 5
                        // shows "T2:E5".
                        Text(
                            text = "T${item.season}:E${item.episodeNum}",
                            color = if (focused) PlayerColors.black else PlayerColors.textTertiary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.width(64.dp),
                        )
                        // A blank or whitespace-only title falls back to the episode number, so
                        // episode 7 shows "Episódio 7".
                        val title = item.title.ifBlank { "Episódio ${item.episodeNum}" }
                        // weight(1f) gives the title the width left after the label and the
                        // optional badge and duration, and it is cut to one line.
                        Text(
                            text = title,
                            color = when {
                                focused -> PlayerColors.black
                                isCurrent -> PlayerColors.textPrimary
                                else -> PlayerColors.textSecondary
                            },
                            fontSize = 14.sp,
                            fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                            maxLines = 1,
                            modifier = Modifier.weight(1f),
                        )

                        if (watched) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.padding(start = 8.dp),
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.CheckCircle,
                                    contentDescription = "Episódio assistido",
                                    tint = if (focused) PlayerColors.black else PlayerColors.textSecondary,
                                    modifier = Modifier.size(15.dp)
                                )
                                Text(
                                    text = "Assistido",
                                    color = if (focused) PlayerColors.black else PlayerColors.textSecondary,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                        }

                        // The duration appears only when positive, so 42 shows "42 min" while zero
                        // or negative values show nothing.
                        if (item.minutes > 0) {
                            Text(
                                text = "${item.minutes} min",
                                color = if (focused) PlayerColors.black else PlayerColors.textTertiary,
                                fontSize = 12.sp,
                                modifier = Modifier.padding(start = 8.dp),
                            )
                        }
                    }
                }

            }
        }
    }

    // Keyed on Unit, this runs once after the first composition. runCatching absorbs the failure
    // when no row has attached firstFocus, as with an empty episode list.
    LaunchedEffect(Unit) {
        runCatching { firstFocus.requestFocus() }
    }
}
