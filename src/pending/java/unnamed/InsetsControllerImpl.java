/*
 * Switches the light appearance of one window's navigation and status bars by writing to two
 * places at once. It sets a bit in the decor view's system UI visibility flags, and it makes the
 * matching call on the WindowInsetsController taken from the window at construction. Each setter
 * touches only its own bit and leaves the other flags as they were.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerImpl extends TvButtonsKt {
    public final WindowInsetsController insetsController;
    public final Window window;

    public InsetsControllerImpl(Window window) {
        super();
        WindowInsetsController insetsController = window.getInsetsController();
        this.insetsController = insetsController;
        this.window = window;
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean light) {
        Window window = this.window;
        // True ORs in 0x10 and false ANDs with its complement, so repeating a call changes nothing
        // further.
        if (light) {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
            }
            SystemBarsHelper.setLightNavigationBars(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x10);
        }
        SystemBarsHelper.clearLightNavigationBars(this.insetsController);
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean light) {
        Window window = this.window;
        // Same pattern, using bit 0x2000.
        if (light) {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            }
            SystemBarsHelper.setLightStatusBars(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        }
        SystemBarsHelper.clearLightStatusBars(this.insetsController);
    }
}
