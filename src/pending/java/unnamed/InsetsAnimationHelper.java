/*
 * Walks a view tree to deliver window-insets animation events to callbacks kept in each view's
 * tag. Each dispatch visits a view, then its children in index order; a callback with dispatchMode
 * 0 stops prepare, progress and end from reaching that view's children. The constructor only
 * forwards interpolator and duration to FractionAnimator.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.fenravel.tv.R;

public final class InsetsAnimationHelper extends FractionAnimator {
    public static final DecelerateInterpolator decelerate = new DecelerateInterpolator(1.5F);
    public static final AccelerateInterpolator accelerate = new AccelerateInterpolator(1.5F);
    public static final PathInterpolator pathInterpolator = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);
    public static final LookupInterpolator evaluator = new LookupInterpolator(0);

    public InsetsAnimationHelper(Interpolator interpolator, long durationMillis) {
        super(interpolator, durationMillis);
    }

    public static void dispatchPrepare(InsetsAnimation animation, View view) {
        InsetsCallback listener = getCallback(view);

        if (listener != null) {
            listener.onPrepare(animation);
            if (listener.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchPrepare(animation, group.getChildAt(i));
            }
        }
    }

    /**
     * While forceStart is false, a callback found is flagged animating and start-pending, and its
     * children get forceStart true only when its dispatchMode is 0; with forceStart true a
     * callback only receives the pending insets. Unlike the other dispatches, this one always
     * descends.
     */
    public static void dispatchStart(View view, WindowInsetsData bounds, boolean forceStart) {
        InsetsCallback listener = getCallback(view);

        if (listener != null) {
            listener.pendingInsets = bounds;
            if (!forceStart) {
                forceStart = true;
                listener.animating = true;
                listener.pendingStart = true;
                if (listener.dispatchMode != 0) {
                    forceStart = false;
                }
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), bounds, forceStart);
            }
        }
    }

    public static void dispatchProgress(View view, WindowInsetsData insets) {
        WindowInsetsData mutatedInsets = insets;
        InsetsCallback listener = getCallback(view);

        if (listener != null) {
            InsetsState result = listener.insetsState;
            // Consumed insets are replaced by CONSUMED for the children, so nested callbacks see
            // nothing left to apply.
            InsetsState.update(result, insets);
            if (result.consumed) {
                mutatedInsets = WindowInsetsData.CONSUMED;
            }

            if (listener.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchProgress(group.getChildAt(i), mutatedInsets);
            }
        }
    }

    public static void dispatchEnd(View view) {
        InsetsCallback listener = getCallback(view);

        if (listener != null) {
            // animating is cleared before the mode check, so a callback stops animating even when
            // it blocks its children.
            listener.animating = false;

            if (listener.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchEnd(group.getChildAt(i));
            }
        }
    }

    public static InsetsCallback getCallback(View view) {
        // Returns null when the tag is unset or holds anything other than an InsetsCallbackHolder.
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);

        return tag instanceof InsetsCallbackHolder ? ((InsetsCallbackHolder) tag).callback : null;
    }
}
