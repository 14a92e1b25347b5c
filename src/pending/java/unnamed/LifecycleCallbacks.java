/*
 * Lifecycle observer whose reaction depends on kind. Kind 0 cancels the main activity's pending
 * input events when it stops; kind 1 tears down the main activity's state when it is destroyed;
 * every other kind marks a StartStateTracker started on start and not started on stop. Other
 * events are ignored, and the target must have the type its kind expects or the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.fenravel.tv.MainActivity;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class LifecycleCallbacks implements StateChangeObserver {
    public final Object target;
    public final int kind;

    public LifecycleCallbacks(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(CompositionContextHolder owner, LifecycleEvent event) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Activity mainActivity = (MainActivity) obj;
                if (event == LifecycleEvent.ON_STOP) {
                    Window window = mainActivity.getWindow();
                    if (window != null) {
                        // peekDecorView does not create the decor view, so nothing happens when
                        // none exists yet.
                        View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) obj;
                if (event == LifecycleEvent.ON_DESTROY) {
                    // Drops the stored context reference so it is not held past destruction.
                    mainActivity2.contextHelper.context = null;
                    // During a configuration change the view models are kept for the recreated
                    // activity; otherwise each is cleared and the store emptied.
                    if (!mainActivity2.isChangingConfigurations()) {
                        LinkedHashMap map = mainActivity2.viewModelStore().map;
                        for (StoredViewModel storedViewModel : (Collection<StoredViewModel>) map.values()) {
                            storedViewModel.clear();
                        }
                        map.clear();
                    }
                    DrawListenerHandle drawHandle = mainActivity2.drawHandle;
                    Activity activity = drawHandle.activity;
                    // Both the posted runnable and the draw listener registered for this handle
                    // are removed from the decor view.
                    activity.getWindow().getDecorView().removeCallbacks(drawHandle);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawHandle);
                    return;
                }
                return;
            default:
                StartStateTracker tracker = (StartStateTracker) obj;
                tracker.getClass();
                if (event == LifecycleEvent.ON_START) {
                    tracker.started = true;
                    return;
                } else if (event == LifecycleEvent.ON_STOP) {
                    tracker.started = false;
                    return;
                } else {
                    return;
                }
        }
    }
}
