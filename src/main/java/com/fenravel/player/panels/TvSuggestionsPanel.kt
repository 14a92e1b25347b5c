/*
 * Shows suggested videos as a bottom-anchored, horizontally scrolling row of cards over a dimmed
 * player, for D-pad navigation. Each card gets its own FocusRequester, matched by index: Left and
 * Right move focus between neighbouring cards, Up and system Back call onClose, and clicking a
 * card passes its id to onPick. Thumbnails are drawn by the caller's thumbnailLoader. When the
 * panel opens or the suggestion ids change, focus moves to the first card and retries until that
 * card can take it.
 */
package com.fenravel.player.panels

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenravel.player.chrome.FormatTimeKt.formatTime
import kotlinx.coroutines.delay
import unnamed.PlayerColors

private const val TAG = "FenravelTvSuggestions"

/**
 * The default thumbnailLoader draws nothing, so without one each card shows only its black 16:9
 * box and the duration badge.
 */
@Composable
fun TvSuggestionsPanel(
    suggestions: List<SuggestionVideo>,
    onPick: (String) -> Unit,
    onClose: () -> Unit,
    thumbnailLoader: @Composable (url: String, modifier: Modifier, contentScale: ContentScale) -> Unit = { _, _, _ -> },
) {
    // Returning here also skips the BackHandler and the focus effect below, so an empty list
    // leaves Back handling and focus to whatever surrounds the panel.
    if (suggestions.isEmpty()) {
        Log.w(TAG, "empty_panel skip_render")
        return
    }
    BackHandler { onClose() }
    // The requesters are remembered against the list of ids, so a new list with the same ids in
    // the same order keeps them, while any change in membership or order rebuilds them. There is
    // one per index, so indexing by card position below stays in range.
    val suggestionFocusRequesters = remember(suggestions.map { it.id }) {
        List(suggestions.size) { FocusRequester() }
    }
    // This runs on every recomposition of the panel, not only on the first open.
    Log.i(TAG, "panel_open count=${suggestions.size}")
    Box(
        Modifier
            .fillMaxSize()
            .background(PlayerColors.Scrim70)
            .onPreviewKeyEvent { ev ->
                // Up leaves the panel and returns to the player controls
                if (ev.type == KeyEventType.KeyDown && ev.key == Key.DirectionUp) {
                    onClose()
                    true
                } else false
            },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The sheet has a fixed 300 dp height. Its gradient is slightly translucent at the top
        // edge and fully opaque from 30% of the height down.
        Column(
            Modifier
                .fillMaxWidth()
                .height(300.dp)
                .background(
                    Brush.verticalGradient(
                        0f to Color(0xF008090C),
                        0.3f to Color(0xFF08090C),
                        1f to Color(0xFF08090C),
                    )
                )
                .padding(start = 48.dp, top = 22.dp, end = 48.dp, bottom = 27.dp)
        ) {
            Row(Modifier.padding(bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Sugest\u00f5es", color = PlayerColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text(
                    "Pressione \u2191 para voltar aos controles",
                    color = PlayerColors.TextSecondary,
                    fontSize = 13.sp,
                    modifier = Modifier.padding(start = 18.dp),
                )
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // The index is added to the key so that a repeated id still yields a unique key,
                // as LazyRow requires; for example, id "abc" at positions 0 and 3 gives
                // "youtube:abc:0" and "youtube:abc:3".
                itemsIndexed(
                    suggestions,
                    key = { i, video -> "youtube:" + video.id + ":" + i },
                ) { i, video ->
                    var focused by remember { mutableStateOf(false) }
                    val req = suggestionFocusRequesters[i]
                    Column(
                        Modifier
                            .focusRequester(req)
                            .width(216.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(if (focused) PlayerColors.TextPrimary else PlayerColors.Glass12)
                            .onFocusChanged { focused = it.isFocused }
                            .graphicsLayer {
                                // graphicsLayer scales only the drawing, so the focused card grows
                                // by 4% without pushing its neighbours or changing the row's
                                // layout.
                                scaleX = if (focused) 1.04f else 1f
                                scaleY = if (focused) 1.04f else 1f
                            }
                            .onPreviewKeyEvent { ev ->
                                if (ev.type == KeyEventType.KeyDown &&
                                    (ev.key == Key.DirectionLeft || ev.key == Key.DirectionRight)
                                ) {
                                    // At the edges the target is clamped; with 5 cards, Right on
                                    // index 4 gives 5, which coerces to 4, and Left on index 0
                                    // gives -1, which coerces to 0, so focus stays where it is.
                                    val next = if (ev.key == Key.DirectionLeft) i - 1 else i + 1
                                    // runCatching swallows the exception that requestFocus can
                                    // throw when the target card is not currently composed by the
                                    // LazyRow; the key press then has no effect.
                                    runCatching {
                                        suggestionFocusRequesters[next.coerceIn(0, suggestionFocusRequesters.lastIndex)]
                                            .requestFocus()
                                    }
                                    // The key is consumed even when focus did not move, so default
                                    // focus search cannot carry focus out of the row sideways.
                                    true
                                } else false
                            }
                            .clickable { onPick(video.id) },
                    ) {
                        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(PlayerColors.Black)) {
                            thumbnailLoader(video.thumbnail, Modifier.fillMaxSize(), ContentScale.Crop)
                            // Live takes precedence over duration. A duration of zero or less
                            // shows no badge. Seconds are converted to milliseconds for
                            // formatTime, so 95 becomes 95000.
                            val dur = when {
                                video.isLive -> "AO VIVO"
                                video.durationSeconds > 0 -> formatTime(video.durationSeconds * 1000L)
                                else -> null
                            }
                            if (dur != null) {
                                Text(
                                    dur,
                                    color = PlayerColors.TextPrimary,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .padding(5.dp)
                                        .background(
                                            if (video.isLive) PlayerColors.Live else PlayerColors.Scrim70,
                                            RoundedCornerShape(4.dp),
                                        )
                                        .padding(horizontal = 5.dp, vertical = 2.dp),
                                )
                            }
                        }
                        // Text colours flip while focused so they stay readable against the card's
                        // focused background, which uses the primary text colour.
                        Text(
                            video.title,
                            color = if (focused) PlayerColors.Black else PlayerColors.TextPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 18.sp,
                            maxLines = 2,
                            modifier = Modifier.padding(start = 10.dp, top = 8.dp, end = 10.dp),
                        )
                        // A blank channel title drops the line entirely, so cards can differ in
                        // height.
                        if (video.channelTitle.isNotBlank()) {
                            Text(
                                video.channelTitle,
                                color = if (focused) PlayerColors.Black.copy(alpha = 0.7f) else PlayerColors.TextSecondary,
                                fontSize = 11.sp,
                                maxLines = 1,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                            )
                        }
                    }
                }
            }
        }
    }
    // Keyed on the requester list, so the first card regains focus each time the suggestions
    // change. If the first card is not attached yet, the request is tried again 60 ms later.
    LaunchedEffect(suggestionFocusRequesters) {
        // suggestions is non-empty past the early return, so first() has an element. The loop has
        // no attempt limit; it ends only on success or when the effect is cancelled by a new
        // requester list or by the panel leaving composition.
        while (runCatching { suggestionFocusRequesters.first().requestFocus() }.isFailure) {
            delay(60L)
        }
    }
}
