/*
 * Compose content lambda that draws a 24 dp icon of imageVector with label as its description; the
 * fields are fixed at construction and read on each invocation.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of TvButtonsKt.TvPlayerButton (kind 1): its icon, 24 dp, in the button's content
 * colour, described by the label.
 */
public final class TvPlayerButtonScope implements Function3<Object, Composer, Integer, Unit> {
    public final ImageVector imageVector;
    public final String label;
    public final int kind;

    public TvPlayerButtonScope(ImageVector imageVector, String label, int kind) {
        this.imageVector = imageVector;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object scope, Composer composer, Integer changed) {
        // When the changed bits under mask 0x11 equal 0x10 and the composer allows skipping, the
        // icon is not drawn again and the previous output stays.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LibraryComposablesKt.icon(imageVector, label, LayoutModifiers.size(ModifierCompanion.INSTANCE, 24.0f), 0L, composer, 0, 8);
        }
        return Unit.INSTANCE;
    }
}
