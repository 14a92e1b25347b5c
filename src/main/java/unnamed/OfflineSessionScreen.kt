package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * The backend could not be reached while checking the saved session: the view model's message,
 * if any, and "Tentar novamente", which checks again.
 */
@Composable
fun OfflineSessionScreen(message: String?, loading: Boolean, onRetry: () -> Unit) {
    val retryFocus = remember { FocusRequester() }
    GateLayout {
        GateMessage(message)
        AppButton(onClick = onRetry, modifier = Modifier.focusRequester(retryFocus), enabled = !loading, primary = true, content = buttonContent(ComposableSingletons2.lambda))
    }
    LaunchedEffect(Unit) { retryFocus.requestFocus() }
}
