package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Font weights of the brand word, of the avatar initial and of primary button labels.
 */
public abstract class TypeScale {
    public static final FontWeight brandStyle = FontWeight.Companion.getBold();
    public static final FontWeight titleStyle = FontWeight.Companion.getSemiBold();
    /**
     * Labels of primary buttons.
     */
    public static final FontWeight buttonStyle = FontWeight.Companion.getSemiBold();

    /**
     * A text size in sp as Java hands it on (TextUnit's packed value), for the Kotlin bodies that
     * call AppText.
     */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
