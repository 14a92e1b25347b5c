/*
 * Holds five composable lambda singletons, created once when the class initializes. Each wraps a
 * ComposableLambdaDispatcher built with its own integer, 12 through 16, and is registered under a
 * fixed key with tracking off.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SavedComposables {
    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda itemLambda;
    public static final ComposableLambda sectionLambda;
    static {
        // The keys passed to composableLambdaInstance must stay distinct and unchanged, since the
        // runtime uses them to identify each lambda.
        var emptyState = new ComposableLambdaDispatcher(12);
        emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(409400912, false, emptyState);

        var header = new ComposableLambdaDispatcher(13);
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-1043544697, false, header);

        var footer = new ComposableLambdaDispatcher(14);
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-725021371, false, footer);

        var item = new ComposableLambdaDispatcher(15);
        itemLambda = ComposableLambdaKt.composableLambdaInstance(583545917, false, item);

        var section = new ComposableLambdaDispatcher(16);
        sectionLambda = ComposableLambdaKt.composableLambdaInstance(-902662833, false, section);
    }
}
