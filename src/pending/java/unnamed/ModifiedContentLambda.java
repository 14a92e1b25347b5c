/*
 * Restart body for a composable group: when invoked with a Composer, it calls ModifiedContent
 * again with the captured content, modifier and seed, and it ignores the int argument. ORing 1
 * into the saved flags sets the force bit so the call does not skip, and updateChangedFlags
 * adjusts the flags before they are passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifiedContentLambda extends Lambda implements Function2 {
    public final Function1 $content;
    public final ComposeModifier $modifier;
    public final long $seed;
    public final int $$changed;

    public ModifiedContentLambda(Function1 function1, ComposeModifier composeModifier, long j, int i2) {
        super(2);
        this.$content = function1;
        this.$modifier = composeModifier;
        this.$seed = j;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ConstraintViewport4.ModifiedContent(this.$content, this.$modifier, this.$seed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
