/*
 * Holds every argument of a PlayerScreenKt.SmartTvFocusableTimeline call so the call can be
 * replayed with a given Composer. invoke passes the stored values back in their captured order,
 * followed by the composer and a mask, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledComponentLambda implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final boolean enabled;
    public final FocusRequester shape;
    public final ChannelCallback colors;
    public final BackAction interactionSource;
    public final BackAction contentPadding;
    public final BackAction border;
    public final ComposeModifier modifier;
    /**
     * Changed mask captured with the arguments and reused unchanged on every replay.
     */
    public final int changedFlags;

    public StyledComponentLambda(long backgroundColor, long contentColor, long borderColor, boolean enabled, FocusRequester shape, ChannelCallback colors, BackAction interactionSource, BackAction contentPadding, BackAction border, ComposeModifier modifier, int changedFlags) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.border = border;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The integer second argument is only cast and null-checked; its value never affects the
        // call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the captured mask before handing it to updateChangedFlags, so
        // every replay passes the same adjusted mask.
        int changed = this.changedFlags | 1;
        PlayerScreenKt.SmartTvFocusableTimeline(this.backgroundColor, this.contentColor, this.borderColor, this.enabled, this.shape, this.colors, this.interactionSource, this.contentPadding, this.border, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
