/*
 * Bridges back-press handling to the platform back-invocation API. toCallback wraps a BackAction
 * as an OnBackInvokedCallback, and the register and unregister methods attach or detach such a
 * callback on the dispatcher found from a view. Unregistering needs the same callback object that
 * was registered.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackUtils {
    public static final OnBackInvokedCallback toCallback(BackAction action) {
        return OnBackPressedDispatcher.Api33Impl.INSTANCE.createOnBackInvokedCallback(action);
    }

    public static final void registerCallback(View view, Object callback) {
        // Objects that are not OnBackInvokedCallback instances are ignored, and so is a view whose
        // dispatcher lookup returns null.
        if (callback instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                OnBackInvokedCallback callback2 = (OnBackInvokedCallback) callback;
                dispatcher.registerOnBackInvokedCallback(1000000, callback2);
            }
        }
    }

    public static final void unregisterCallback(View view, Object callback) {
        if (callback instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                OnBackInvokedCallback callback2 = (OnBackInvokedCallback) callback;
                dispatcher.unregisterOnBackInvokedCallback(callback2);
            }
        }
    }
}
