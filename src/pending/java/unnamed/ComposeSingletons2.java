/*
 * Holds one shared composable lambda wrapping ComposeNodeSetter.INSTANCE. It is created once, with
 * tracking off, and reused by every caller.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSingletons2 {
    public static final ComposableLambda placeholderContent = ComposableLambdaKt.composableLambdaInstance(210148896, false, ComposeNodeSetter.INSTANCE);
}
