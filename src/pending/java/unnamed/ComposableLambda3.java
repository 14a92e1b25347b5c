/*
 * Restart callback that recomposes one of five single-string composables, chosen by kind, with the
 * stored label. Each run sets bit 1 in the stored flags and passes them through
 * updateChangedFlags. It also unboxes the second argument as an Integer without using its value,
 * so anything else there throws ClassCastException. Kinds outside 0 to 3 fall through to the
 * emptyBlock case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableLambda3 implements Function2 {
    public final int kind;
    public final String label;
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object flag) {
        Composer it = (Composer) composer;
        int $changed0 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Unit unit = Unit.INSTANCE;
        String str = this.label;
        switch (this.kind) {
            case 0:
                Integer content = (Integer) flag;
                content.intValue();
                ChromeKt.LoadingScreen(it, $changed0, str);
                return unit;
            case 1:
                Integer modifier = (Integer) flag;
                modifier.intValue();
                FocusUtils.FocusOutline(it, $changed0, str);
                return unit;
            case 2:
                Integer nxt = (Integer) flag;
                nxt.intValue();
                KeyboardComposables.Keyboard(it, $changed0, str);
                return unit;
            case 3:
                Integer content2 = (Integer) flag;
                content2.intValue();
                KeyboardComposables.KeyboardHint(it, $changed0, str);
                return unit;
            default:
                Integer changed = (Integer) flag;
                changed.intValue();
                YoutubeTvScreenKt.emptyBlock(it, $changed0, str);
                return unit;
        }
    }

    /**
     * The argument order is label, then flags, then kind.
     */
    public ComposableLambda3(String str, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.flags = i;
    }

}
