/*
 * Compose function object that, when invoked with a Composer, restarts one of three parameterless
 * screens chosen by kind: 0 draws PlayerShade, 1 draws LiveEdgeBar and any other value draws
 * YoutubeTvScreen. It carries the caller's changed flags into the restarted call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    public final int changedFlags;

    public ScreenContentLambda2(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0:
                // The low bit is set on the captured flags before updateChangedFlags, as in each
                // branch; flags 6, for example, become 7.
                PlayerScreenKt.PlayerShade(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                PlayerScreenKtKt.LiveEdgeBar(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                YoutubeTvScreenKt.YoutubeTvScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
