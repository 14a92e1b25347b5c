/*
 * Static pass-throughs to Android rendering and window-inset APIs. They create a RenderNode named
 * Compose, a SurfaceControl transaction or a WindowInsets builder, and they set node offsets, the
 * overlap flag and each kind of inset. Each method forwards its arguments unchanged and returns
 * whatever the platform call returns, if anything.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class ComposeApiHelper {
    public static boolean setHasOverlappingRendering(RenderNode node) {
        // Always sets the flag to true; the returned boolean reports whether the node's value
        // changed.
        return node.setHasOverlappingRendering(true);
    }

    public static void offsetRenderNodeHorizontally(RenderNode node, int offset) {
        // The boolean the platform returns here is discarded, as it is for the vertical offset.
        node.offsetLeftAndRight(offset);
    }

    public static void offsetRenderNodeVertically(RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static RenderNode createRenderNode() {
        return new RenderNode("Compose");
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static SurfaceControl.Transaction createTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets compat) {
        // The builder starts from the given insets' values, so only the setters called afterwards
        // change them.
        return new WindowInsets.Builder(compat);
    }

}
