package unnamed

import androidx.compose.runtime.MutableState

import com.fenravel.tv.data.model.ParentalState

/**
 * Screen content callbacks sharing one class; [mode] selects the branch run by [invoke].
 * Only mode 0 (the account screen's parental control result) is here yet; the media rows and
 * list sections (modes 1 and 2) wait in src/pending/java/unnamed/ScreenContentLambda.kt for
 * their screens.
 */
class ScreenContentLambda private constructor(
    val mode: Int,
    val subject: Any?,
    val detail: Any?,
    val label: Any?,
    val firstHolder: Any?,
    val secondHolder: Any?,
    val thirdHolder: Any?,
    val fourthHolder: Any?,
) : Function1<Any?, Any?> {

    /**
     * Mode 0: the callback argument is null on success or a failure message otherwise.
     */
    constructor(
        state: ParentalState,
        hasPin: Boolean?,
        text: String,
        pinInput: MutableState<*>,
        pinMaster: MutableState<*>,
        oldPin: MutableState<*>,
        newPin: MutableState<*>,
    ) : this(0, state, hasPin, text, pinInput, pinMaster, oldPin, newPin)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(episode: Any?): Any? {
        when (mode) {
            0 -> {
                val state = subject as ParentalState
                val enabled = detail as Boolean
                val text = label as String
                val stateHolder = firstHolder as MutableState<Any?>
                val errorHolder = secondHolder as MutableState<Any?>
                val messageHolder = thirdHolder as MutableState<Any?>
                val failureHolder = fourthHolder as MutableState<Any?>
                val failure = episode as String?
                if (failure == null) {
                    // hasPin stays true once set, and becomes true when a non-blank PIN text was
                    // entered.
                    stateHolder.value = state.copy(enabled, state.hasPin || !text.isBlank())
                    errorHolder.value = null
                    messageHolder.value = "Controle parental atualizado."
                } else {
                    failureHolder.value = failure
                }
                return Unit
            }
            else -> throw IllegalArgumentException("ScreenContentLambda mode $mode is not here yet")
        }
    }
}
