/*
 * Lets Java draw on a Compose canvas: provide passes the modifier, the draw callback, the composer
 * and the changed flags straight to Compose's Canvas and adds nothing of its own.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ScopeProvider {
    /**
     * Compose's Canvas: onDraw draws into the space modifier gives.
     */
    public static void provide(Modifier modifier, Function1<? super DrawScope, Unit> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
