package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.compositionLocalOf

/**
 * CompositionLocal that exposes the default text style. Read via
 * `LocalAppTextStyle.current`.
 */
val LocalAppTextStyle = compositionLocalOf { TextStyle.Default }
