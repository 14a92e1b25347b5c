package unnamed

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

/**
 * The content MainActivity sets on its ComposeView: the app. One static lambda, so untracked, as
 * the compiler makes its own singleton lambdas.
 */
object ContentHolder {
    @JvmField
    val contentLambda: ComposableLambda = composableLambdaInstance(1_586_422_101, false, @Composable { App() })
}

/**
 * The app: the view model's screen, with animations on or off as the system's animator duration
 * scale says, and the TV keyboard over it while a field is being edited.
 */
@Composable
fun App() {
    val context = LocalContext.current
    val animatorEnabled = remember(context) { isAnimatorEnabled(context.contentResolver) }
    val viewModel = viewModel<HomeViewModel>()
    val inputController = remember { TvInputController() }
    CompositionLocalProvider(LocalAnimatorEnabled provides animatorEnabled, LocalTvInputController provides inputController) {
        Box {
            AppScreen(viewModel)
            TvKeyboardOverlay(inputController, viewModel.repository)
        }
    }
}

@Composable
fun AppScreen(viewModel: HomeViewModel) {
    val screen = viewModel.screen
    val scope = viewModel.viewModelScope
    // An update found (at start or from the account screen) is offered before anything else.
    if (viewModel.updateState != DownloadState.NONE) {
        AppUpdateScreen(viewModel)
        return
    }
    when (screen) {
        ConnectionState.LOGIN,
        ConnectionState.CONNECTION_PENDING -> AccessGateScreen(
            pending = screen == ConnectionState.CONNECTION_PENDING,
            service = viewModel.service.value,
            error = viewModel.error,
            loading = viewModel.loading,
            username = viewModel.username,
            onUsernameChange = { viewModel.username = it },
            password = viewModel.password,
            onPasswordChange = { viewModel.password = it },
            onLogin = viewModel::login,
            onCancel = { scope.launch { viewModel.resetSession() } },
        )
        ConnectionState.RENEWAL -> RenewalScreen(
            message = viewModel.error ?: viewModel.notice.value,
            loading = viewModel.loading,
            onCheck = remember(viewModel) { FocusActionFunction(0, viewModel, HomeViewModel::class.java, "checkRenewal", "checkRenewal()V", 0, 0, 9) as () -> Unit },
            onUseOtherAccount = { scope.launch { viewModel.resetSession() } },
        )
        ConnectionState.OFFLINE -> OfflineSessionScreen(
            message = viewModel.error,
            loading = viewModel.loading,
            onRetry = remember(viewModel) { FocusActionFunction(0, viewModel, HomeViewModel::class.java, "restart", "restart()V", 0, 0, 7) as () -> Unit },
        )
        ConnectionState.PROFILES -> ProfilesScreen(viewModel)
        ConnectionState.BROWSE -> BrowseWithPlayer(viewModel)
        ConnectionState.BOOT -> ChromeKt.LoadingScreen(currentComposer, 0, viewModel.loadingMessage)
    }
}

/**
 * The update screen over the view model's update: "Atualizar" downloads and installs it
 * (FocusActionFunction 5), "Agora não" dismisses it (6). Focus starts on the screen's first button,
 * "Tentar novamente" after a failure.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppUpdateScreen(viewModel: HomeViewModel) {
    val download = remember(viewModel) { FocusActionFunction(0, viewModel, HomeViewModel::class.java, "startUpdate", "startUpdate()V", 0, 0, 5) as () -> Unit }
    val dismiss = remember(viewModel) { FocusActionFunction(0, viewModel, HomeViewModel::class.java, "dismissUpdate", "dismissUpdate()V", 0, 0, 6) as () -> Unit }
    // A new focus group for each state: the button that had focus may be gone.
    key(viewModel.updateState) {
        val focus = remember { FocusRequester() }
        Box(Modifier.focusRequester(focus).focusGroup()) {
            UpdateScreen(viewModel.updateState, viewModel.updateInfo.value, viewModel.progress.value, download, dismiss)
        }
        LaunchedEffect(Unit) {
            // While downloading the screen has no button to take focus.
            if (viewModel.updateState != DownloadState.DOWNLOADING) focus.requestFocus()
        }
    }
}
