/*
 * Mirrors a Media3 player's position, duration and buffered position into state every 500 ms and
 * reports progress through a throttled callback. A separate method runs a quality-switch callback
 * and turns its outcome into error and status flags. poll has no exit of its own and ends only
 * when its coroutine is cancelled. switchSource clears busy once the switch either succeeds or
 * fails.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class PlayerProgressTask(
    private val player: Player,
    private val request: PlayRequest,
    private val onProgress: (Long, Long) -> Unit,
    private val positionState: MutableState<Long>,
    private val durationState: MutableState<Long>,
    private val bufferedState: MutableState<Long>,
) {
    suspend fun poll() {
        // With whenAlive starting at 0, the first tick with a known duration reports at once.
        var whenAlive: Long = 0L
        while (true) {
            // delay is the loop's only suspension point, so cancellation stops polling here.
            delay(PlayerProgressTask.retryDelay)
            // Clamping makes an unknown duration, which Media3 reports as a negative constant,
            // read as 0, and that blocks progress reporting.
            positionState.value = player.currentPosition.coerceAtLeast(0L)
            durationState.value = player.duration.coerceAtLeast(0L)
            bufferedState.value = player.bufferedPosition.coerceAtLeast(0L)
            val now = System.currentTimeMillis()
            // Progress is reported at most every 10 seconds and never for live streams.
            if (!request.isLive && durationState.value > 0L && now - whenAlive >= 10_000L) {
                onProgress(positionState.value, durationState.value)
                whenAlive = now
            }
        }
    }

    suspend fun switchSource(
        switchTo: suspend (height: Int?, positionMs: Long) -> Boolean,
        height: Int?,
        startValue: Long,
        errorMessage: MutableState<String?>,
        pendingState: MutableState<Boolean>,
        switchedState: MutableState<Boolean>,
        busy: MutableState<Boolean>,
    ) {
        // A thrown exception counts as a failed switch, and its class name is logged with mode
        // auto when height is null.
        val ok = try {
            switchTo(height, startValue)
        } catch (e: CancellationException) {
            throw e
        } catch (exception: Exception) {
            Log.w(
                "LumetraYoutubeQuality",
                "surface=tv event=source_switch_failed mode=${if (height == null) "auto" else "manual"} height=${height ?: 0} reason=${exception.javaClass.simpleName}",
            )
            false
        }
        // Success clears the error and pending flags and marks the switch. Failure only sets a
        // message, for example "720p" in the text when height is 720.
        if (ok) {
            errorMessage.value = null
            pendingState.value = false
            switchedState.value = true
        } else {
            errorMessage.value = if (height != null) {
                "N\u00e3o foi poss\u00edvel obter ${height}p agora. A reprodu\u00e7\u00e3o atual foi mantida."
            } else {
                "N\u00e3o foi poss\u00edvel restaurar o modo autom\u00e1tico agora."
            }
        }
        // busy is released after both outcomes.
        busy.value = false
    }

    private companion object {
        const val retryDelay = 500L
    }
}
