/*
 * Holds a semantics key for a magnifier's position in the root, plus a check for API level 28 or
 * above.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import android.os.Build;

public abstract class MagnifierSupport {
    public static final SemanticsPropertyKey magnifierPositionInRootKey = new SemanticsPropertyKey("MagnifierPositionInRoot", false);

    public static boolean isApi28OrAbove() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
