package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AppUtils {
    /**
     * The modifier as a layout node takes it: composed parts resolved in this composition.
     */
    public static ComposeModifier withReplaceGroup(Modifier modifier, Composer composer) {
        return ComposeModifier.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }

    public static ComposeModifier graphicsLayer(Modifier modifier, Function1<? super GraphicsLayerScope, Unit> block) {
        return ComposeModifier.of(GraphicsLayerModifierKt.graphicsLayer(modifier, block));
    }
}
