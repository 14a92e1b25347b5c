/*
 * Compose stores this restart lambda for BrandLogo and calls it when that scope must recompose; it
 * keeps the first call's arguments so the rerun repeats them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback of BrandLogo: recomposes it with the same size and change flags.
 */
public final class BrandLogoUpdate implements Function2<Composer, Integer, Unit> {
    public final int size;
    public final int flags;

    public BrandLogoUpdate(int size, int flags) {
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The changed value passed in is ignored; bit 1 forces the call and updateChangedFlags
        // recasts the stored flags for a restart.
        ChromeKt.BrandLogo(this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
