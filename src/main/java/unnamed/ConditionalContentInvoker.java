/*
 * Compose restart lambda. When invoked with a Composer, it calls BackHandler again with the
 * captured enabled flag, callback, changed bits and defaults, so the back handler can recompose on
 * its own.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class ConditionalContentInvoker extends Lambda implements Function2 {
    public final boolean enabled;
    public final BackAction onBack;
    public final int changed;
    public final int defaults;

    public ConditionalContentInvoker(boolean enabled, BackAction onBack, int changed, int defaults) {
        super(2);
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Sets the lowest bit on the captured changed mask before passing it on, as
        // ComposableContentInvoker also does. The second invoke argument is never read.
        int changedFlags = changed | 1;
        int defaults = this.defaults;
        BackHandlerKt.BackHandler(enabled, onBack, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
