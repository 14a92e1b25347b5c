/*
 * Turns each directional key press into a playback seek that grows longer as presses repeat.
 * Presses in the same direction that arrive within 650 ms of each other raise a shared streak
 * counter. The streak picks a step size, the seek itself is delegated to
 * PlayerScreenKt.seekPlayerBy, and a Portuguese status message is written to messageState. The
 * direction, time and streak are kept in Compose state holders owned by the caller, so they
 * persist across invocations of the same handler.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin function reference with arity 1, invoked through ChannelCallback with the press direction
 * as a Number.
 */
public final class AcceleratedSeekHandler extends FunctionReferenceImpl implements ChannelCallback {
    public final PlayRequest request;
    public final MutableState positionState;
    public final MutableIntState lastDirection;
    public final MutableState lastSeekTime;
    public final MutableIntState seekStreak;
    public final Player player;
    public final MutableState messageState;

    public AcceleratedSeekHandler(
        PlayRequest IntroRequest,
        MutableState MutableState,
        MutableIntState MutableIntState,
        MutableState MutableState2,
        MutableIntState MutableIntState2,
        Player Player,
        MutableState MutableState3
    ) {
        // Passes arity 1, the owning class, the target function's name and its JVM signature to
        // the Kotlin function-reference base.
        super(1, PlayerScreenKt.class, "acceleratedYoutubeSeek", "PlayerScreen$acceleratedYoutubeSeek(Lcom/fenravel/tv/ui/PlayRequest;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/media3/common/Player;Landroidx/compose/runtime/MutableState;I)V", 0);
        this.request = IntroRequest;
        this.positionState = MutableState;
        this.lastDirection = MutableIntState;
        this.lastSeekTime = MutableState2;
        this.seekStreak = MutableIntState2;
        this.player = Player;
        this.messageState = MutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        int direction = ((Number) obj).intValue();
        // Live requests are ignored entirely, so no state changes and no seek happens.
        if (!this.request.isLive) {
            // A position of zero or less means playback has no usable position yet, so the press
            // is dropped before the streak is touched.
            if (((Number) this.positionState.getValue()).longValue() <= 0) {
                return Unit.INSTANCE;
            }
            final long now = System.currentTimeMillis();
            final MutableIntState lastDirection = this.lastDirection;
            final int lastDir = lastDirection.getIntValue();
            final MutableState lastSeekTime = this.lastSeekTime;
            final MutableIntState seekStreak = this.seekStreak;
            // repeated presses in the same direction within 650 ms build up the streak
            if (direction == lastDir && (now - ((Number) lastSeekTime.getValue()).longValue()) <= 650) {
                seekStreak.setIntValue(seekStreak.getIntValue() + 1);
            } else {
                seekStreak.setIntValue(1);
            }
            // Time and direction are recorded after the streak check so the next press compares
            // against this one.
            lastDirection.setIntValue(direction);
            lastSeekTime.setValue(now);

            // Streak 1 gives 5 s, 2–3 give 10 s, 4–6 give 30 s, 7–9 give 60 s, and 10 or more give
            // 120 s; for example, a fourth quick backward press with direction -1 gives streak 4
            // and a delta of -30000 ms.
            final int streak = seekStreak.getIntValue();
            final long step;
            if (streak >= 10) {
                step = 120000L;
            } else if (streak >= 7) {
                step = 60000L;
            } else if (streak >= 4) {
                step = 30000L;
            } else if (streak >= 2) {
                step = 10000L;
            } else {
                step = 5000L;
            }
            final long delta = direction * step;
            PlayerScreenKt.seekPlayerBy(this.request, this.player, this.positionState, delta);

            // Steps of a minute or more are shown in minutes, so 120000 ms becomes "2 min" while
            // 30000 ms stays "30 s"; any direction that is not positive gets the backward prefix.
            final long seconds = step / 1000;
            final String prefix = direction > 0 ? "Avançando +" : "Voltando -";
            final String message;
            if (seconds >= 60) {
                message = prefix + seconds / 60 + " min";
            } else {
                message = prefix + seconds + " s";
            }
            this.messageState.setValue(message);
        }
        return Unit.INSTANCE;
    }
}
