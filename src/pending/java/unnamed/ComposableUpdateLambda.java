/*
 * Restart lambda that calls ComparisonUtils.render again with every argument captured at
 * construction plus the composer it is given, so the same content can be rendered on
 * recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableUpdateLambda extends KLambda implements pk0 {
    public final String title;
    public final ComposeModifier modifier;
    public final TextStyleSpec textStyle;
    public final ChannelCallback content;
    public final int flags;
    public final boolean enabled;
    public final int count;
    public final int index;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * All fields are final, so each re-invocation passes the same title, modifier, style, content,
     * counts and flags.
     */
    public ComposableUpdateLambda(String title, ComposeModifier modifier, TextStyleSpec textStyle, ChannelCallback content, int flags, boolean enabled, int count, int index, int changedFlags, int extraFlags) {
        super(2);
        this.title = title;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.content = content;
        this.flags = flags;
        this.enabled = enabled;
        this.count = count;
        this.index = index;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The captured changedFlags get bit 0 set and pass through updateChangedFlags before
        // reaching render. extraFlags are passed on unchanged.
        ComparisonUtils.render(this.title, this.modifier, this.textStyle, this.content, this.flags, this.enabled, this.count, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return hk2.a;
    }
}
