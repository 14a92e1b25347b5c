package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.fenravel.tv.data.model.ParentalState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// The account screen's labels (ComposableSingletons$AccountScreenKt), by their lines there.
private val switchProfileLabel = composableLambdaInstance(-952551813, false, ComposableLambdaDispatcher(1))
private val manageProfilesLabel = composableLambdaInstance(-1845778332, false, ComposableLambdaDispatcher(2))
private val changePinLabel = composableLambdaInstance(-469427012, false, ComposableLambdaDispatcher(3))
private val backLabel = composableLambdaInstance(480493860, false, ComposableLambdaDispatcher(4))
private val signOutLabel = composableLambdaInstance(1083268301, false, ComposableLambdaDispatcher(5))
private val confirmLabel = composableLambdaInstance(-121358655, false, ComposableLambdaDispatcher(6))
private val cancelParentalLabel = composableLambdaInstance(-1306663048, false, ComposableLambdaDispatcher(7))
private val saveLabel = composableLambdaInstance(-506577794, false, ComposableLambdaDispatcher(8))
private val cancelPinLabel = composableLambdaInstance(-905675531, false, ComposableLambdaDispatcher(9))

/**
 * The account, reached from the nav rail's profile avatar: the profile, and what can be done from
 * here. "Trocar de perfil" and "Gerenciar perfis" go back to the profiles. Parental control is
 * switched on or off with the account's PIN, and "Alterar PIN" takes the current PIN and a new
 * one (both parental_save, the result shown by ScreenContentLambda and ScreenEventHandler).
 * "Limpar histórico" asks once more before it clears what was watched; "Buscar atualização"
 * checks for a newer release (the update screen then offers it); "Sair da conta" signs out.
 */
@Composable
fun AccountScreen(viewModel: HomeViewModel, onBack: () -> Unit) {
    val repository = viewModel.repository
    // The view model's scope: a job goes on when the screen gives way to another.
    val scope = viewModel.viewModelScope
    val parental = remember { mutableStateOf(ParentalState()) }
    // The parental state asked for while its PIN is typed; null when not asking.
    val parentalTarget = remember { mutableStateOf<Boolean?>(null) }
    val changingPin = remember { mutableStateOf(false) }
    val currentPin = remember { mutableStateOf("") }
    val newPin = remember { mutableStateOf("") }
    val dialogError = remember { mutableStateOf<String?>(null) }
    val confirmingClear = remember { mutableStateOf(false) }
    val checking = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val firstFocus = remember { FocusRequester() }
    val confirmFocus = remember { FocusRequester() }
    LaunchedEffect(repository.profile?.id) {
        runCatching { repository.fetchParentalState() }.onSuccess { parental.value = it }
    }
    BackHandler {
        if (parentalTarget.value != null || changingPin.value) {
            parentalTarget.value = null
            changingPin.value = false
        } else {
            onBack()
        }
    }
    // Runs one parental_save and hands its result to [onResult]: null, or the error to show.
    fun saveParental(enabled: Boolean, pin: String?, current: String?, onResult: (Any?) -> Any?) {
        scope.launch {
            val failure = try {
                repository.setParentalControl(enabled, pin, current)
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.errorMessage(e)
            }
            onResult(failure)
        }
    }
    Box(
        modifier = Modifier.fillMaxSize().background(BackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.width(480.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            repository.profile?.let { profile ->
                Box(Modifier.size(72.dp).clip(RoundedCornerShape(10.dp))) {
                    AppUtils.ProfileAvatar(profile, 28, currentComposer, 0)
                }
                Text(profile.name, color = FocusColor, fontSize = 22.sp)
            }
            val target = parentalTarget.value
            when {
                target != null -> {
                    val state = parental.value
                    Text(if (target) "Ativar controle parental" else "Desativar controle parental", color = FocusColor, fontSize = 18.sp)
                    PinField(if (state.hasPin) "PIN atual" else "Novo PIN", currentPin, firstFocus, ImeAction.Done) { confirmFocus.requestFocus() }
                    dialogError.value?.let { Text(it, color = MutedColor, fontSize = 15.sp) }
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Button(onClick = {
                            val pin = currentPin.value
                            val onResult = ScreenContentLambda(state, target, pin, parental, parentalTarget, message, dialogError)
                            if (state.hasPin) saveParental(target, null, pin, onResult) else saveParental(target, pin, null, onResult)
                        }, modifier = Modifier.focusRequester(confirmFocus), content = buttonContent(confirmLabel))
                        OutlinedButton(onClick = { parentalTarget.value = null }, content = buttonContent(cancelParentalLabel))
                    }
                }
                changingPin.value -> {
                    val state = parental.value
                    val newPinFocus = remember { FocusRequester() }
                    if (state.hasPin) {
                        PinField("PIN atual", currentPin, firstFocus, ImeAction.Next) { newPinFocus.requestFocus() }
                    }
                    PinField("Novo PIN", newPin, if (state.hasPin) newPinFocus else firstFocus, ImeAction.Done) { confirmFocus.requestFocus() }
                    dialogError.value?.let { Text(it, color = MutedColor, fontSize = 15.sp) }
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Button(onClick = {
                            val onResult = ScreenEventHandler(0, changingPin, message, dialogError)
                            saveParental(state.enabled, newPin.value, currentPin.value, onResult)
                        }, modifier = Modifier.focusRequester(confirmFocus), content = buttonContent(saveLabel))
                        OutlinedButton(onClick = { changingPin.value = false }, content = buttonContent(cancelPinLabel))
                    }
                }
                else -> {
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Home is where the app comes back to with the profile chosen.
                        val toProfiles = {
                            viewModel.currentRoute = "home"
                            scope.launch { viewModel.loadProfiles() }
                            Unit
                        }
                        Button(onClick = toProfiles, modifier = Modifier.focusRequester(firstFocus), content = buttonContent(switchProfileLabel))
                        OutlinedButton(onClick = toProfiles, content = buttonContent(manageProfilesLabel))
                    }
                    settingsItem("Controle parental", parental.value.enabled, Modifier.fillMaxWidth()) {
                        currentPin.value = ""
                        dialogError.value = null
                        message.value = null
                        parentalTarget.value = !parental.value.enabled
                    }
                    OutlinedButton(onClick = {
                        currentPin.value = ""
                        newPin.value = ""
                        dialogError.value = null
                        message.value = null
                        changingPin.value = true
                    }, content = buttonContent(changePinLabel))
                    OutlinedButton(
                        onClick = {
                            if (confirmingClear.value) {
                                confirmingClear.value = false
                                scope.launch {
                                    try {
                                        repository.clearAllProgress()
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Exception) {
                                        message.value = viewModel.errorMessage(e)
                                    }
                                }
                            } else {
                                confirmingClear.value = true
                            }
                        },
                        content = buttonContent(rememberComposableLambda(1927444255, true, StatefulContentLambda(confirmingClear, 1))),
                    )
                    OutlinedButton(
                        onClick = {
                            if (!checking.value) {
                                checking.value = true
                                message.value = null
                                scope.launch {
                                    // An update found opens the update screen (updateState PROMPT).
                                    message.value = when (viewModel.checkForUpdate()) {
                                        UpdateCheckResult.UP_TO_DATE -> "Você já tem a versão mais recente."
                                        UpdateCheckResult.ERROR -> "Não foi possível verificar agora. Tente novamente."
                                        UpdateCheckResult.UPDATE_AVAILABLE -> null
                                    }
                                    checking.value = false
                                }
                            }
                        },
                        content = buttonContent(rememberComposableLambda(-2097190712, true, StatefulContentLambda(checking, 0))),
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Button(onClick = onBack, content = buttonContent(backLabel))
                        OutlinedButton(onClick = {
                            // The next one to sign in starts from home, and without this password.
                            viewModel.currentRoute = "home"
                            viewModel.password = ""
                            viewModel.logoutLocal()
                        }, content = buttonContent(signOutLabel))
                    }
                    message.value?.let { Text(it, color = MutedColor, fontSize = 15.sp) }
                }
            }
        }
    }
    // Each panel starts on its first control (the current PIN once the account is known to have one).
    LaunchedEffect(parentalTarget.value, changingPin.value, parental.value.hasPin) { firstFocus.requestFocus() }
}

/** A PIN typed on the TV keyboard's number pad, masked; done moves on ([onDone]). */
@Composable
private fun PinField(label: String, value: MutableState<String>, focus: FocusRequester, imeAction: ImeAction, onDone: (String) -> Unit = {}) {
    TvTextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = label,
        modifier = Modifier.fillMaxWidth(),
        isPassword = true,
        keyboardType = KeyboardType.NumberPassword,
        imeAction = imeAction,
        maxLength = 4,
        inputType = TextInputType.NUMERIC,
        focusRequester = focus,
        onImeAction = onDone,
    )
}
