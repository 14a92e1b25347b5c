package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colours of the TV fields (TvTextField, TvSearchField) and screens. The tree gives no values for
 * these, so they are taken from the player's palette (com.fenravel.player.theme.PlayerColors), as
 * PlaylistBackgroundColor's are.
 */
object TvColors {
    val TextPrimary = Color(0xFFF4F6F9)
    val TextSecondary = Color(0xFF93A0AD)
    val Cursor = Color(0xFF36E07A)
    val FieldBorder = Color(0x38FFFFFF)
    val FieldBackground = Color(0xFF10161C)
    val FieldBackgroundFocused = Color(0xFF161E26)
    val SearchBorder = FieldBorder
    val SearchBackground = FieldBackground
    val SearchBackgroundFocused = FieldBackgroundFocused
}
