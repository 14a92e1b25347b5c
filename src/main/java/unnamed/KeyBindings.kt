package unnamed

import androidx.compose.ui.input.key.Key

/**
 * Compose [Key] values as the raw longs Java code holds (Java cannot name Key's members), and
 * their comparison.
 */
object KeyBindings {
    @JvmField val PLAY = Key.MediaPlay.keyCode
    @JvmField val PAUSE = Key.MediaPause.keyCode
    @JvmField val PLAY_PAUSE = Key.MediaPlayPause.keyCode
    @JvmField val FAST_FORWARD = Key.MediaFastForward.keyCode
    @JvmField val REWIND = Key.MediaRewind.keyCode
    @JvmField val CENTER = Key.DirectionCenter.keyCode
    @JvmField val ENTER = Key.Enter.keyCode
    @JvmField val LEFT = Key.DirectionLeft.keyCode
    @JvmField val RIGHT = Key.DirectionRight.keyCode
    @JvmField val UP = Key.DirectionUp.keyCode
    @JvmField val DOWN = Key.DirectionDown.keyCode
    @JvmField val MENU = Key.Menu.keyCode

    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = Key(key) == Key(other)
}
