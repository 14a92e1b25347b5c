/*
 * Attaches composable content to the container t. The first call in the process starts a global
 * snapshot write observer. Each call then reuses a k6 first child or adds a new one, and finds or
 * creates the bq2 wrapper kept in that view's tag. It sets the content and aligns the view's
 * coroutine context with the parent's effect context.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.snapshots.Snapshot;

import com.fenravel.tv.R;

public abstract class eq2 {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(-2, -2);

    public static final bq2 a(t container, CompositionContext parent, ComposableLambda content) {
        // compareAndSet flips the shared flag only once, so later calls skip the observer setup.
        boolean compareAndSet = pl0.a.compareAndSet(false, true);
        bq2 wrapped = null;
        // Only the first call starts the global snapshot write observer.
        if (compareAndSet) {
            // The observer c5 writes into this channel, which is consumed by the coroutine started
            // through q71.X.
            sl channel = cy0.b(1, 6, null);
            q71.X(nv2.b((y00) va.p.getValue()), null, new ol0(channel, null), 3);
            Snapshot.Companion.registerGlobalWriteObserver(new c5(channel, 13));
        }
        k6 composeView;
        if (container.getChildCount() > 0) {
            View childAt = container.getChildAt(0);
            if (childAt instanceof k6) {
                composeView = (k6) childAt;
            } else {
                composeView = null;
            }
        } else {
            container.removeAllViews();
            composeView = null;
        }
        if (composeView == null) {
            composeView = new k6(container.getContext(), parent.getEffectCoroutineContext());
            container.addView(composeView.getView(), a);
        }
        // A Composition is built on every call, but it is used only when no wrapper is tagged on
        // the view yet.
        Composition composition = CompositionKt.Composition(new ak2(composeView.getRoot()), parent);
        Object tag = composeView.getView().getTag(R.id.wrapped_composition_tag);
        if (tag instanceof bq2) {
            wrapped = (bq2) tag;
        }
        if (wrapped == null) {
            wrapped = new bq2(composeView, composition);
            composeView.getView().setTag(R.id.wrapped_composition_tag, wrapped);
        }
        wrapped.setContent(content);
        // When mu0.S does not hold for the view's context and the parent's effect context, the
        // view takes the parent's effect context.
        if (!mu0.S(composeView.getCoroutineContext(), parent.getEffectCoroutineContext())) {
            composeView.setCoroutineContext(parent.getEffectCoroutineContext());
        }
        return wrapped;
    }
}
