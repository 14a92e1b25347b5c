package unnamed;

import android.os.Build;

public abstract class MagnifierSupport {
    public static final w32 magnifierPositionInRootKey = new w32("MagnifierPositionInRoot");

    /**
     * True from API level 28 upward and false on older devices.
     */
    public static boolean isApi28OrAbove() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
