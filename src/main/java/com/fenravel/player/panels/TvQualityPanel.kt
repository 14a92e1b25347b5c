package com.fenravel.player.panels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.BackHandler
import com.fenravel.player.chrome.PlayerCardButton
import unnamed.PlayerColors

@Composable
fun TvQualityPanel(
    heights: List<Int>,
    selectedHeight: Int?,
    currentHeight: Int,
    statusMessage: String?,
    switching: Boolean,
    onPick: (Int?) -> Unit,
    onCancel: () -> Unit,
) {
    val firstFocus = remember { FocusRequester() }
    // Always enabled while the panel is shown, so Back closes the panel through onCancel rather
    // than leaving the player.
    BackHandler(true) { onCancel() }
    Box(
        Modifier.fillMaxSize().background(Color(0xB3000000)),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Column(
            Modifier
                .padding(end = 48.dp, bottom = 27.dp)
                .width(350.dp)
                .heightIn(max = 500.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xF207090C))
                .border(1.dp, PlayerColors.BorderStrong, RoundedCornerShape(14.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                "Qualidade do vídeo",
                color = PlayerColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.SemiBold,
            )
            Text(
                if (currentHeight > 0) "Em reprodução: ${currentHeight}p" else "Aguardando a primeira imagem",
                color = PlayerColors.TextSecondary, fontSize = 13.sp,
            )
            statusMessage?.let { Text(it, color = PlayerColors.Danger, fontSize = 12.sp, lineHeight = 17.sp) }
            // weight with fill = false lets the list shrink to its content but never grow past the
            // 500dp cap, so the title and status stay visible and the list scrolls.
            LazyColumn(
                Modifier.fillMaxWidth().weight(1f, fill = false),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item {
                    PlayerCardButton(
                        buildString {
                            append("Automática")
                            // A currentHeight of 0 or less means no frame has been reported yet,
                            // so no height is shown.
                            if (selectedHeight == null && currentHeight > 0) append(" · agora ${currentHeight}p")
                        },
                        primary = selectedHeight == null,
                        modifier = Modifier.fillMaxWidth().focusRequester(firstFocus),
                        enabled = !switching,
                        onClick = { onPick(null) },
                    )
                }
                // Highest resolutions first.
                itemsIndexed(heights.distinct().sortedDescending()) { _, height ->
                    PlayerCardButton(
                        buildString {
                            append("${height}p")
                            // The pinned height and the playing height can differ, e.g. "1080p ·
                            // em reprodução 720p".
                            if (selectedHeight == height && currentHeight > 0) append(" · em reprodução ${currentHeight}p")
                        },
                        primary = selectedHeight == height,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !switching,
                        onClick = { onPick(height) },
                    )
                }
                // All quality buttons are disabled while switching, so only one change runs at a
                // time.
                if (switching) {
                    item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
                }
                item {
                    PlayerCardButton("Cancelar", false, Modifier.fillMaxWidth(), onClick = onCancel)
                }
            }
        }
    }
    // Runs once, after the first layout, and moves D-pad focus to "Automática". requestFocus
    // throws if the requester is not yet attached to a composed item, so runCatching leaves focus
    // wherever it is instead of crashing.
    LaunchedEffect(Unit) { runCatching { firstFocus.requestFocus() } }
}
