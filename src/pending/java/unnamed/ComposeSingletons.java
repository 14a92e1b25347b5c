/*
 * Holds one ComposableLambda built at class load from ComposeNodeSetter.instance under a fixed
 * key, with tracking off.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSingletons {
    public static final ComposableLambda instance = ComposableLambdaKt.composableLambdaInstance(-1759434350, false, ComposeNodeSetter.instance);
}
