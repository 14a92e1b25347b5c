/*
 * Wraps an inner Composition for an AndroidComposeView and follows a lifecycle. setContent waits
 * for the view's tree owners before applying content, ON_CREATE reapplies the stored content, and
 * ON_DESTROY disposes. Disposal clears the view's wrapped-composition tag and removes the
 * lifecycle observer only once, guarded by disposed, but forwards to the inner composition on
 * every call.
 */
package unnamed;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionServiceKey;
import androidx.compose.runtime.CompositionServices;

import com.fenravel.tv.R;

public final class WrappedComposition implements Composition, LifecycleEventListener, CompositionServices {
    /**
     * Local flag for the one-time cleanup; isDisposed reports the inner composition's state
     * instead.
     */
    public boolean disposed;
    public LifecycleHolder lifecycle;
    public final Composition original;
    public final AndroidComposeView view;
    /**
     * Starts as the empty content; ON_CREATE passes whatever this holds to setContent.
     */
    public Function2 content = ComposeSingletons.emptyContent;

    public WrappedComposition(AndroidComposeView androidComposeView, Composition composition) {
        this.view = androidComposeView;
        this.original = composition;
    }

    @Override // androidx.compose.runtime.Composition
    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            LifecycleHolder lifecycle = this.lifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        this.original.dispose();
    }

    @Override // unnamed.LifecycleEventListener
    public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else if (event == LifecycleEvent.ON_CREATE && !this.disposed) {
            setContent(this.content);
        }
    }

    @Override // androidx.compose.runtime.CompositionServices
    public Object getCompositionService(CompositionServiceKey key) {
        CompositionServices compositionServices;
        Composition composition = this.original;
        // Services are available only when the inner composition implements CompositionServices;
        // otherwise every key yields null.
        if (composition instanceof CompositionServices) {
            compositionServices = (CompositionServices) composition;
        } else {
            compositionServices = null;
        }
        if (compositionServices != null) {
            return compositionServices.getCompositionService(key);
        }
        return null;
    }

    @Override // androidx.compose.runtime.Composition
    public boolean getHasInvalidations() {
        return this.original.getHasInvalidations();
    }

    @Override // androidx.compose.runtime.Composition
    public boolean isDisposed() {
        return this.original.isDisposed();
    }

    @Override // androidx.compose.runtime.Composition
    public void setContent(Function2 function2) {
        // Nothing is composed here: a CaseDispatchLambda with mode 16, holding this wrapper and
        // the content, is handed to setOnViewTreeOwnersAvailable.
        this.view.setOnViewTreeOwnersAvailable(new CaseDispatchLambda(this, function2, 16));
    }
}
