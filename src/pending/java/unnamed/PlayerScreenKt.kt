/*
 * Builds the parts of a TV player screen in Jetpack Compose and the routines around it. A comment
 * card loads its replies once, on demand, in a coroutine, and keeps its expand, loading, failure
 * and reply state per comment id. The next-episode and playback-issue cards take focus when shown,
 * and the spinner, live badge and live-edge bar draw fixed shapes. handleVideoResult closes the
 * open sheet and then either finishes or plays the chosen video. recoverYoutubePlayback spends at
 * most one of each of three recovery steps through flags that the caller keeps between calls, and
 * isWithinEndWindow spots the last ten seconds of a finite video.
 */
package unnamed

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import com.fenravel.player.policies.PlaybackRecoveryPolicy
import com.fenravel.tv.data.model.YoutubeComment
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.coroutines.launch

/**
 * Builds a PlayerKeyHandler from a possibly null source, the two focus targets and three
 * callbacks. The named arguments keep the mapping correct whatever order PlayerKeyHandler declares
 * its parameters in.
 */
fun newRecoveryState(source: PlaybackSource?, onBack: () -> Unit, onBackPressed: () -> Unit, onClosePanels: () -> Unit, focusSearch: FocusRequester, firstFavorite: FocusRequester) = PlayerKeyHandler(
    source = source,
    onBack = onBack,
    onBackPressed = onBackPressed,
    onClosePanels = onClosePanels,
    focusSearch = focusSearch,
    firstFavorite = firstFavorite,
)

@Composable
fun YoutubeTvCommentCard(comment: YoutubeComment, onLoadReplies: suspend (String) -> List<YoutubeComment>) {
    // Each flag is remembered under comment.id, so showing a different comment resets the expand,
    // loading and failure state as well as the cached replies.
    var repliesExpanded by remember(comment.id) { mutableStateOf(false) }
    var repliesLoading by remember(comment.id) { mutableStateOf(false) }
    var repliesFailed by remember(comment.id) { mutableStateOf(false) }
    var replies by remember(comment.id) { mutableStateOf<List<YoutubeComment>?>(null) }
    val commentScope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(SubtleCardBackground).padding(12.dp)) {
        // The header reads "author • time". A blank author falls back to "Usuário", and a blank
        // time is dropped, so no trailing separator appears.
        Text(
            text = listOf(comment.author.ifBlank { "Usuário" }, comment.publishedTime).filter { it.isNotBlank() }.joinToString(" • "),
            color = SecondaryTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
        Text(
            text = comment.text,
            modifier = Modifier.padding(top = 5.dp),
            color = PrimaryTextColor,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
        // Only a comment that carries a continuation string offers a reply button, because that
        // string is what the fetch is called with.
        if (comment.repliesContinuation.isNotBlank()) {
            // Loading is checked first, so the label stays on "Carregando respostas…" even while
            // the card is expanded. A replyCount of 1 gives the singular, 5 gives "Ver 5
            // respostas", and 0 or a negative count gives "Ver respostas".
            val replyLabel = when {
                repliesLoading -> "Carregando respostas…"
                repliesExpanded -> "Recolher respostas"
                comment.replyCount == 1 -> "Ver 1 resposta"
                comment.replyCount > 1 -> "Ver ${comment.replyCount} respostas"
                else -> "Ver respostas"
            }
            // A press during a fetch does nothing. A press on an open card that has a list or a
            // failure collapses it. Any other press opens the card, clears the old failure and
            // fetches only if nothing is cached yet.
            TvPlayerCardButton(
                text = replyLabel,
                selected = false,
                modifier = Modifier.padding(top = 8.dp),
                onClick = {
                    if (repliesLoading) return@TvPlayerCardButton
                    if (repliesExpanded && (replies != null || repliesFailed)) {
                        repliesExpanded = false
                        return@TvPlayerCardButton
                    }
                    repliesExpanded = true
                    repliesFailed = false
                    if (replies == null) {
                        // Loading is set synchronously, before the coroutine is launched, so a
                        // quick second press is already blocked.
                        repliesLoading = true
                        // On success the list is stored, even an empty one, which then counts as
                        // loaded and is never fetched again. Any exception marks a failure and
                        // leaves replies null, so the next open fetches again. finally clears
                        // loading in both cases.
                        commentScope.launch {
                            try {
                                replies = onLoadReplies(comment.repliesContinuation)
                            } catch (_: Exception) {
                                repliesFailed = true
                            } finally {
                                repliesLoading = false
                            }
                        }
                    }
                },
            )
            // After a failure the card stays expanded with repliesFailed set. The first OK press
            // therefore collapses the card, and the next press reopens it and starts a fresh
            // fetch.
            if (repliesFailed) {
                Text(
                    text = "Não foi possível carregar. Pressione OK para tentar novamente.",
                    color = ErrorTextColor,
                    fontSize = 12.sp,
                )
            }
        }
        // Replies render only while expanded, and orEmpty shows nothing while the list is still
        // null. Each reply is indented 24dp with slightly smaller text.
        if (repliesExpanded) {
            replies.orEmpty().forEach { reply ->
                Column(
                    Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp),
                ) {
                    Text(
                        text = listOf(reply.author.ifBlank { "Usuário" }, reply.publishedTime).filter { it.isNotBlank() }.joinToString(" • "),
                        color = SecondaryTextColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        text = reply.text,
                        modifier = Modifier.padding(top = 4.dp),
                        color = PrimaryTextColor,
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                    )
                }
            }
        }
    }
}

/**
 * Clears the sheet state first, so the sheet closes on every path. When the request says to finish
 * on select, onFinish(true) runs and nothing plays. Otherwise a non-null video's id goes to
 * onPlayVideo, and a null video only closes the sheet.
 */
fun handleVideoResult(
    request: IntroRequest,
    onFinish: (Boolean) -> Unit,
    video: YoutubeVideo?,
    state: MutableState<PlayerSheet?>,
    onPlayVideo: (String) -> Unit,
) {
    state.value = null
    if (request.shouldFinishOnSelect()) {
        onFinish(true)
        return
    }
    if (video != null) {
        onPlayVideo(video.id)
    }
}

/**
 * Returns true after starting one recovery step and false once none are left. The steps come in
 * fixed order: fallback URL, caller-supplied source refresh, then a soft retry of the current
 * item. Because each flag is only ever set here, four calls on the same request with all three
 * steps available give fallback, refresh, retry and then false.
 */
fun recoverYoutubePlayback(
    request: IntroRequest,
    player: Player,
    onPreparedFallback: (() -> Unit)?,
    fallbackUsed: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    errorTitle: MutableState<Boolean>,
    errorMessage: MutableState<Boolean>,
    recoveryAttempt: MutableState<Int>,
    sourceRefreshUsed: MutableState<Boolean>,
    softRetryUsed: MutableState<Boolean>,
    reason: String,
): Boolean {
    val fallbackUrl = request.fallbackUrl
    // The policy is asked with youtubeRequest true and actualPlayback false, so only whether the
    // fallback URL is an http(s) address varies between calls.
    if (
        !fallbackUsed.value &&
        PlaybackRecoveryPolicy.actionAfterTimeout(
            youtubeRequest = true,
            actualPlayback = false,
            fallbackEligible = isUsableFallbackUrl(fallbackUrl),
        ) == PlaybackRecoveryPolicy.Action.SWITCH_TO_FALLBACK
    ) {
        fallbackUsed.value = true
        Log.w("FenravelTvPlayback", "youtube_recovery action=fallback reason=$reason")
        isLoading.value = false
        writeFlagState(errorTitle, false)
        // The playback position is captured before setMediaItem replaces the item, and negative
        // values are clamped to 0, so the fallback resumes at the same point or at the start.
        val resumePositionMs = player.currentPosition.coerceAtLeast(0L)
        errorMessage.value = false
        recoveryAttempt.value = 2
        // The MIME type is set directly, so the player treats the fallback as MP4 whatever the URL
        // looks like.
        player.setMediaItem(
            MediaItem.Builder().setUri(fallbackUrl).setMimeType(MimeTypes.VIDEO_MP4).build(),
            resumePositionMs,
        )
        // prepare loads the new item, and playWhenReady makes it start on its own once it is
        // ready.
        player.prepare()
        player.playWhenReady = true
        return true
    }

    // The refresh step is marked used even with a null callback, which sends the call straight on
    // to the soft retry.
    if (!sourceRefreshUsed.value) {
        sourceRefreshUsed.value = true
        if (onPreparedFallback != null) {
            Log.w("FenravelTvPlayback", "youtube_recovery action=refresh_source reason=$reason")
            onPreparedFallback.invoke()
            return true
        }
    }

    // Re-prepares the item the player already holds. It resets the loading and error flags and the
    // attempt counter in the same way as the fallback branch.
    if (!softRetryUsed.value) {
        softRetryUsed.value = true
        Log.w("FenravelTvPlayback", "youtube_recovery action=soft_retry reason=$reason")
        isLoading.value = false
        writeFlagState(errorTitle, false)
        errorMessage.value = false
        recoveryAttempt.value = 2
        player.prepare()
        player.playWhenReady = true
        return true
    }

    // Nothing is left to try, and the caller decides what to show.
    return false
}

/**
 * True only when the duration is known, the video is not live, and 1 to 10,000 ms remain. For
 * duration 120_000: position 111_000 leaves 9_000, so true; position 109_999 leaves 10_001, so
 * false; position 120_000 leaves 0, so false.
 */
fun isWithinEndWindow(durationMs: Long, positionMs: Long, isLive: Boolean): Boolean {
    if (isLive || durationMs <= 0L) return false
    val remaining = durationMs - positionMs
    return remaining in 1L until 10_001L
}

@Composable
fun BufferingSpinner(
    modifier: Modifier = Modifier,
) {
    val angle = tvLoadingRotation()
    Canvas(
        modifier = modifier
            .size(42.dp)
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate }
            // No rotation layer when the loading animation is turned off
            .let { if (angle != 0f) it.graphicsLayer(rotationZ = angle) else it },
    ) {
        // The arcs are inset by 1.5 stroke widths so the round caps are not clipped. At density 3
        // the stroke is 7.2px, the inset 10.8px, and the 126px canvas gives a 104.4px arc box.
        val stroke = 2.4.dp.toPx()
        val sweep = 100f + 30f
        val padding = stroke * 1.5f
        // A faint full circle forms the track under the moving arcs.
        drawArc(
            color = Color.White.copy(alpha = 0.22f),
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            style = Stroke(width = stroke, cap = StrokeCap.Round),
            topLeft = Offset(padding, padding),
            size = Size(size.width - padding * 2f, size.height - padding * 2f),
        )
        // The bright 130-degree arc starts at 0 degrees, and only the layer rotation makes it
        // turn.
        drawArc(
            color = Color.White.copy(alpha = 0.88f),
            startAngle = 0f,
            sweepAngle = sweep,
            useCenter = false,
            style = Stroke(width = stroke, cap = StrokeCap.Round),
            topLeft = Offset(padding, padding),
            size = Size(size.width - padding * 2f, size.height - padding * 2f),
        )
        // A shorter 28-degree arc at middle alpha sits on the leading part of the bright arc.
        drawArc(
            color = Color.White.copy(alpha = 0.44f),
            startAngle = 0f,
            sweepAngle = 28f,
            useCenter = false,
            style = Stroke(width = stroke, cap = StrokeCap.Round),
            topLeft = Offset(padding, padding),
            size = Size(size.width - padding * 2f, size.height - padding * 2f),
        )
    }
}

@Composable
fun LiveBadge(modifier: Modifier) {
    // The oversized corner radius clamps to half the height, which gives the badge a pill shape.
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
        // A 9dp round dot sits 7dp to the left of the label.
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
    // A full-width 4dp bar whose 2dp corners round both ends completely.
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
    // The requester is remembered so that it stays bound to the play button across recompositions.
    val playFocus = remember { FocusRequester() }
    // Back runs onCancel for as long as this card is composed.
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
            // A blank title is skipped, and a 14dp spacer keeps the buttons at the same distance
            // below the countdown line.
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

    // Runs once after composition, when the requester is attached to the play button. runCatching
    // swallows the exception requestFocus throws when no focusable node is attached.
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
        // The heading follows channelMissing and the body follows timedOut; the two are chosen
        // independently.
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
    // Focus moves to retry once the card is shown. A failed request is ignored, and focus stays
    // where it was.
    LaunchedEffect(Unit) { runCatching { retryFocus.requestFocus() } }
}
