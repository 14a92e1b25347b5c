/*
 * Declares what a layout node answers about its placement: mapping positions and bounding boxes
 * from another node's coordinates into its own, writing transforms into float matrices, and
 * reporting size, parent and whether it is attached.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface LayoutCoordinates {

    Rect localBoundingBoxOf(LayoutCoordinates sourceCoordinates, boolean clipBounds);

    long localPositionOf(LayoutCoordinates sourceCoordinates, long relativeToSource);

    long P(long position);

    long T(long position);

    boolean isAttached();

    void transformToRoot(float[] matrix);

    void transformFrom(LayoutCoordinates sourceCoordinates, float[] matrix);

    long getSize();

    LayoutCoordinates getParentCoordinates();

    long e(long position);

    long z(long position);

}
