/*
 * Holds one Compose lambda, created once at class load, wrapping a ComposableLambdaDispatcher
 * built with argument 10.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-94182229, false, new ComposableLambdaDispatcher(10));
}
