package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * Where a YouTube lookup is answered: on the device first, by the backend when the device lookup
 * fails. Cancellation is passed on, not answered by the backend.
 */
class YoutubeSourceSelector {
    suspend fun <T> select(device: suspend () -> T, operation: () -> String, backend: suspend () -> T): T = try {
        device()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Log.w("YoutubeMetadata", "device_source_fallback operation=${operation()}", error)
        backend()
    }

    companion object {
        val shared = YoutubeSourceSelector()
    }
}
