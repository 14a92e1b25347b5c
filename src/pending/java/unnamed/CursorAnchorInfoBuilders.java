package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorAnchorInfoBuilders {
    /**
     * The same bounds are used as both editor bounds and handwriting bounds.
     */
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, Bounds bounds) {
        return builder.setEditorBoundsInfo(PlatformCompat.newEditorBoundsBuilder().setEditorBounds(ListFactory.toRectF(bounds)).setHandwritingBounds(ListFactory.toRectF(bounds)).build());
    }
}
