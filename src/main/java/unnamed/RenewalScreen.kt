package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/** "Usar outra conta", the renewal screen's way back to the sign-in (RenewalScreen.kt:99). */
private val otherAccountLabel = composableLambdaInstance(-1818232631, false, ComposableLambdaDispatcher(24))

/**
 * The account's services have expired: the view model's message, a check once they are renewed
 * (the view model says when the renewal is not recognised yet), and signing in with another
 * account.
 */
@Composable
fun RenewalScreen(message: String?, loading: Boolean, onCheck: () -> Unit, onUseOtherAccount: () -> Unit) {
    val checkFocus = remember { FocusRequester() }
    GateLayout {
        GateMessage(message)
        AppButton(onClick = onCheck, modifier = Modifier.focusRequester(checkFocus), enabled = !loading, primary = true) {
            Text("Tentar novamente", fontWeight = TypeScale.buttonStyle)
        }
        AppButton(onClick = onUseOtherAccount, content = buttonContent(otherAccountLabel))
    }
    LaunchedEffect(Unit) { checkFocus.requestFocus() }
}
