package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback of BrandMark: recomposes it with the same modifier and change flags. kind is
 * the case of the merged lambda; BrandMark's is 0, the only one.
 */
public final class BrandMarkUpdate implements Function2<Composer, Integer, Unit> {
    public final ComposeModifier modifier;
    public final int flags;
    public final int kind;

    public BrandMarkUpdate(ComposeModifier modifier, int flags, int kind) {
        this.modifier = modifier;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        ChromeKt.BrandMark(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
