/*
 * Static wrappers around Android window APIs: one sets insets on a WindowInsets.Builder, the
 * others turn light status-bar or light navigation-bar appearance on or off.
 * setSystemBarsAppearance changes only the bits in its mask, so each call touches a single bar.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {
    public static void setBuilderInsets(WindowInsets.Builder builder, int mask, Insets insets) {
        builder.setInsets(mask, insets);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }
}
