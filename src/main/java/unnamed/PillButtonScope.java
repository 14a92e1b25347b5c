/*
 * Keeps the arguments of one TvPlayerPill call so the Compose runtime can make that call again
 * when the pill's scope is invalidated, handing invoke its composer each time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TvButtonsKt.TvPlayerPill (kind 3): runs it again with the same arguments. */
public final class PillButtonScope implements Function2<Composer, Integer, Unit> {
    public final ImageVector imageVector;
    public final String label;
    public final ComposeModifier modifier;
    public final BackAction onClick;
    public final int changed;
    public final int kind;

    public PillButtonScope(ImageVector imageVector, String label, ComposeModifier modifier, BackAction onClick, int changed, int kind) {
        this.imageVector = imageVector;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The runtime's Integer is not read. Setting bit 0 on the stored flags forces TvPlayerPill
        // to run its body rather than skip on equal arguments.
        TvButtonsKt.TvPlayerPill(imageVector, label, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
