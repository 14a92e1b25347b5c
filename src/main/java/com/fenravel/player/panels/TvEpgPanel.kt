/*
 * Shows a guide panel for one channel, docked to the right over a dimmed scrim, listing programmes
 * loaded through a suspend callback and grouping them under day headers. The loaded list is
 * composition state keyed on the channel, so switching channel clears it before the new load
 * finishes. An empty list therefore serves as both the loading state and the unavailable state.
 * Programmes that span the current time get a live badge and are bound to a shared focus
 * requester, and a second effect keyed on the list retries focusing that row. Timestamps are epoch
 * seconds, formatted by two helpers in the Brazilian Portuguese locale.
 */
package com.fenravel.player.panels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.PlayerColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * epgProgrammes is called only with a non-null channel id, and its result replaces the whole list.
 * onBack is the panel's only exit, reached through the system back gesture.
 */
@Composable
fun TvEpgPanel(
    title: String,
    channelId: String?,
    epgProgrammes: suspend (String) -> List<EpgProgramme>,
    onBack: () -> Unit,
) {
    // Back is intercepted for as long as the panel is composed, so it closes the panel instead of
    // reaching the screen underneath.
    BackHandler { onBack() }
    val firstFocus = remember { FocusRequester() }
    // Keying remember on channelId resets the list to empty when the channel changes, so the
    // previous channel's programmes never show while the new ones load.
    var programmes by remember(channelId) { mutableStateOf<List<EpgProgramme>>(emptyList()) }

    // A null channelId gives an empty list, which shows the unavailable message. A new channelId
    // cancels the previous load before starting its own.
    LaunchedEffect(channelId) { programmes = channelId?.let { epgProgrammes(it) } ?: emptyList() }

    // Epoch seconds, read once per recomposition of the panel. Live status is judged against this
    // instant, and nothing here recomposes on a timer to move it forward.
    val now = System.currentTimeMillis() / 1000L
    // Scrim atrás do painel.
    Box(
        modifier = Modifier.fillMaxSize().background(PlayerColors.scrim70),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Column(
            modifier = Modifier
                .width(420.dp)
                .fillMaxSize()
                .background(PlayerColors.surfaceRaised)
                .padding(start = 22.dp, end = 22.dp, top = 27.dp, bottom = 27.dp),
        ) {
            Text(
                "Programação",
                color = PlayerColors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                title,
                color = PlayerColors.textSecondary,
                fontSize = 13.sp,
                maxLines = 1,
                modifier = Modifier.padding(top = 2.dp, bottom = 14.dp),
            )

            if (programmes.isEmpty()) {
                Text(
                    "Programação indisponível.",
                    color = PlayerColors.textTertiary,
                    fontSize = 14.sp,
                )
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(2.dp)) {

                    itemsIndexed(
                        items = programmes,
                        key = { idx, p -> "$idx-${p.title}" }
                    ) { idx, p ->

                        val live = p.startTs <= now && now < p.stopTs
                        // Each row computes its day label and compares it with the previous row's.
                        // A header is drawn only where the label changes, so a 23:00 programme
                        // followed by one at 00:30 the next day produces two headers.
                        val day = fmtDay(p.startTs)

                        // For the first row, getOrNull(-1) is null, and null never equals a
                        // String. The first row therefore always gets a header, even an empty one
                        // when its timestamp is zero.
                        val prevDay = programmes
                            .getOrNull(idx - 1)
                            ?.startTs
                            ?.let(::fmtDay)

                        Column {
                            if (day != prevDay) {
                                Text(
                                    day,
                                    color = PlayerColors.textTertiary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    letterSpacing = 1.sp,
                                    modifier = Modifier.padding(top = 10.dp, bottom = 4.dp),
                                )
                            }

                            // Only live rows attach firstFocus. The focus effect at the end can
                            // therefore succeed only when a live row is composed.
                            val isFirst = live

                            // Per-row focus flag. It is remembered inside the item, so it follows
                            // the item key built from index and title.
                            var focused by remember { mutableStateOf(false) }

                            val focusModifier = Modifier
                                .then(
                                    if (isFirst) {
                                        Modifier.focusRequester(firstFocus)
                                    } else {
                                        Modifier
                                    }
                                )
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(6.dp))
                                .background(
                                    if (focused) {
                                        PlayerColors.textPrimary
                                    } else if (live) {
                                        PlayerColors.live.copy(alpha = 0.12f)
                                    } else {
                                        Color.Transparent
                                    }
                                )
                                .onFocusChanged { focused = it.isFocused }
                                .focusable()

                            // foco usa cor invertida (preto)
                            val textColor = if (focused) PlayerColors.black else PlayerColors.textPrimary
                            // On the light focused background, the time and the description switch
                            // to black, together with the title.
                            val secondaryColor = if (focused) PlayerColors.black else PlayerColors.textSecondary

                            Row(
                                modifier = focusModifier
                                    .padding(horizontal = 10.dp, vertical = 8.dp),
                            ) {
                                Text(
                                    fmtHm(p.startTs),
                                    color = secondaryColor,
                                    fontSize = 13.sp,
                                    modifier = Modifier.width(52.dp),
                                )
                                // The weights let the title take the remaining width beside the
                                // fixed 52dp time column. Within that space, the badge keeps its
                                // size and the title truncates to one line.
                                Column(modifier = Modifier.weight(1f)) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Text(
                                            p.title,
                                            color = textColor,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            maxLines = 1,
                                            modifier = Modifier.weight(1f),
                                        )
                                        if (live) {
                                            Box(
                                                modifier = Modifier
                                                    .padding(start = 8.dp)
                                                    .clip(RoundedCornerShape(3.dp))
                                                    .background(PlayerColors.live)
                                                    .padding(horizontal = 5.dp, vertical = 1.dp),
                                            ) {
                                                Text(
                                                    "AGORA",
                                                    color = PlayerColors.textPrimary,
                                                    fontSize = 9.sp,
                                                    fontWeight = FontWeight.Bold,
                                                )
                                            }
                                        }
                                    }
                                    // A blank description adds no second line, so such rows are
                                    // shorter.
                                    if (p.desc.isNotBlank()) {
                                        Text(
                                            p.desc,
                                            color = secondaryColor,
                                            fontSize = 12.sp,
                                            maxLines = 2,
                                            modifier = Modifier.padding(top = 2.dp),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Abre com foco no programa AO VIVO — foco inicial explícito via FocusRequester.
    LaunchedEffect(programmes) {
        // The effect restarts whenever the list instance changes, and an empty list skips the
        // attempts entirely.
        if (programmes.isNotEmpty()) {
            // requestFocus throws when no composed node holds firstFocus. That happens when no
            // programme is live, or when the live row is scrolled out of the lazy list. The error
            // is swallowed, so the panel then opens with no initial focus. The list composes its
            // rows after they come in, so the request is tried while they compose (as RetryTask
            // does on the home rows).
            repeat(6) { if (runCatching { firstFocus.requestFocus() }.isSuccess) return@LaunchedEffect else delay(60L) }
        }
    }
}

/**
 * Input is epoch seconds, multiplied by 1000 into Date milliseconds. Zero or negative input gives
 * a placeholder instead of a clock time, and the zone is the device default.
 */
private fun fmtHm(ts: Long): String =
    if (ts <= 0) "--:--" else SimpleDateFormat("HH:mm", Locale.forLanguageTag("pt-BR")).format(Date(ts * 1000))

/**
 * Produces the weekday name followed by day/month in the Brazilian Portuguese locale, using the
 * device time zone.
 */
fun fmtDay(ts: Long): String {
    // Missing timestamps give an empty label. Consecutive missing timestamps compare equal, so
    // they share a single blank header.
    if (ts <= 0) return ""
    val s = SimpleDateFormat("EEEE, dd/MM", Locale.forLanguageTag("pt-BR")).format(Date(ts * 1000))
    return s
}
