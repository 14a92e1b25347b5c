package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for five composables that each take one string; kind picks which one.
 * Here are kind 0 (LoadingScreen) and 4 (emptyBlock, whose own restart lambda the Compose compiler
 * makes); kinds 1 to 3 wait in src/pending/java/unnamed/ComposableLambda3.java for their
 * composables.
 */
public final class ComposableLambda3 implements Function2 {
    public final int kind;
    public final String label;
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object flag) {
        Composer it = (Composer) composer;
        // The lowest bit is set on the stored flags before they go to updateChangedFlags.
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
            case 2:
            case 3:
                throw new IllegalArgumentException("ComposableLambda3 kind " + this.kind + " is not here yet");
            default:
                Integer changed = (Integer) flag;
                changed.intValue();
                YoutubeTvScreenKt.emptyBlock(str, it, $changed0);
                return unit;
        }
    }

    /**
     * Argument order is label, flags, kind.
     */
    public ComposableLambda3(String str, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.flags = i;
    }

}
