/*
 * Wraps a plain String in an editor value for CoreTextInput, carrying the selection and
 * composition of the last edit in remembered state. Each recomposition rebuilds that value from
 * the caller's text, and a SideEffect writes it back to state after composition. Edits pass
 * through onChange, which stores the full value and forwards the text to onValueChange only when
 * the text differs from the last string seen.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Text field for a plain [String] value. Keeps the selection and composition
 * of the last edit and reports text changes through [onValueChange].
 */
@Composable
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: ComposeModifier,
    enabled: Boolean = true,
    readOnly: Boolean,
    textStyle: TextStyling,
    keyboardOptions: KeyboardSettings,
    keyboardActions: KeyboardActionHandlers,
    singleLine: Boolean,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: TextTransformation = TextTransformations.None,
    onTextLayout: (Any?) -> Unit = EmptyCallbacks.onTextLayout,
    cursorBrush: CursorBrush,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        BasicTextFieldDefaults.decorationBox,
) {
    // Remembered once, without a key, so selection and composition survive recompositions even
    // when the caller passes new text.
    val textFieldState = remember {
        mutableStateOf(EditorValue(value))
    }
    val currentValue = textFieldState.value
    // The text always comes from the caller's value, so a caller that ignores an edit keeps
    // showing its own string; only selection and composition come from state.
    val textFieldValue = EditorValue(
        AnnotatedText(value),
        currentValue.selection,
        currentValue.composition,
    )
    // The equality check skips the write, and so an extra recomposition, when state already
    // matches.
    SideEffect {
        if (textFieldState.value != textFieldValue) {
            textFieldState.value = textFieldValue
        }
    }

    // Keyed on value, so it resets to the caller's string whenever that string changes.
    val inputState = remember(value) {
        mutableStateOf(value)
    }

    // A keyboard type of 0 and an IME action of -1 mean "unset"; both then fall back to 1.
    val keyboardType =
        (if (keyboardOptions.keyboardType == 0) null else KeyboardTypeValue(keyboardOptions.keyboardType))
            ?.value ?: 1
    val imeAction =
        (if (keyboardOptions.imeAction == -1) null else ImeActionValue(keyboardOptions.imeAction))
            ?.value ?: 1
    val imeOptions = ImeConfig(singleLine, 0, true, keyboardType, imeAction, HintLocales.Empty)

    // With text "ab", a cursor move updates state but makes no callback; typing "c" gives "abc",
    // which differs, so onValueChange fires once.
    val onChange = { newValue: EditorValue ->
        textFieldState.value = newValue
        val textChanged = inputState.value != newValue.text
        inputState.value = newValue.text
        if (textChanged) {
            onValueChange(newValue.text)
        }
    }

    // A single-line field forces max and min lines to 1, whatever was passed in.
    CoreTextInput(
        textFieldValue,
        onChange,
        modifier,
        textStyle,
        visualTransformation,
        onTextLayout,
        cursorBrush,
        !singleLine,
        if (singleLine) 1 else maxLines,
        if (singleLine) 1 else minLines,
        imeOptions,
        keyboardActions,
        enabled,
        readOnly,
        decorationBox,
    )
}

private val staticInit = ActiveCheck.pack(40f, 40f)
