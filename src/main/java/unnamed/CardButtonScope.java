/*
 * Restart lambda for the player card button: it holds each argument of the first call, so Compose
 * can rerun just this button with the same values when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TvButtonsKt.TvPlayerCardButton (kind 1): runs it again with the same arguments. */
public final class CardButtonScope implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final boolean selected;
    public final ComposeModifier modifier;
    public final boolean enabled;
    public final BackAction onClick;
    /**
     * Changed flags of the original call; the restart sets bit 1 on them before passing them on.
     */
    public final int changed;
    /**
     * Default-argument mask handed back unchanged, so omitted parameters keep their defaults on
     * restart.
     */
    public final int defaults;
    public final int kind;

    public CardButtonScope(String label, boolean selected, ComposeModifier modifier, boolean enabled, BackAction onClick, int changed, int defaults, int kind) {
        this.label = label;
        this.selected = selected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The incoming changed value is ignored; the stored flags take its place.
        TvButtonsKt.TvPlayerCardButton(label, selected, modifier, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
