/*
 * Callback with two modes, chosen by constructor. The ClipShape constructor gives mode 0, which
 * configures a graphics layer with scale, shape and clipping. The AnimatedTransition constructor
 * gives mode 1, which advances that transition from incoming frame times.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class ProgressLambda extends Lambda implements ChannelCallback {
    public final int mode;
    public final float scale;
    public final Object target;
    public ProgressLambda(float scale, ClipShape target) {
        super(1);
        this.mode = 0;
        this.scale = scale;
        this.target = target;
    }

    public ProgressLambda(AnimatedTransition target, float scale) {
        super(1);
        this.mode = 1;
        this.target = target;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        Unit u = Unit.INSTANCE;
        float scale = this.scale;
        Object target = this.target;
        switch (mode) {
            case 0: {
                MutableLayerScope layer = (MutableLayerScope) ((LayerScope) value);
                layer.setScale(scale);
                layer.setShape((ClipShape) target);
                layer.setClip(true);
                // The dirty flag 32768 is raised only when the compositing mode actually changes.
                if (layer.compositingMode != 1) {
                    layer.dirtyFlags |= 32768;
                    layer.compositingMode = 1;
                }
                return u;
            }
            default: {
                long frameTime = ((Number) value).longValue();
                AnimatedTransition transition = (AnimatedTransition) target;
                if (!transition.isPaused()) {
                    MutableLongState longState = transition.startTimeNanos;
                    // Long.MIN_VALUE marks an unset start: the first unpaused frame becomes the
                    // start time and sets the running flag to true.
                    if (longState.getLongValue() == Long.MIN_VALUE) {
                        longState.setLongValue(frameTime);
                        ((MutableState) transition.transitionState.runningFlag).setValue(Boolean.TRUE);
                    }
                    long playTimeNanos = frameTime - longState.getLongValue();
                    // A non-zero scale stretches time, so 1,000,000 elapsed at scale 2 becomes
                    // 500,000. Scale 0 keeps the raw elapsed time and passes true to
                    // updatePlayTime.
                    if ((double) scale != 0.0d) {
                        playTimeNanos = MathUtils.roundToLong(playTimeNanos / (double) scale);
                    }
                    Object seek = transition.seekState;
                    // Play time is written back only while seekState is null; updatePlayTime runs
                    // either way.
                    if (seek == null) {
                        transition.playTimeNanos.setLongValue(playTimeNanos);
                    }
                    transition.updatePlayTime(playTimeNanos, (double) scale == 0.0d);
                }
                return u;
            }
        }
    }
}
