/*
 * A content lambda for the card button: it draws the label in the button text style, or skips its
 * group when Compose reports nothing new.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The content of TvButtonsKt.TvPlayerCardButton (kind 1): its label in the button's content colour. */
public final class CardButtonContent implements Function3<Object, Composer, Integer, Unit> {
    public final String label;
    public final int kind;

    public CardButtonContent(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object scope, Composer composer, Integer changed) {
        // Bits 0x11 reading as 16 mean no change and no forced call; only then, while the composer
        // skips, is the earlier output kept.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trailing masks tell Text which arguments are placeholders to leave at their
            // defaults.
            AppText.Text(label, null, 0L, 0L, TypeScale.buttonStyle, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        }
        return Unit.INSTANCE;
    }
}
