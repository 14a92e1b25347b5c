package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fenravel.tv.data.model.YoutubeVideo
import unnamed.BackArrowIcon
import unnamed.DarkBackground
import unnamed.ScrimColor
import unnamed.SurfaceColor
import unnamed.TextPrimary
import unnamed.TextSecondary
import unnamed.appImageLoader

private val urlRegex = Regex("(?i)\\b(?:https?://|www\\.)[^\\s<>()]+")

@Composable
internal fun YoutubeChromeBackButton(onBack: () -> Unit) {
    // The focus state inverts both colours, so the arrow stays visible on the highlighted circle.
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .size(52.dp)
            .clip(CircleShape)
            .background(if (focused) TextPrimary else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClickLabel = "Voltar", role = Role.Button) { onBack() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = BackArrowIcon,
            contentDescription = "Voltar",
            modifier = Modifier.size(30.dp),
            tint = if (focused) DarkBackground else TextPrimary
        )
    }
}

@Composable
internal fun YoutubeInfoPanel(
    text: String,
    related: List<YoutubeVideo>,
    onSelect: (Int, YoutubeVideo) -> Unit,
    onOpenLink: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // While the panel is shown, Back closes it instead of reaching any handler registered earlier
    // on the screen.
    BackHandler { onDismiss() }
    val focusRequester = remember { FocusRequester() }
    // At most 20 distinct links found in the description
    val links = remember(text) {
        urlRegex.findAll(text)
            .map { it.value }
            .distinct()
            .take(20)
            .toList()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScrimColor),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The width is set before fillMaxSize, so the panel stays 560dp wide and only fills the
        // height. The Box places it against the end edge.
        Column(
            modifier = Modifier
                .width(560.dp)
                .fillMaxSize()
                .background(SurfaceColor)
                .padding(horizontal = 26.dp, vertical = 27.dp)
        ) {
            Text(
                text = "Sobre o vídeo",
                modifier = Modifier.padding(bottom = 14.dp),
                color = TextPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )

            LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                item {
                    // Focusable so the panel has an initial focus target even when there are no
                    // links or related videos.
                    Text(
                        text = text,
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .focusable(),
                        color = TextSecondary
                    )
                }
                items(links) { link ->
                    Text(
                        text = link,
                        modifier = Modifier.clickable { onOpenLink(link) },
                        color = TextPrimary
                    )
                }
                itemsIndexed(related) { index, video ->
                    Text(
                        text = video.title,
                        modifier = Modifier.clickable {
                            // The index is the position in related, not in this list, which also
                            // holds the description and the links. The choice is handed over
                            // before the panel closes itself.
                            onSelect(index, video)
                            onDismiss()
                        },
                        color = TextPrimary
                    )
                }
            }
        }
    }
    // Keyed on Unit, so focus is requested once when the panel enters composition, not again when
    // the text or related videos change.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
internal fun YoutubeNextPreviewCard(
    next: YoutubeVideo,
    autoPlayRemaining: Int
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Row(
            modifier = Modifier
                .width(500.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(SurfaceColor)
                .padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // At 144dp wide and 16:9 the thumbnail is 81dp tall.
            AsyncImage(
                model = next.thumbnail,
                contentDescription = null,
                imageLoader = appImageLoader(),
                modifier = Modifier
                    .width(144.dp)
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(DarkBackground),
                contentScale = ContentScale.Crop
            )
            // Takes the width left after the thumbnail: 500 - 2*14 padding - 144 image - 16
            // spacing = 312dp.
            Column(modifier = Modifier.weight(1f)) {
                // A countdown that has gone negative shows as "0s": -2 gives "A seguir em 0s".
                Text(
                    text = "A seguir em ${autoPlayRemaining.coerceAtLeast(0)}s",
                    color = TextSecondary,
                    fontSize = 14.sp
                )
                Text(
                    text = next.title,
                    modifier = Modifier.padding(top = 6.dp),
                    color = TextPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
