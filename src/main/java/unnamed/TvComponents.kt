/*
 * Provides two read-only Compose text fields for TV remotes, where text is never typed into the
 * field itself. A click, or the centre or Enter key while the field is focused, hands the current
 * value and the caller's callbacks to the input controller from LocalTvInputController. That
 * controller reports edits through onValueChange and submissions through the submit callback. Each
 * field keeps its own remembered focus flag, which sets the border width and colours and gates the
 * key handler. The search field adds a placeholder and a clear glyph, while the labelled field
 * also passes a length limit, input type and password masking to the controller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType as ImeKeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Search box that fills its width, is at least 58dp tall and has a 10dp rounded shape; the
 * caller's modifier comes first, so its settings sit outside everything added below.
 */
@Composable
fun TvSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
    onFocus: () -> Unit = {},
    onSearch: (String) -> Unit
) {
    // Starts false, so the first frame draws the unfocused border and background until
    // onFocusChanged reports focus.
    var isFocused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(10.dp)
    // Resolved from the nearest provider in the composition, so each openInput call reaches
    // whichever controller the screen supplies.
    val inputController = LocalTvInputController.current

    // The field itself is read-only; text is entered through the TV input controller
    val openInput: () -> Unit = {
        inputController.show(
            title = placeholder,
            initialValue = value,
            onValueChange = onValueChange,
            onSubmit = onSearch
        )
    }

    // focusRequester and focusProperties are added only when given, so a null argument leaves
    // focus behaviour untouched; focusProperties makes the given requester the focus target for a
    // "next" move.
    val effectiveModifier = modifier
        .fillMaxWidth()
        .heightIn(min = 58.dp)
        .let { if (focusRequester != null) it.focusRequester(focusRequester) else it }
        .let { if (nextFocusRequester != null) it.focusProperties { next = nextFocusRequester } else it }
        .onFocusChanged {
            // The focus state is copied on every change, both gaining and losing, but onFocus
            // fires only on gaining focus.
            isFocused = it.isFocused
            if (it.isFocused) {
                onFocus()
            }
        }
        .clickable(onClick = openInput)
        .onKeyEvent {
            // Confirm key opens the input while the field is focused
            if (isFocused && it.type == KeyEventType.KeyUp &&
                (it.key == Key.DirectionCenter || it.key == Key.Enter)
            ) {
                // Acting on KeyUp lets the matching KeyDown pass through untouched, and returning
                // true consumes the release so it is not handled twice.
                openInput()
                true
            } else {
                // Arrow keys and every other key return false, so D-pad focus navigation keeps
                // working.
                false
            }
        }
        .border(
            if (isFocused) 3.dp else 1.dp,
            if (!isFocused) TvColors.SearchBorder else TvColors.TextPrimary,
            shape
        )
        .clip(shape)
        .background(if (isFocused) TvColors.SearchBackgroundFocused else TvColors.SearchBackground, shape)

    // With readOnly set, the field only displays value; any change must come back from the
    // controller through onValueChange and a new value.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = effectiveModifier,
        readOnly = true,
        textStyle = TextStyle(color = TvColors.TextPrimary, fontSize = 18.sp),
        keyboardOptions = KeyboardOptions(keyboardType = ImeKeyboardType.Text, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onDone = { onSearch(value) },
            onGo = { onSearch(value) },
            onNext = { onSearch(value) },
            onSearch = { onSearch(value) }
        ),
        singleLine = true,
        cursorBrush = SolidColor(TvColors.Cursor),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder is drawn in the same Box as the inner text field, so it
                    // shows in the text's place only while value is empty, and it brightens when
                    // focused.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = if (isFocused) TvColors.TextPrimary else TvColors.TextSecondary,
                            fontSize = 18.sp
                        )
                    }
                    innerTextField()
                }
                // The clear glyph appears only while there is text; clicking it sends an empty
                // string, and once the caller stores it the glyph disappears and the placeholder
                // returns.
                if (value.isNotEmpty()) {
                    Text(
                        text = "\u2715",
                        modifier = Modifier.clickable { onValueChange("") },
                        color = TvColors.TextSecondary,
                        fontSize = 18.sp
                    )
                }
            }
        }
    )
}

/**
 * Labelled variant whose keyboardType defaults from isPassword, for example isPassword = true
 * gives Password and false gives Text; maxLength has no default, and these values are forwarded to
 * the controller rather than enforced here.
 */
@Composable
fun TvTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    isPassword: Boolean = false,
    keyboardType: ImeKeyboardType = if (isPassword) ImeKeyboardType.Password else ImeKeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    maxLength: Int,
    inputType: TextInputType? = TextInputType.TEXT,
    focusRequester: FocusRequester? = null,
    onImeAction: (String) -> Unit = {}
) {
    var isFocused by remember { mutableStateOf(false) }
    val inputController = LocalTvInputController.current

    // The field itself is read-only; text is entered through the TV input controller
    val openInput: () -> Unit = {
        inputController.show(
            title = label,
            initialValue = value,
            maxLength = maxLength,
            inputType = inputType,
            isPassword = isPassword,
            keyboardType = keyboardType,
            onValueChange = onValueChange,
            onSubmit = onImeAction
        )
    }

    // The caller's modifier applies to the whole column, so it covers the label as well as the
    // field.
    Column(modifier = modifier) {
        // Small secondary-coloured label sits 6dp above the field and is repeated as the field's
        // content description for accessibility services.
        Text(
            text = label,
            modifier = Modifier.padding(bottom = 6.dp),
            color = TvColors.TextSecondary,
            fontSize = 13.sp
        )
        // Here clip comes before clickable, so the click indication is clipped to the rounded
        // shape; heightIn comes before padding, so the 58dp minimum includes the 16dp and 14dp
        // insets that keep text off the border.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .semantics { contentDescription = label }
                .fillMaxWidth()
                .let { if (focusRequester != null) it.focusRequester(focusRequester) else it }
                .onFocusChanged { isFocused = it.isFocused }
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = openInput)
                .onKeyEvent {
                    // Confirm key opens the input while the field is focused
                    if (isFocused && it.type == KeyEventType.KeyUp &&
                        (it.key == Key.DirectionCenter || it.key == Key.Enter)
                    ) {
                        // Same confirm-key rule as the search field: the field must be focused and
                        // the key must be centre or Enter, released. The masking transformation
                        // further down changes only what is shown, while value keeps the plain
                        // text.
                        openInput()
                        true
                    } else {
                        false
                    }
                }
                .border(
                    if (isFocused) 3.dp else 1.dp,
                    if (isFocused) TvColors.TextPrimary else TvColors.FieldBorder,
                    RoundedCornerShape(10.dp)
                )
                .background(
                    if (isFocused) TvColors.FieldBackgroundFocused else TvColors.FieldBackground,
                    RoundedCornerShape(10.dp)
                )
                .heightIn(min = 58.dp)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            readOnly = true,
            textStyle = TextStyle(color = TvColors.TextPrimary, fontSize = 18.sp),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = { onImeAction(value) },
                onGo = { onImeAction(value) },
                onNext = { onImeAction(value) },
                onSearch = { onImeAction(value) },
                onSend = { onImeAction(value) }
            ),
            singleLine = true,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            cursorBrush = SolidColor(TvColors.Cursor)
        )
    }
}
