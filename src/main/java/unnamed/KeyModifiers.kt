package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent

/** Compose's focusRequester and onPreviewKeyEvent modifiers for Java. */
object KeyModifiers {
    @JvmStatic
    fun focusRequester(modifier: Modifier, requester: FocusRequester) = ComposeModifier.of(modifier.focusRequester(requester))

    /** handler gets each key event before the focused node and returns true for one it used. */
    @JvmStatic
    fun onPreviewKeyEvent(modifier: Modifier, handler: (KeyEvent) -> Boolean) = ComposeModifier.of(modifier.onPreviewKeyEvent(handler))
}
