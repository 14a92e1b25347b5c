/*
 * Compose function object that restarts one of two composables taking a title and a BackAction:
 * kind 0 calls ActionContent and any other kind calls errorBlock. Both receive the captured
 * changed flags with the low bit set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContentLambda implements Function2 {
    public final int kind;
    public final String title;
    public final BackAction content;
    public final int changedFlags;

    public ActionContentLambda(String title, BackAction content, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        BackAction content = this.content;
        String title = this.title;
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        switch (kind) {
            case 0:
                CoroutineBuildersKt.ActionContent(title, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                YoutubeTvScreenKt.errorBlock(title, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
