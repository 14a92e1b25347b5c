/*
 * Holds one composable lambda, created once when the class loads and backed by a
 * ComposableLambdaDispatcher, so every caller shares the same instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1030443634, false, new ComposableLambdaDispatcher(19));
}
