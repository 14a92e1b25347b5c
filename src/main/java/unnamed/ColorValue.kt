package unnamed

import androidx.compose.ui.input.key.Key

/**
 * The channel keys KeyNavigationHandler reads, as the raw Compose [Key] values Java code holds:
 * channel down and up, next, previous and last channel, and the guide key; and the key whose key-up
 * CallbackWrapper's toggle reads, Menu (the key the app's key-up handlers read).
 */
object ColorValue {
    @JvmField val decrementKey = Key.ChannelDown.keyCode
    @JvmField val incrementKey = Key.ChannelUp.keyCode
    @JvmField val primaryKey = Key.MediaNext.keyCode
    @JvmField val secondaryKey = Key.MediaPrevious.keyCode
    @JvmField val alternateSecondaryKey = Key.LastChannel.keyCode
    @JvmField val consumedKey = Key.Guide.keyCode
    @JvmField val TOGGLE_KEY = Key.Menu.keyCode

    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = Key(key) == Key(other)
}
