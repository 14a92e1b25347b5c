/*
 * Waits 12 seconds, then acts only if PlaybackUiPolicy still reports loading. It first hands the
 * stall to recoverYoutubePlayback and stops if that returns true. Otherwise a live request whose
 * canRecover returns true is moved on with its loading flags cleared, state 2 and one more retry.
 * Anything else raises the error. All outcomes are written into the MutableState objects passed
 * in.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import com.fenravel.player.policies.PlaybackUiPolicy
import kotlinx.coroutines.delay

class PlaybackStartupWatchdog(
    private val watchdogEnabled: Boolean,
    private val isLiveStream: Boolean,
    private val playRequest: PlayRequest,
    private val canRecover: (() -> Boolean)?,
    private val playbackState: MutableState<Int>,
    private val isLoading: MutableState<Boolean>,
    private val player: Player,
    private val errorSnapshotAction: () -> Unit,
    private val userErrorExplicit: MutableState<Boolean>,
    private val livePositionLostLocked: MutableState<Boolean>,
    private val switchingChannel: MutableState<Boolean>,
    private val useLibraryRefresh: MutableState<Boolean>,
    private val liveLoadingCheck: MutableState<Boolean>,
    private val retryCount: MutableState<Int>,
    private val showError: MutableState<Boolean>,
    private val errorMessageAction: MutableState<Long>,
) {
    suspend fun watch() {
        if (!watchdogEnabled) return
        // delay is cancellable, so cancelling the coroutine within these 12000 ms ends it with no
        // state change.
        delay(12000L)
        if (!PlaybackUiPolicy.INSTANCE.isLoading(playbackState.value, isLoading.value, isLiveStream)) return

        if (recoverYoutubePlayback(playRequest, player, errorSnapshotAction, userErrorExplicit, livePositionLostLocked, switchingChannel, isLoading, playbackState, useLibraryRefresh, liveLoadingCheck, reason = "startup_timeout")) {
            return
        }

        // A null canRecover counts as false, so a live request without one takes the error branch.
        if (playRequest.isLive && canRecover?.invoke() == true) {
            Log.w("VeloraPlayback", "live_recovery action=alternate reason=startup_timeout")
            livePositionLostLocked.value = false
            switchingChannel.value = false
            isLoading.value = false
            playbackState.value = 2
            retryCount.value += 1
        } else {
            Log.e("VeloraPlayback", "playback_failed source=${if (playRequest.isYoutube) "youtube" else "catalog"} reason=startup_timeout")
            switchingChannel.value = false
            showError.value = true
            // The current time gives errorMessageAction a new value on each failure, even when
            // showError is already true.
            errorMessageAction.value = System.currentTimeMillis()
        }
    }
}
