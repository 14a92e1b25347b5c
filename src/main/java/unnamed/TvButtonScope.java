/*
 * Keeps every argument of one TvButtonsKt.TvButton call so that Compose can run that call again
 * when its scope recomposes. The fields are set once in the constructor, and invoke passes them
 * back in the same order, so a rerun uses exactly the first call's values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.tv.material3.ButtonColors;
import androidx.tv.material3.ButtonShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restart lambda of TvButtonsKt.TvButton: runs it again with the same arguments. */
public final class TvButtonScope implements Function2<Composer, Integer, Unit> {
    public final BackAction onClick;
    public final ComposeModifier modifier;
    public final boolean enabled;
    public final ButtonColors colors;
    public final ButtonShape shape;
    public final PaddingValues padding;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public TvButtonScope(BackAction onClick, ComposeModifier modifier, boolean enabled, ButtonColors colors, ButtonShape shape, PaddingValues padding, Function3 content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is ignored. changed gets its lowest bit set before
        // updateChangedFlags, while defaults goes through as stored, so the same parameters fall
        // back to their defaults.
        TvButtonsKt.TvButton(onClick, modifier, enabled, colors, shape, padding, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
