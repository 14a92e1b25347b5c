/*
 * Text span that forces both the underline and strike-through flags of the paint to the values
 * given at construction; passing false clears a flag rather than leaving it unchanged.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class StrikeUnderlineSpan extends CharacterStyle {
    public final boolean underline;
    public final boolean strikeThru;
    public StrikeUnderlineSpan(boolean underline, boolean strikeThru) {
        super();
        this.underline = underline;
        this.strikeThru = strikeThru;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(this.underline);
        paint.setStrikeThruText(this.strikeThru);
    }
}
