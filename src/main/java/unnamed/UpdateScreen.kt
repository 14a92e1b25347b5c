package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import com.fenravel.tv.data.model.ReleaseInfo
import kotlin.coroutines.CoroutineContext

// The app update screen, and the TextUnit packing (packInt) that compiled callers take from this
// file's facade. The file's animation and view-tree helpers copy Compose and androidx internals
// that the libraries serve; they wait in src/pending/java/unnamed/UpdateScreen.kt.
// true when no unit type bits are set
fun hasNoUnitType(packedValue: Long): Boolean {
    // Only bits 32 to 39 are tested. The float bits in the low word never affect the result.
    return (packedValue and 0xff00000000L) == 0L
}
@Composable
fun ProgressBar(progress: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(Color(PlaylistBackgroundColor.surface.toULong()))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .height(6.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(Color(PlaylistBackgroundColor.accent.toULong()))
        )
    }
}
@Composable
fun UpdateScreen(
    state: DownloadState,
    info: ReleaseInfo?,
    downloadProgress: Float,
    onUpdate: () -> Unit,
    onSkip: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color(PlaylistBackgroundColor.background.toULong())),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.width(560.dp).padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            ChromeKt.BrandLogo(40, currentComposer, 6)
            // Every state other than DOWNLOADING and ERROR shows the update offer.
            when (state) {
                DownloadState.DOWNLOADING -> {
                    Text(text = "Baixando atualização…", color = Color(PlaylistBackgroundColor.textPrimary.toULong()), fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
                    ProgressBar(downloadProgress)
                    Text(
                        text = "${(downloadProgress * 100).toInt()}%",
                        color = Color(PlaylistBackgroundColor.textSecondary.toULong()),
                        fontSize = 15.sp,
                    )
                    Text(text = "Não desligue a TV.", color = Color(PlaylistBackgroundColor.textMuted.toULong()), fontSize = 13.sp)
                }
                DownloadState.ERROR -> {
                    Text(text = "Falha na atualização", color = Color(PlaylistBackgroundColor.textPrimary.toULong()), fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        text = "Não foi possível baixar a atualização. Tente novamente.",
                        color = Color(PlaylistBackgroundColor.textSecondary.toULong()),
                        fontSize = 15.sp,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Button(
                            onClick = onUpdate,
                            colors = ButtonDefaults.colors(containerColor = Color(PlaylistBackgroundColor.accent.toULong()), contentColor = Color(PlaylistBackgroundColor.onAccent.toULong())),
                        ) {
                            Text(text = "Tentar novamente")
                        }
                        Button(
                            onClick = onSkip,
                            colors = ButtonDefaults.colors(containerColor = Color(PlaylistBackgroundColor.surface.toULong()), contentColor = Color(PlaylistBackgroundColor.textPrimary.toULong())),
                        ) {
                            Text(text = "Continuar")
                        }
                    }
                }
                else -> {
                    Text(text = "Atualização disponível", color = Color(PlaylistBackgroundColor.textPrimary.toULong()), fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    // A blank version name falls back to "Nova versão".
                    val version = info?.versionName?.takeIf { it.isNotBlank() }
                    Text(
                        text = if (version != null) "Versão $version" else "Nova versão",
                        color = Color(PlaylistBackgroundColor.textSecondary.toULong()),
                        fontSize = 15.sp,
                    )
                    val notes = info?.notes
                    if (!notes.isNullOrBlank()) {
                        Text(
                            text = notes,
                            color = Color(PlaylistBackgroundColor.textPrimary.toULong()),
                            fontSize = 14.sp,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Button(
                            onClick = onUpdate,
                            colors = ButtonDefaults.colors(containerColor = Color(PlaylistBackgroundColor.accent.toULong()), contentColor = Color(PlaylistBackgroundColor.onAccent.toULong())),
                        ) {
                            Text(text = "Atualizar")
                        }
                        Button(
                            onClick = onSkip,
                            colors = ButtonDefaults.colors(containerColor = Color(PlaylistBackgroundColor.surface.toULong()), contentColor = Color(PlaylistBackgroundColor.textPrimary.toULong())),
                        ) {
                            Text(text = "Agora não")
                        }
                    }
                }
            }
        }
    }
}
fun getAnimationScale(coroutineContext: CoroutineContext): Float {
    val scale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1.0f
    // A missing context element means scale 1.0. A negative scale fails with
    // IllegalStateException.
    check(scale >= 0) { "negative scale factor" }
    return scale
}
/**
 * 4294967296 is 1 shl 32, so only the lowest unit-type bit is set. For example, packInt(2) gives
 * 0x1_4000_0000, and hasNoUnitType then returns false.
 */
fun packInt(value: Int): Long = packUnit(4294967296L, value.toFloat())
/**
 * The Double is narrowed to Float first, so any precision beyond Float is lost.
 */
fun packDouble(value: Double): Long = packUnit(4294967296L, value.toFloat())
// unit type in the high bits, the float's bits in the low 32
fun packUnit(unitType: Long, value: Float): Long = unitType or (value.toBits().toLong() and 0xffffffffL)
