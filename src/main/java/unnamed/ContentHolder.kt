package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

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
            AppScreen(viewModel.screen, viewModel.loadingMessage, viewModel)
            TvKeyboardOverlay(inputController)
        }
    }
}

@Composable
fun AppScreen(screen: ConnectionState, loadingMessage: String, viewModel: HomeViewModel) {
    when (screen) {
        ConnectionState.PROFILES -> ProfilesScreen(viewModel)
        // Each state's screen takes its place here as it comes in; until then the state shows the
        // boot screen.
        ConnectionState.BOOT,
        ConnectionState.LOGIN,
        ConnectionState.CONNECTION_PENDING,
        ConnectionState.BROWSE,
        ConnectionState.RENEWAL,
        ConnectionState.OFFLINE -> ChromeKt.LoadingScreen(currentComposer, 0, loadingMessage)
    }
}
