/*
 * Bridges platform window-insets animation callbacks to an InsetsAnimationListener host. Each
 * platform animation gets one InsetsAnimationState, created lazily by getOrCreateState and kept in
 * animationStates until onEnd removes it. onPrepare marks the host prepared and running, and
 * onStart clears prepared and returns bounds rebuilt from the converted lower and upper insets.
 * onProgress copies each animation's fraction into its state and pushes the insets into the host's
 * holder. onEnd reports the final state and then forgets it.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Keyed by the platform animation object. An entry lives from the first callback that sees an
     * animation until onEnd.
     */
    public final HashMap animationStates = new HashMap();
    /**
     * Reused across onProgress calls instead of allocating a list per frame. runningAnimations is
     * an unmodifiable view of it, so readers see each frame's contents replace the last frame's.
     */
    public ArrayList animationBuffer;
    public List runningAnimations;
    public final InsetsAnimationListener host;

    public InsetsAnimationCallback(InsetsAnimationListener listener) {
        super(listener.dispatchMode);
        this.host = listener;
    }

    public final InsetsAnimationState getOrCreateState(WindowInsetsAnimation windowInsetsAnimation) {
        HashMap map = this.animationStates;
        InsetsAnimationState state = (InsetsAnimationState) map.get(windowInsetsAnimation);
        if (state != null) {
            return state;
        }
        // On API 30 and above the state wraps the platform animation; below that, impl stays null.
        InsetsAnimationState created = new InsetsAnimationState(0, null, 0L);
        if (Build.VERSION.SDK_INT >= 30) {
            created.impl = new PlatformAnimationImpl(windowInsetsAnimation);
        }
        map.put(windowInsetsAnimation, created);
        return created;
    }

    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        InsetsAnimationListener listener = this.host;
        // Uses getOrCreateState rather than a plain lookup, so the listener receives a state even
        // for an animation no earlier callback saw.
        InsetsAnimationState state = getOrCreateState(windowInsetsAnimation);
        listener.onEnd(state);
        // Removing the state after notifying keeps the map from growing across animations.
        this.animationStates.remove(windowInsetsAnimation);
    }

    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        getOrCreateState(windowInsetsAnimation);
        this.host.prepared = true;
        this.host.animationRunning = true;
    }

    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        InsetsAnimationListener listener = this.host;
        ArrayList buffer = this.animationBuffer;
        if (buffer == null) {
            ArrayList createdBuffer = new ArrayList(list.size());
            this.animationBuffer = createdBuffer;
            this.runningAnimations = Collections.unmodifiableList(createdBuffer);
        } else {
            buffer.clear();
        }
        // Walks the list from the end, so the buffer holds states in the reverse of the platform
        // order. For example, animations [a, b] give [state of b, state of a].
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            InsetsAnimationState state = getOrCreateState(windowInsetsAnimation);
            state.impl.setFraction(windowInsetsAnimation.getFraction());
            this.animationBuffer.add(state);
        }
        InsetsSnapshot compatInsets = InsetsSnapshot.fromPlatform(windowInsets, null);
        InsetsHolder holder = listener.insetsHolder;
        InsetsHolder.update(holder, compatInsets);
        // When the holder consumes insets, CONSUMED is returned instead of the incoming snapshot;
        // otherwise the converted snapshot is passed back unchanged.
        InsetsSnapshot result = holder.consumesInsets ? InsetsSnapshot.CONSUMED : compatInsets;
        return result.toPlatform();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        getOrCreateState(windowInsetsAnimation);
        InsetValues lowerBound = InsetValues.fromPlatform(bounds.getLowerBound());
        InsetValues upperBound = InsetValues.fromPlatform(bounds.getUpperBound());
        InsetsAnimationListener listener = this.host;
        // Clears the prepared flag that onPrepare set, marking the move from prepare to start.
        listener.prepared = false;
        BoundsFactory.prepare();
        return BoundsFactory.create(lowerBound.toPlatform(), upperBound.toPlatform());
    }
}
