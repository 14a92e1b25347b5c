package unnamed

import androidx.compose.ui.input.key.Key

/**
 * The channel keys KeyNavigationHandler reads, as the raw Compose [Key] values Java code holds:
 * channel down and up, next, previous and last channel, and the guide key.
 */
object ColorValue {
    @JvmField val decrementKey = Key.ChannelDown.keyCode
    @JvmField val incrementKey = Key.ChannelUp.keyCode
    @JvmField val primaryKey = Key.MediaNext.keyCode
    @JvmField val secondaryKey = Key.MediaPrevious.keyCode
    @JvmField val alternateSecondaryKey = Key.LastChannel.keyCode
    @JvmField val consumedKey = Key.Guide.keyCode

    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = Key(key) == Key(other)
}
