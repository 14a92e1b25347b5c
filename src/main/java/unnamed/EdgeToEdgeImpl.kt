@file:Suppress("DEPRECATION")

package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

// The edge-to-edge set-up of androidx.activity's enableEdgeToEdge, whose style and per-API classes
// the library keeps to itself; each step here is a public platform or androidx.core call.

/** True when the resources' configuration is in night mode. */
object DarkModeDetector : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/**
 * One system bar's style, as SystemBarStyle.auto gives it: a scrim for light mode, one for dark
 * mode, and what decides which mode applies.
 */
class DisplayConstants(val lightScrim: Int, val darkScrim: Int, val detectDarkMode: (Resources) -> Boolean) {
    fun scrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}

interface EdgeToEdgeImpl {
    fun setUp(
        statusBarStyle: DisplayConstants,
        navigationBarStyle: DisplayConstants,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    )

    fun adjustLayout(window: Window)
}

// API 23 to 25: only the status bar's icons can turn dark, so the navigation bar keeps its dark
// scrim.
open class EdgeImplBase : EdgeToEdgeImpl {
    override fun setUp(
        statusBarStyle: DisplayConstants,
        navigationBarStyle: DisplayConstants,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.darkScrim
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !statusBarIsDark
    }

    override fun adjustLayout(window: Window) {}
}

@RequiresApi(26)
open class EdgeImpl26 : EdgeImplBase() {
    override fun setUp(
        statusBarStyle: DisplayConstants,
        navigationBarStyle: DisplayConstants,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        val controller = WindowInsetsControllerCompat(window, view)
        controller.isAppearanceLightStatusBars = !statusBarIsDark
        controller.isAppearanceLightNavigationBars = !navigationBarIsDark
    }
}

@RequiresApi(28)
open class EdgeImpl28 : EdgeImpl26() {
    override fun adjustLayout(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

@RequiresApi(29)
open class EdgeImpl29 : EdgeImpl28() {
    override fun setUp(
        statusBarStyle: DisplayConstants,
        navigationBarStyle: DisplayConstants,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // An auto style leaves both bars transparent from API 29 and lets the system keep the
        // navigation bar readable.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
        val controller = WindowInsetsControllerCompat(window, view)
        controller.isAppearanceLightStatusBars = !statusBarIsDark
        controller.isAppearanceLightNavigationBars = !navigationBarIsDark
    }
}

@RequiresApi(30)
class EdgeImpl30 : EdgeImpl29() {
    override fun adjustLayout(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
