/*
 * Shows and hides the soft keyboard for a View through the platform WindowInsetsController when
 * the view has one, and falls back to the superclass otherwise. hideKeyboard registers a
 * short-lived listener to learn whether the IME insets are controllable. When they were not
 * reported as controllable, it calls InputMethodManager directly, and it then asks the controller
 * to hide them.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends ServiceHolder {

    /**
     * Target view; while it is null, both methods reduce to the superclass behaviour.
     */
    public View view;

    @Override
    public final void hideKeyboard() {
        View view = this.view;
        WindowInsetsController windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            // The flag becomes true only if the listener reports a controllable-type mask that
            // contains the IME bit. It is read right after registration, so it reflects only what
            // was reported by then.
            WindowInsetsController.OnControllableInsetsChangedListener insetsChangeListener = (controller, typeMask) -> atomicBoolean.set((typeMask & WindowInsets.Type.ime()) != 0);
            windowInsetsController.addOnControllableInsetsChangedListener(insetsChangeListener);
            if (!atomicBoolean.get() && view != null) {
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed once the flag has been read, so it never outlives this call.
            windowInsetsController.removeOnControllableInsetsChangedListener(insetsChangeListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    /**
     * Unlike hideKeyboard, this method calls the superclass whether or not a controller was found.
     */
    @Override
    public final void showKeyboard() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            Object systemService = view.getContext().getSystemService("input_method");
            ((InputMethodManager) systemService).isActive();
        }
        WindowInsetsController windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.showKeyboard();
    }

    public ImeVisibilityController(Object host, int type) {
        super(host, type);
    }
}
