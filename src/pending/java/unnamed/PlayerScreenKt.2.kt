package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LiveBadge(modifier: Modifier) {
    // A radius larger than half the height is clamped, so this gives a pill whatever the badge's
    // height.
    val shape = RoundedCornerShape(999.dp)
    Row(
        modifier
            .clip(shape)
            .background(Color(0x7A07090C))
            .border(1.dp, Border, shape)
            .padding(horizontal = 11.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        Box(
            Modifier
                .size(9.dp)
                .clip(CircleShape)
                .background(Gold),
        )
        Text("AO VIVO", color = Cream, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
    }
}

@Composable
fun LiveEdgeBar() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(Gold),
    )
}

@Composable
fun NextEpisodeCard(
    secondsLeft: Int,
    nextTitle: String,
    onPlayNow: () -> Unit,
    onCancel: () -> Unit,
) {
    val playFocus = remember { FocusRequester() }
    // Back does the same as the Cancel button, so leaving the countdown with the remote never
    // starts the next episode.
    BackHandler(onBack = onCancel)

    Box(
        Modifier
            .fillMaxSize()
            .padding(end = 48.dp, bottom = 110.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        Column(
            Modifier
                .widthIn(max = 380.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Panel)
                .padding(horizontal = 24.dp, vertical = 20.dp),
        ) {
            Text("Próximo episódio em ${secondsLeft}…", color = TextSecondary, fontSize = 14.sp)
            if (nextTitle.isNotBlank()) {
                Text(
                    nextTitle,
                    color = Cream,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(top = 6.dp, bottom = 14.dp),
                )
            } else {
                // Stands in for the title's 14.dp bottom padding so the buttons sit at the same
                // distance when there is no title.
                Spacer(Modifier.height(14.dp))
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                UnnamedButton("Assistir agora", primary = true, modifier = Modifier.focusRequester(playFocus), onClick = onPlayNow)
                UnnamedButton("Cancelar", primary = false, onClick = onCancel)
            }
        }
    }

    // Focus is requested after the buttons are composed so the requester is attached to Play.
    // runCatching absorbs the IllegalStateException Compose throws if it isn't. Keying on Unit
    // runs this once per appearance, so each secondsLeft tick doesn't pull focus back to Play.
    LaunchedEffect(Unit) { runCatching { playFocus.requestFocus() } }
}

@Composable
fun PlaybackIssueCard(
    channelMissing: Boolean,
    timedOut: Boolean,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    val retryFocus = remember { FocusRequester() }
    Column(
        modifier
            .widthIn(max = 430.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xF207090C))
            .border(1.dp, Border, RoundedCornerShape(14.dp))
            .padding(26.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // channelMissing only picks the heading and timedOut only picks the body, so any
        // combination of the two is valid.
        Text(
            if (channelMissing) "Não foi possível sintonizar" else "Não foi possível reproduzir",
            color = Cream,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            if (timedOut) "A conexão demorou mais que o esperado. Tente novamente." else "A transmissão está indisponível no momento. Tente novamente.",
            color = TextSecondary,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
        Row(
            Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            UnnamedButton("Tentar novamente", primary = true, modifier = Modifier.focusRequester(retryFocus), onClick = onRetry)
            UnnamedButton("Voltar", primary = false, onClick = onBack)
        }
    }
    // Runs once when the card appears, putting focus on Retry. runCatching absorbs the exception
    // thrown if the requester isn't attached yet.
    LaunchedEffect(Unit) { runCatching { retryFocus.requestFocus() } }
}
