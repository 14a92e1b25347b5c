/*
 * Restart lambda: when Compose recomposes its scope, it calls the content function again with the
 * stored modifier, changed flags and defaults mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeCallWrapper extends LambdaBase implements TwoArgFunction {
    public final int defaults;
    public final int changed;
    public final ComposeModifier content;

    public ComposeCallWrapper(ComposeModifier composeModifier, int changed, int defaults) {
        super(2);
        this.content = composeModifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // OR-ing in bit 0 marks the call as forced, so the content runs instead of being skipped.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        ComposableEntry.content(this.content, composer, updatedFlags, defaults);
        return UnitResult.INSTANCE;
    }
}
