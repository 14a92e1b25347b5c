package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, packed as Java reads them (Color.value as a long); gradients as lists of
 * Color. The tree gives no values for these, so they are taken from the player's palette
 * (com.fenravel.player.theme.PlayerColors), with a warm pair added for kids' profiles.
 */
object PlaylistBackgroundColor {
    @JvmField
    val primaryTextColor = packed(Color(0xFFF4F6F9))

    @JvmField
    val secondaryTextColor = packed(Color(0xFF93A0AD))

    @JvmField
    val backdropEdgeColor = packed(Color(0xFF07090C))

    @JvmField
    val backdropCenterColor = packed(Color(0xFF161E26))

    @JvmField
    val iconTint = packed(Color(0xFF36E07A))

    @JvmField
    val textPrimary = packed(Color(0xFFF4F6F9))

    @JvmField
    val textSecondary = packed(Color(0xFF93A0AD))

    @JvmField
    val placeholderColor = packed(Color(0xFF7F8B98))

    /** Links (the player's "Links" label), in the accent the icons take. */
    @JvmField
    val linkColor = iconTint

    /** Panels (the TV keyboard). */
    @JvmField
    val surfaceColor = packed(Color(0xFF10161C))

    /** Keys and the fields on panels. */
    @JvmField
    val keyColor = packed(Color(0xFF161E26))

    @JvmField
    val borderColor = packed(Color(0x38FFFFFF))

    /** The update screen's backdrop, bar track and second button. */
    @JvmField
    val background = packed(Color(0xFF07090C))

    @JvmField
    val surface = packed(Color(0xFF161E26))

    /** The update screen's progress and main button, and the text on it. */
    @JvmField
    val accent = packed(Color(0xFF36E07A))

    @JvmField
    val onAccent = packed(Color(0xFF07090C))

    @JvmField
    val textMuted = packed(Color(0xFF7F8B98))

    /** TV buttons (TvButtonsKt): focus turns a button white with dark content and a white ring. */
    @JvmField
    val HIGHLIGHT = packed(Color(0xFFF4F6F9))

    @JvmField
    val ON_HIGHLIGHT = packed(Color(0xFF000000))

    /** A selected or primary button: the brand green. */
    @JvmField
    val SELECTED = packed(Color(0xFF36E07A))

    @JvmField
    val PLAYER_IDLE = packed(Color(0x1FFFFFFF))

    @JvmField
    val CARD_IDLE = packed(Color(0xFF161E26))

    /** A disabled button. */
    @JvmField
    val MUTED = packed(Color(0xFF10161C))

    @JvmField
    val ON_MUTED = packed(Color(0xFF7F8B98))

    /**
     * Profile tiles pick one of these by colour index.
     */
    @JvmField
    val avatarGradients = listOf(
        listOf(Color(0xFF36E07A), Color(0xFF956BFF)),
        listOf(Color(0xFF5AD8FF), Color(0xFF956BFF)),
        listOf(Color(0xFFFF4D5E), Color(0xFFFF6B72)),
        listOf(Color(0xFF956BFF), Color(0xFFFF4D5E)),
    )

    @JvmField
    val kidsAvatarGradient = listOf(Color(0xFFFFC34D), Color(0xFFFF6B72))

    // The YouTube player's round buttons and chrome text, as Compose colours.
    val highlight = Color(0xFFF4F6F9)
    val focusedIcon = Color(0xFF07090C)
    val activeIcon = Color(0xFF36E07A)
    val disabledIcon = Color(0xFF7F8B98)
    val activeContainer = Color(0x3336E07A)

    fun primaryText() = Color(primaryTextColor.toULong())

    fun secondaryText() = Color(secondaryTextColor.toULong())
}

private fun packed(color: Color) = color.value.toLong()
