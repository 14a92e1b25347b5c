package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

public abstract class ActiveCheck {
    public static ComposeModifier withAlpha(Modifier modifier, float alpha) {
        return ComposeModifier.of(AlphaKt.alpha(modifier, alpha));
    }
}
