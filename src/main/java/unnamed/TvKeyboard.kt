@file:JvmName("KeyboardComposables")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * What the TV keyboard is asked to edit: the field's label and value, how it is typed, and where
 * the text goes.
 */
class KeyboardState(
    @JvmField val label: String,
    @JvmField val initialValue: String,
    @JvmField val maxLength: Int,
    @JvmField val inputType: TextInputType?,
    @JvmField val masked: Boolean,
    @JvmField val numberPad: Boolean,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val onSubmit: (String) -> Unit,
)

/**
 * Opens the TV keyboard for a field. The fields are read-only; their text comes from here.
 */
class TvInputController {
    var state by mutableStateOf<KeyboardState?>(null)
        private set

    fun show(
        title: String,
        initialValue: String,
        maxLength: Int = Int.MAX_VALUE,
        inputType: TextInputType? = TextInputType.TEXT,
        isPassword: Boolean = false,
        keyboardType: KeyboardType = KeyboardType.Text,
        onValueChange: (String) -> Unit,
        onSubmit: (String) -> Unit,
    ) {
        val numberPad = keyboardType == KeyboardType.Number || keyboardType == KeyboardType.NumberPassword
        state = KeyboardState(title, initialValue, maxLength, inputType, isPassword, numberPad, onValueChange, onSubmit)
    }

    fun hide() {
        state = null
    }
}

val LocalTvInputController = staticCompositionLocalOf<TvInputController> { error("no TvInputController") }

/**
 * One key of the TV keyboard (or one typed character): shift, backspace, the letter/symbol
 * switch, clear, space and done act on the keyboard; any other key is typed, up to maxLength
 * characters. Every change of the text goes on to the field.
 */
class KeyPressHandler(
    private val key: String,
    private val maxLength: Int,
    private val state: KeyboardState,
    private val text: MutableState<String>,
    private val symbolsMode: MutableState<Boolean>,
    private val uppercase: MutableState<Boolean>,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (key) {
            "\u21e7" -> uppercase.value = !uppercase.value
            "123" -> symbolsMode.value = true
            "ABC" -> symbolsMode.value = false
            "CONCLUIR" -> onDone()
            else -> {
                text.value = when (key) {
                    "\u232b" -> text.value.dropLast(1)
                    "LIMPAR" -> ""
                    "ESPA\u00c7O" -> (text.value + " ").take(maxLength)
                    else -> (text.value + key).take(maxLength)
                }
                state.onValueChange(text.value)
            }
        }
    }
}

/** The letters of one keyboard row as keys, in capitals when uppercase is on. */
fun keyRow(letters: String, uppercase: Boolean): List<String> =
    letters.map { if (uppercase) it.uppercase() else it.toString() }

/** How wide a key is against a one-letter key. */
fun keyWeight(key: String): Float = when (key) {
    "ESPA\u00c7O" -> 4f
    "LIMPAR", "CONCLUIR" -> 2f
    "123", "ABC" -> 1.5f
    else -> 1f
}

fun rowWeight(row: List<String>): Float = row.sumOf { keyWeight(it).toDouble() }.toFloat()

/** One key: its label on a tile that lights up while focused; OK presses it. */
@Composable
fun keyButton(onClick: () -> Unit, modifier: Modifier, key: String) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    Box(
        modifier = modifier
            .clip(CornerShapes.getAllCorners(8f))
            .background(if (focused) TvColors.TextPrimary else Color(PlaylistBackgroundColor.keyColor.toULong()))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(key, color = if (focused) Color(PlaylistBackgroundColor.surfaceColor.toULong()) else TvColors.TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The TV keyboard over the screen while a field is being edited. Focus starts on the first key and
 * stays on the keyboard until it closes: done hands the text to the field's submit action, BACK
 * just closes it. Keys typed on a hardware keyboard or remote are typed into it as well; its
 * Enter is done.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TvKeyboardOverlay(controller: TvInputController, repository: ContentRepository) {
    val state = controller.state ?: return
    val text = remember(state) { mutableStateOf(state.initialValue) }
    val symbolsMode = remember(state) { mutableStateOf(false) }
    val uppercase = remember(state) { mutableStateOf(false) }
    // The phone pairing of an unmasked field: the QR code's URL, its status, whether a phone is in.
    val qrCode = remember(state) { mutableStateOf("") }
    val qrStatus = remember(state) { mutableStateOf<String?>("") }
    val qrReady = remember(state) { mutableStateOf(false) }
    val revision = remember(state) { mutableIntStateOf(0) }
    val focusRequester = remember { FocusRequester() }
    val onDone = {
        controller.hide()
        state.onSubmit(text.value)
    }
    fun press(key: String) = KeyPressHandler(key, state.maxLength, state, text, symbolsMode, uppercase, onDone).invoke()
    BackHandler(onBack = controller::hide)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xB3000000)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 48.dp, vertical = 40.dp)
                // Once closed, the keyboard lets focus go, so submit can move it to the next field.
                .focusProperties { exit = { if (controller.state === state) FocusRequester.Cancel else FocusRequester.Default } }
                .focusGroup()
                .onPreviewKeyEvent { event ->
                    // Enter acts on its release, so the field focused after done does not take it.
                    val enter = event.key == Key.Enter || event.key == Key.NumPadEnter
                    if (enter && event.type == KeyEventType.KeyUp) onDone()
                    enter
                }
                .onKeyEvent { event ->
                    val codePoint = event.utf16CodePoint
                    when {
                        event.type != KeyEventType.KeyDown -> false
                        event.key == Key.Backspace -> true.also { press("\u232b") }
                        codePoint != 0 && !Character.isISOControl(codePoint) -> true.also { press(String(Character.toChars(codePoint))) }
                        else -> false
                    }
                },
        ) {
            TvKeyboardOverlayContent(state, symbolsMode, uppercase, text, state.maxLength, onDone, focusRequester, qrCode, qrStatus, qrReady)
                .invoke(this, currentComposer, 0)
        }
    }
    LaunchedEffect(state) { focusRequester.requestFocus() }
    // The pairing lasts while the keyboard is open; closing it closes the pairing.
    LaunchedEffect(state) { pairingFlow(state, repository, state.maxLength, text, revision, qrCode, qrStatus, qrReady) }
}

/** The pairing URL's QR code in the keyboard's side panel. */
@Composable
fun qrImage(content: String) {
    Box(Modifier.padding(top = 4.dp)) { QrCode(content) }
}

/** What the side panel shows in place of the QR code while there is none. */
@Composable
fun qrMessage(message: String) {
    Box(Modifier.size(176.dp), contentAlignment = Alignment.Center) {
        Text(message, color = TvColors.TextSecondary, fontSize = 15.sp, textAlign = TextAlign.Center)
    }
}

/**
 * A QR code of content (zxing's encoder), dark cells drawn on white (DispatchFunction 14) with a
 * quiet zone, as cameras read it.
 */
@Composable
fun QrCode(content: String) {
    val matrix = remember(content) { QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 2)) }
    // About 176 dp wide, in whole pixels per cell so that no seams run between cells.
    val side = with(LocalDensity.current) { (matrix.width * (176.dp.roundToPx() / matrix.width).coerceAtLeast(1)).toDp() }
    @Suppress("UNCHECKED_CAST")
    Canvas(Modifier.size(side).background(Color.White), DispatchFunction(matrix, 14) as DrawScope.() -> Unit)
}
