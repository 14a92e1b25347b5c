/*
 * Android view container whose display-list and draw dispatch are overridden to do nothing, so its
 * children are not drawn through these calls.
 */
package unnamed;

import androidx.compose.ui.platform.DrawChildContainer;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDrawView extends DrawChildContainer {
    public NoDrawView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchGetDisplayList() {
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }
}
