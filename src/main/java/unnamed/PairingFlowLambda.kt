package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.fenravel.tv.data.model.RemoteInputPair
import com.fenravel.tv.data.model.RemoteInputPoll
import com.fenravel.tv.data.model.YoutubePlaylist
import com.fenravel.tv.data.model.YoutubeVideo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl

// The TV keyboard's phone pairing (its side panel for unmasked fields) and the YouTube playlist
// picker's new playlist (created, then the video added to it). The video-details flow waits in
// src/pending/java/unnamed/PairingFlowLambda.kt for the YouTube player that runs it.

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
