/*
 * Restart lambda for an image composable. It captures every argument of one
 * SharedHelpers.ImageContent call plus two changed bitmasks. When Compose invokes it with a
 * Composer, it repeats that call so the image can recompose by itself. The second invoke argument
 * is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContentInvoker implements Function2 {
    public final ImageSource model;
    public final String contentDescription;
    public final ComposeModifier modifier;
    public final ChannelCallback transform;
    public final ChannelCallback onState;
    public final ContentAlignment alignment;
    public final ScaleMode contentScale;
    public final float alpha;
    public final ColorFilterSpec colorFilter;
    public final int filterQuality;
    public final boolean clipToBounds;
    /**
     * ImageContent takes more parameters than one int of three-bit changed groups can hold, so
     * changed1 carries the groups for the later parameters.
     */
    public final int changed;
    public final int changed1;

    public ComposableContentInvoker(ImageSource model, String contentDescription, ComposeModifier modifier, ChannelCallback transform, ChannelCallback onState, ContentAlignment alignment, ScaleMode contentScale, float alpha, ColorFilterSpec colorFilter, int filterQuality, boolean clipToBounds, int changed, int changed1) {
        this.model = model;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.clipToBounds = clipToBounds;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Sets the lowest bit on the first mask only. Both masks then pass through
        // updateChangedFlags before reaching ImageContent.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        SharedHelpers.ImageContent(model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
