package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ButtonDefaults
import com.fenravel.tv.data.model.ManagedServiceInfo

/** "Cancelar solicitação", the pending connection's button label (AccessGateScreen.kt:131). */
private val cancelRequestLabel = composableLambdaInstance(1946142780, false, ComposableLambdaDispatcher(0))

/**
 * The gate before the profiles. Signing in: user name and password, typed on the TV keyboard
 * (done on one field moves on to the next, then to "Entrar"), and "Entrar"; the backend judges
 * them, so an empty field goes to it as it is, and neither has a length limit. When the company
 * that manages the account has still to approve this TV's connection (pending), the gate shows
 * the company and a way to cancel the request instead; the view model goes on by itself once the
 * connection is approved.
 */
@Composable
fun AccessGateScreen(
    pending: Boolean,
    service: ManagedServiceInfo?,
    error: String?,
    loading: Boolean,
    username: String,
    onUsernameChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    onLogin: () -> Unit,
    onCancel: () -> Unit,
) {
    GateLayout {
        if (pending) {
            val cancelFocus = remember { FocusRequester() }
            service?.name?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = TvColors.TextPrimary, fontSize = 22.sp)
            }
            GateMessage(error)
            AppButton(onClick = onCancel, modifier = Modifier.focusRequester(cancelFocus), content = buttonContent(cancelRequestLabel))
            LaunchedEffect(Unit) { cancelFocus.requestFocus() }
        } else {
            val usernameFocus = remember { FocusRequester() }
            val passwordFocus = remember { FocusRequester() }
            val loginFocus = remember { FocusRequester() }
            TvTextField(
                value = username,
                onValueChange = onUsernameChange,
                label = "Usuário",
                modifier = Modifier.fillMaxWidth(),
                maxLength = Int.MAX_VALUE,
                inputType = TextInputType.USERNAME,
                focusRequester = usernameFocus,
                onImeAction = { passwordFocus.requestFocus() },
            )
            TvTextField(
                value = password,
                onValueChange = onPasswordChange,
                label = "Senha",
                modifier = Modifier.fillMaxWidth(),
                isPassword = true,
                imeAction = ImeAction.Done,
                maxLength = Int.MAX_VALUE,
                focusRequester = passwordFocus,
                onImeAction = { loginFocus.requestFocus() },
            )
            GateMessage(error)
            AppButton(onClick = onLogin, modifier = Modifier.focusRequester(loginFocus), enabled = !loading, primary = true) {
                Text("Entrar", fontWeight = TypeScale.buttonStyle)
            }
            LaunchedEffect(Unit) { usernameFocus.requestFocus() }
        }
    }
}

/** The sign-in screens' frame: the brand over a narrow centred column. */
@Composable
internal fun GateLayout(content: @Composable ColumnScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(PlaylistBackgroundColor.backdropEdgeColor.toULong())),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.width(420.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ChromeKt.BrandLogo(40, currentComposer, 6)
            Spacer(Modifier.height(8.dp))
            content()
        }
    }
}

@Composable
internal fun GateMessage(message: String?) {
    if (!message.isNullOrBlank()) {
        Text(message, color = TvColors.TextSecondary, fontSize = 16.sp)
    }
}

/**
 * The app's own TV button (TvButtonsKt.TvButton) in the app's palette: a primary button is the
 * brand green, the others the raised surface, and focus turns either white with dark content.
 */
@Composable
internal fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    primary: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = ButtonDefaults.colors(
        containerColor = Color((if (primary) PlaylistBackgroundColor.SELECTED else PlaylistBackgroundColor.CARD_IDLE).toULong()),
        contentColor = Color((if (primary) PlaylistBackgroundColor.ON_HIGHLIGHT else PlaylistBackgroundColor.HIGHLIGHT).toULong()),
        focusedContainerColor = Color(PlaylistBackgroundColor.HIGHLIGHT.toULong()),
        focusedContentColor = Color(PlaylistBackgroundColor.ON_HIGHLIGHT.toULong()),
        disabledContainerColor = Color(PlaylistBackgroundColor.MUTED.toULong()),
        disabledContentColor = Color(PlaylistBackgroundColor.ON_MUTED.toULong()),
    )
    // Shape and padding (bits 16 and 32) take TvButton's defaults.
    TvButtonsKt.TvButton(BackAction { onClick(); Unit }, ComposeModifier.of(modifier), enabled, colors, null, null, unchecked(content), currentComposer, 0, 48)
}

/**
 * A compiled singleton label lambda as the content of a button. The lambda is a composable
 * RowScope function as compiled (a Function3); Kotlin source has no type for that, hence the
 * unchecked cast.
 */
internal fun buttonContent(label: ComposableLambda): @Composable RowScope.() -> Unit = unchecked(label)

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T
