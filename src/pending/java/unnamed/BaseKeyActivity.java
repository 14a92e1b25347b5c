/*
 * Base activity that sends every key event to CoroutineBuildersKt.handleKeyEvent on the decor view
 * before anything else, and keeps a LifecycleRegistry. From API 28, events the hook leaves go to
 * the platform's own dispatch. Below 28, dispatchKeyEvent performs the steps itself: the
 * user-interaction notice, an action-bar menu hook found by reflection, the window, views
 * registered for unhandled key events, and finally KeyEvent.dispatch with this activity as
 * callback. onSaveInstanceState sets the lifecycle to CREATED before the state is saved.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.fenravel.tv.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class BaseKeyActivity extends Activity implements CompositionContextHolder {
    /**
     * Owned by this activity. onSaveInstanceState changes its state after a main-thread check.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override // android.app.Activity
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // A true result from the hook ends dispatch at once, on every API level.
        if (!CoroutineBuildersKt.handleKeyEvent(getWindow().getDecorView(), event)) {
            if (Build.VERSION.SDK_INT >= 28) {
                return super.dispatchKeyEvent(event);
            }
            onUserInteraction();
            Window window = getWindow();
            if (window.hasFeature(8)) {
                ActionBar actionBar = getActionBar();
                // The action-bar hook runs only for key code 82, on a window with feature 8 and
                // with an action bar present.
                if (event.getKeyCode() == 82 && actionBar != null) {
                    // The lookup runs once per process. The flag is set even when the method is
                    // missing, which leaves the cached Method null so later events skip the hook.
                    if (!CoroutineBuildersKt.menuMethodResolved) {
                        try {
                            CoroutineBuildersKt.onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {
                        }
                        CoroutineBuildersKt.menuMethodResolved = true;
                    }
                    Method method = CoroutineBuildersKt.onMenuKeyEventMethod;
                    boolean booleanValue = false;
                    if (method != null) {
                        try {
                            // A null result or a reflective failure counts as not handled, and
                            // dispatch goes on to the window.
                            Object invoke = method.invoke(actionBar, event);
                            if (invoke != null) {
                                booleanValue = ((Boolean) invoke).booleanValue();
                            }
                        } catch (IllegalAccessException e3) {
                        } catch (InvocationTargetException e4) {
                        }
                    }
                    if (booleanValue) {
                        return true;
                    }
                }
            }
            // The fallbacks below run only when the window did not consume the event.
            if (!window.superDispatchKeyEvent(event)) {
                View decorView = window.getDecorView();
                Field field = ViewReflection.accessorField;
                if (Build.VERSION.SDK_INT < 28) {
                    // Give views registered for unhandled key events a chance to consume the event
                    ArrayList registeredViews = UnhandledKeyEventManager.viewsWithListeners;
                    // One manager per decor view, kept as a view tag and created on first use.
                    UnhandledKeyEventManager manager = (UnhandledKeyEventManager) decorView.getTag(R.id.tag_unhandled_key_event_manager);
                    if (manager == null) {
                        manager = new UnhandledKeyEventManager();
                        manager.viewsContainingListeners = null;
                        manager.capturedKeys = null;
                        manager.lastEvent = null;
                        decorView.setTag(R.id.tag_unhandled_key_event_manager, manager);
                    }
                    // On action 0, the map of views that contain listeners is rebuilt from the
                    // shared registry before a handler is looked for.
                    if (event.getAction() == 0) {
                        WeakHashMap containingViews = manager.viewsContainingListeners;
                        if (containingViews != null) {
                            containingViews.clear();
                        }
                        ArrayList trackedViews = UnhandledKeyEventManager.viewsWithListeners;
                        if (!trackedViews.isEmpty()) {
                            // The shared list is locked while it is read and pruned. It is walked
                            // from the end so that removing a cleared weak reference by index does
                            // not shift entries not yet visited.
                            synchronized (trackedViews) {
                                if (manager.viewsContainingListeners == null) {
                                    manager.viewsContainingListeners = new WeakHashMap<>();
                                }
                                for (int i = trackedViews.size() - 1; i >= 0; i--) {
                                    ArrayList viewRefs = UnhandledKeyEventManager.viewsWithListeners;
                                    View trackedView = (View) ((WeakReference) viewRefs.get(i)).get();
                                    if (trackedView == null) {
                                        viewRefs.remove(i);
                                    } else {
                                        manager.viewsContainingListeners.put(trackedView, Boolean.TRUE);
                                        // Every View ancestor is marked as well. The climb stops
                                        // at the first parent that is not a View.
                                        for (ViewParent parent = trackedView.getParent(); parent instanceof View; parent = parent.getParent()) {
                                            manager.viewsContainingListeners.put((View) parent, Boolean.TRUE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    View handlingView = manager.findHandlingView(decorView);
                    if (event.getAction() == 0) {
                        int keyCode = event.getKeyCode();
                        // On action 0, for non-modifier keys, the handling view is recorded per
                        // key code through a weak reference.
                        if (handlingView != null && !KeyEvent.isModifierKey(keyCode)) {
                            if (manager.capturedKeys == null) {
                                manager.capturedKeys = new SparseArray<>();
                            }
                            manager.capturedKeys.put(keyCode, new WeakReference<>(handlingView));
                        }
                    }
                    if (handlingView != null) {
                        return true;
                    }
                }
                // Last resort: standard KeyEvent dispatch with this activity as KeyEvent.Callback.
                // The dispatcher state comes from the decor view, or is null when there is none.
                return event.dispatch(this, decorView != null ? decorView.getKeyDispatcherState() : null, this);
            }
            return true;
        }
        return true;
    }

    @Override // android.app.Activity
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        // Shortcut events pass through the same hook first and reach the platform only when it
        // does not consume them.
        return CoroutineBuildersKt.handleKeyEvent(getWindow().getDecorView(), event) || super.dispatchKeyShortcutEvent(event);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int i = ActivityDefaults.flags;
        // Called only after super.onCreate has returned.
        ActivityHelper.initialize(this);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle outState) {
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        // The calling thread is checked, then the state becomes CREATED, and both happen before
        // super writes the bundle.
        lifecycleRegistry.enforceMainThread("setCurrentState");
        lifecycleRegistry.setCurrentState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
    }
}
