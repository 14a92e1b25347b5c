/*
 * Zero-argument retry action for the player screen. If a retry callback was supplied, it only
 * calls that. Otherwise it clears the loading, error, ended and buffering flags and restarts the
 * Media3 player. It then writes the resulting playback state, a ready flag and the retry time into
 * the shared Compose states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

public final class RetryPlaybackAction extends FunctionAdapter implements BackAction {
    public final BackAction onRetry;
    public final PlayRequest request;
    public final Player player;
    public final MutableState showLoading;
    public final MutableState showError;
    public final MutableState showEnded;
    public final MutableState showBuffering;
    public final MutableState playbackState;
    public final MutableState playReady;
    public final MutableState lastRetryTime;

    public RetryPlaybackAction(BackAction onRetry, PlayRequest request, Player player, MutableState showLoading, MutableState showError, MutableState showEnded, MutableState showBuffering, MutableState playbackState, MutableState playReady, MutableState lastRetryTime) {
        super(0, DelayHelper.class, "retryPlayback", "PlayerScreen$retryPlayback(Lkotlin/jvm/functions/Function0;Lcom/fenravel/tv/ui/PlayRequest;Landroidx/media3/common/Player;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.onRetry = onRetry;
        this.request = request;
        this.player = player;
        this.showLoading = showLoading;
        this.showError = showError;
        this.showEnded = showEnded;
        this.showBuffering = showBuffering;
        this.playbackState = playbackState;
        this.playReady = playReady;
        this.lastRetryTime = lastRetryTime;
    }

    @Override
    public final Object invoke() {
        BackAction onRetry = this.onRetry;
        // A supplied callback replaces the local restart entirely, and none of the states below
        // are touched.
        if (onRetry != null) {
            onRetry.invoke();
        } else {
            // All four overlay flags are cleared before the player restarts, so no earlier error
            // or ended state stays visible during loading.
            Boolean falseValue = Boolean.FALSE;
            this.showLoading.setValue(falseValue);
            this.showError.setValue(falseValue);
            this.showEnded.setValue(falseValue);
            this.showBuffering.setValue(falseValue);
            PlayRequest playRequest = this.request;
            Player player = this.player;
            // A live request first moves to the stream's default position; other playback resumes
            // from its current position.
            if (playRequest.isLive) {
                player.seekToDefaultPosition();
            }
            player.prepare();
            player.setPlayWhenReady(true);
            // The state is read right after prepare and play, so it records the player's immediate
            // state, not a later ready state.
            Integer state = player.getPlaybackState();
            this.playbackState.setValue(state);
            Boolean trueValue = Boolean.TRUE;
            this.playReady.setValue(trueValue);
            // Wall-clock milliseconds of this retry, boxed for the MutableState.
            Long now = System.currentTimeMillis();
            this.lastRetryTime.setValue(now);
        }
        return Unit.INSTANCE;
    }
}
