package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.fenravel.tv.data.model.RemoteInputPair
import com.fenravel.tv.data.model.RemoteInputPoll
import com.fenravel.tv.data.model.YoutubePlaylist
import com.fenravel.tv.data.model.YoutubeVideo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import com.fenravel.tv.data.model.YoutubePlaybackResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl

// The TV keyboard's phone pairing (its side panel for unmasked fields), the YouTube playlist
// picker's new playlist (created, then the video added to it) and the YouTube player's load (its
// streams, details, related videos and comments).

suspend fun pairingFlow(
    request: KeyboardState,
    repository: ContentRepository,
    mode: Int,
    inputText: MutableState<String>,
    revision: MutableIntState,
    qrContent: MutableState<String>,
    message: MutableState<String?>,
    connected: MutableState<Boolean>
) {
    if (request.masked) return
    // Stays blank if creating the pair fails, so the finally block has no pairing to close.
    var pairId = ""
    try {
        val pair: RemoteInputPair = repository.api.createRemoteInput(
            request.label,
            request.inputType?.value ?: TextInputType.TEXT.value,
            mode,
            inputText.value
        )
        pairId = pair.pairId
        revision.intValue = pair.revision
        qrContent.value = pairingUrl(pair.token)
        message.value = "Aponte a câmera do celular"

        // The delay comes first, so the first poll happens 650 ms after the pair is created.
        while (coroutineContext.isActive) {
            delay(650)
            val poll: RemoteInputPoll = repository.api.pollRemoteInput(pairId)
            connected.value = poll.connected
            if (poll.connected) {
                message.value = "Celular conectado"
            }

            // Only apply values newer than the last seen revision
            if (poll.revision > revision.intValue) {
                revision.intValue = poll.revision
                applyRemoteInput(request, mode, inputText, poll.value)
            }
        }
    } catch (e: CancellationException) {
        // Rethrow cancellation so the generic catch below does not treat it as a failure and clear
        // the QR code.
        throw e
    } catch (e: Exception) {
        message.value = "QR indisponível. Continue pelo controle."
        qrContent.value = ""
    } finally {
        if (pairId.isNotBlank()) {
            // Release the pairing even when the coroutine is being cancelled
            withContext(NonCancellable) {
                runCatching { repository.api.postJson("remote_input_close", buildJsonObject { put("pairId", pairId) }) }
            }
        }
    }
}

/** The phone's page for a pairing, on the API's host; the QR code holds it. */
fun pairingUrl(token: String): String =
    System.getProperty("fenravel.api.base", "https://api.example/").toHttpUrl().newBuilder()
        .addPathSegment("remote").addQueryParameter("t", token).build().toString()

/** Text typed on the phone replaces the field's text, kept to the field's maximum length. */
fun applyRemoteInput(request: KeyboardState, maxLength: Int, inputText: MutableState<String>, value: String) {
    inputText.value = value.take(maxLength)
    request.onValueChange(inputText.value)
}

suspend fun CoroutineScope.loadYoutubeDetails(
    viewModel: HomeViewModel,
    videoId: String,
    loadFailed: MutableState<Boolean>,
    video: MutableState<YoutubeVideo?>,
    playback: MutableState<YoutubePlaybackResponse?>,
    related: MutableState<List<YoutubeVideo>>,
    relatedLoading: MutableState<Boolean>
) {
    // Clear the previous video's state so it is never shown while this one loads.
    loadFailed.value = false
    video.value = null
    playback.value = null
    related.value = emptyList()
    relatedLoading.value = true

    // Details load alongside playback; only a playback failure marks the load as failed.
    val details = async { runCatching { YoutubeDataService.fetchVideo(videoId).video } }
    val response = runCatching { viewModel.youtubeStreams(videoId, null, null) }.getOrElse {
        loadFailed.value = true
        return
    }

    video.value = viewModel.cachedYoutubeVideo(videoId) ?: placeholderVideo(videoId)
    playback.value = response
    // The related loader gets the pending details so it can wait for them on its own.
    launch { YoutubeSuspendLambda(viewModel, videoId, details, related, relatedLoading, 7).invoke(this) }

    // If details fail, the current video is merged with itself, so what is already shown is kept.
    val loaded = details.await().getOrElse { video.value ?: placeholderVideo(videoId) }
    video.value = mergeVideo(video.value, loaded)
    if (loaded.comments.isNotEmpty()) return

    // Comments may not be ready yet; retry twice with a growing delay
    var attempt = 0
    while (attempt < 2) {
        // Waits 1500 ms, then 3000 ms, so the last retry starts 4.5 s after the first check.
        delay((attempt + 1) * 1500L)
        @Suppress("UNCHECKED_CAST")
        val refreshed = (DownloadAction(viewModel, videoId, null, 24) as suspend CoroutineScope.() -> Result<YoutubeVideo>)(this).getOrNull()
        if (refreshed != null) {
            video.value = mergeVideo(video.value, refreshed)
            if (refreshed.comments.isNotEmpty()) {
                break
            }
        }
        attempt++
    }
}

/** A video known only by its id, until its details come. */
fun placeholderVideo(videoId: String) = YoutubeVideo(id = videoId)

/**
 * The details loaded over what is shown: the loaded video's fields win, but what only the lists
 * know (the watch progress, the thumbnail and the channel's avatar when the details have none)
 * stays.
 */
fun mergeVideo(current: YoutubeVideo?, loaded: YoutubeVideo): YoutubeVideo {
    if (current == null || current.id != loaded.id) return loaded
    return loaded.copy(
        thumbnail = loaded.thumbnail.ifBlank { current.thumbnail },
        channelThumbnail = loaded.channelThumbnail.ifBlank { current.channelThumbnail },
        positionSeconds = current.positionSeconds.takeIf { loaded.positionSeconds == 0 } ?: loaded.positionSeconds,
        progressDurationSeconds = current.progressDurationSeconds.takeIf { loaded.progressDurationSeconds == 0 } ?: loaded.progressDurationSeconds,
        watchedAt = current.watchedAt.takeIf { loaded.watchedAt == 0L } ?: loaded.watchedAt,
    )
}

suspend fun addPlaylistVideo(
    viewModel: HomeViewModel,
    item: YoutubeVideo,
    newName: MutableState<String>,
    onDone: () -> Unit,
    message: MutableState<String?>,
    creating: MutableState<Boolean>
) {
    runCatching {
        val playlist: YoutubePlaylist = viewModel.repository.api.createYoutubePlaylist(newName.value.trim())
        viewModel.addToYoutubePlaylist(playlist.id, item)
    }.onSuccess {
        onDone()
    }.onFailure {
        message.value = "Não foi possível criar e salvar na lista."
    }

    // Runs after both success and failure so the create action is re-enabled.
    creating.value = false
}
