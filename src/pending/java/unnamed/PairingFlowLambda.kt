package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.fenravel.tv.data.model.RemoteInputPair
import com.fenravel.tv.data.model.RemoteInputPoll
import com.fenravel.tv.data.model.YoutubePlaybackResponse
import com.fenravel.tv.data.model.YoutubePlaylist
import com.fenravel.tv.data.model.YoutubeVideo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun pairingFlow(
    request: PairingRequest,
    repository: ContentRepository,
    mode: Int,
    inputText: MutableState<String>,
    revision: MutableIntState,
    qrContent: MutableState<String>,
    message: MutableState<String?>,
    connected: MutableState<Boolean>
) {
    if (request.disabled) return
    // Stays blank if creating the pair fails, so the finally block has no pairing to close.
    var pairId = ""
    try {
        val pair: RemoteInputPair = repository.api.createRemoteInputPair(
            request.fieldId,
            request.field.label,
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
                repository.api.closeRemoteInputPair(pairId)
            }
        }
    }
}

private suspend fun addPlaylistVideo(
    viewModel: AppViewModel,
    item: YoutubeVideo,
    newName: MutableState<String>,
    onDone: () -> Unit,
    message: MutableState<String?>,
    creating: MutableState<Boolean>
) {
    runCatching {
        val playlist: YoutubePlaylist = viewModel.repository.api.createPlaylist(newName.value.trim())
        viewModel.addToPlaylist(playlist.id, item)
    }.onSuccess {
        onDone()
    }.onFailure {
        message.value = "Não foi possível criar e salvar na lista."
    }

    // Runs after both success and failure so the create action is re-enabled.
    creating.value = false
}

private suspend fun CoroutineScope.loadYoutubeDetails(
    viewModel: AppViewModel,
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
    val details = async { runCatching { viewModel.fetchVideoDetails(videoId) } }
    val response = runCatching { viewModel.fetchPlayback(videoId, null, null) }.getOrElse {
        loadFailed.value = true
        return
    }

    video.value = viewModel.videoCache[videoId] ?: placeholderVideo(videoId)
    playback.value = response
    // The related loader gets the pending details so it can wait for them on its own.
    launch { loadRelatedVideos(viewModel, videoId, details, related, relatedLoading) }

    // If details fail, the current video is merged with itself, so what is already shown is kept.
    val loaded = details.await().getOrElse { video.value ?: placeholderVideo(videoId) }
    video.value = mergeVideo(video.value, loaded)
    if (loaded.comments.isNotEmpty()) return

    // Comments may not be ready yet; retry twice with a growing delay
    var attempt = 0
    while (attempt < 2) {
        // Waits 1500 ms, then 3000 ms, so the last retry starts 4.5 s after the first check.
        delay((attempt + 1) * 1500L)
        val refreshed = runCatching { viewModel.fetchVideo(videoId).video }.getOrNull()
        if (refreshed != null) {
            video.value = mergeVideo(video.value, refreshed)
            if (refreshed.comments.isNotEmpty()) {
                break
            }
        }
        attempt++
    }
}
