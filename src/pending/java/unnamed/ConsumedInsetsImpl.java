/*
 * Insets implementation over a platform WindowInsets. Each query maps the compat type mask to
 * platform types and asks the platform insets. Any Insets result is then wrapped back into the
 * compat type.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ConsumedInsetsImpl extends WindowInsetsImpl29 {
    /**
     * Shared compat wrapper around the platform's consumed insets, built with a null second
     * argument.
     */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);

    public ConsumedInsetsImpl(WindowInsetsCompat host, WindowInsets impl) {
        super(host, impl);
    }

    @Override
    public final void onViewAttached(View view) {
    }

    @Override
    public Insets getInsets(int typeMask) {
        return Insets.toCompatInsets(this.platformInsets.getInsets(InsetsTypes.toPlatform(typeMask)));
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int typeMask) {
        return Insets.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatform(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(InsetsTypes.toPlatform(typeMask));
    }
}
