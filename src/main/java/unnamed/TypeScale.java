package unnamed;

import androidx.compose.ui.text.font.FontWeight;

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
}
