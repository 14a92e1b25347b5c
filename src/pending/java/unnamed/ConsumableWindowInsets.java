/*
 * Adapts a platform WindowInsets to the InsetsCompat layer. The consume calls and isConsumed go
 * straight to the platform object, while stable insets are read lazily once and then cached.
 */
package unnamed;

import android.view.WindowInsets;

public class ConsumableWindowInsets extends BaseWindowInsetsImpl {
    public InsetValues cachedStableInsets = null;

    public ConsumableWindowInsets(InsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        // The consumed platform insets are wrapped in a new InsetsCompat with a null second
        // argument, and this instance is left as it was.
        return InsetsCompat.wrap(this.platformInsets.consumeStableInsets(), null);
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.wrap(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final InsetValues getStableInsets() {
        if (this.cachedStableInsets == null) {
            this.cachedStableInsets = InsetValues.of(this.platformInsets.getStableInsetLeft(), this.platformInsets.getStableInsetTop(), this.platformInsets.getStableInsetRight(), this.platformInsets.getStableInsetBottom());
        }
        return this.cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetValues stableInsets) {
        // A value set here replaces the cache, so getStableInsets returns it instead of reading
        // the platform; null makes the next call read again.
        this.cachedStableInsets = stableInsets;
    }
}
