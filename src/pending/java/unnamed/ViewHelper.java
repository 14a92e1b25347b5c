/*
 * Stateless singleton whose keepScreenOn passes the view to ScreenFlags.keepOn.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void keepScreenOn(View view) {
        ScreenFlags.keepOn(view);
    }
}
