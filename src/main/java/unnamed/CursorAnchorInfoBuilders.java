/*
 * Attaches editor bounds to a CursorAnchorInfo builder, using one Compose rect converted to an
 * Android RectF as both the editor and the handwriting bounds, and returns the builder for
 * chaining.
 */
package unnamed;

import android.view.inputmethod.EditorBoundsInfo;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorAnchorInfoBuilders {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, Rect bounds) {
        return builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(RectHelper_androidKt.toAndroidRectF(bounds)).setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(bounds)).build());
    }
}
