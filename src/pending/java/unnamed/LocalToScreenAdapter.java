/*
 * Function reference to localToScreen. It reads the node's current coordinates from its state and,
 * only when they are present and k() holds, lets them write into the given matrix.
 */
package unnamed;

public final class LocalToScreenAdapter extends xk0 implements lk0 {
    public final f31 node;

    public LocalToScreenAdapter(f31 node) {
        super(1, lu0.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        float[] matrix = ((r71) obj).a;
        vy0 coordinates = (vy0) this.node.t.getValue();
        // With no coordinates, or with k() false, the matrix is left untouched and Unit is still
        // returned.
        if (coordinates != null) {
            if (!coordinates.k()) {
                coordinates = null;
            }
            if (coordinates != null) {
                coordinates.l(matrix);
            }
        }
        return hk2.a;
    }
}
