package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Font weights of the brand word and of the avatar initial.
 */
public abstract class TypeScale {
    public static final FontWeight brandStyle = FontWeight.Companion.getBold();
    public static final FontWeight titleStyle = FontWeight.Companion.getSemiBold();
}
