package unnamed

import android.view.View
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
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import com.fenravel.tv.data.model.ReleaseInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * This checks the view itself first, then each ancestor. It stops at the first parent that is not
 * a View and returns null if nothing maps.
 */
fun findOwner(view: View): c41? = generateSequence(view) { currentView -> currentView.parent as? View }.mapNotNull(pl2.s).firstOrNull()
suspend fun <T, V : pc> runAnimation(animationState: kc<T, V>, spec: fc<T, V>, startTime: Long, onFrame: (ic<T, V>) -> Unit) {
    // The value and velocity at play time 0 are read once and used to seed the first frame.
    val initialValue = spec.f(0L)
    val initialVelocity = spec.d(0L)
    var data: ic<T, V>? = null
    try {
        // Long.MIN_VALUE: the start time is taken from the first frame
        if (startTime == Long.MIN_VALUE) {
            val durationScale = getAnimationScale(coroutineContext)
            val firstFrame: (Long) -> Unit = { frameTime ->
                data = ic(initialValue, spec.c(), initialVelocity, frameTime, spec.g(), frameTime) { animationState.i = false }
                    .apply { updateFrame(this, frameTime, durationScale, spec, animationState, onFrame) }
            }
            if (spec.a()) {
                if (coroutineContext[x4.G] != null) {
                    throw ClassCastException()
                }
                withFrameNanos(firstFrame)
            } else {
                withFrameNanos { frameTime -> firstFrame(frameTime) }
            }
        } else {
            data = ic(initialValue, spec.c(), initialVelocity, startTime, spec.g(), startTime) { animationState.i = false }
                .apply { updateFrame(this, startTime, getAnimationScale(coroutineContext), spec, animationState, onFrame) }
        }
        // The loop ends once updateFrame sets i to false, which happens when spec.e reports the
        // play time as finished.
        while (data!!.i.value) {
            // The scale is reread every frame, so a change takes effect during the animation.
            val durationScale = getAnimationScale(coroutineContext)
            val nextFrame: (Long) -> Unit = { frameTime ->
                updateFrame(data!!, frameTime, durationScale, spec, animationState, onFrame)
            }
            if (spec.a()) {
                if (coroutineContext[x4.G] != null) {
                    throw ClassCastException()
                }
                withFrameNanos(nextFrame)
            } else {
                withFrameNanos { frameTime -> nextFrame(frameTime) }
            }
        }
    } catch (e: CancellationException) {
        data?.i?.value = false
        if (data?.g == animationState.g) {
            animationState.i = false
        }
        throw e
    }
}
suspend fun <V : pc> animateTo(animationState: kc<Float, V>, targetValue: Float, spec: h82<Float>) {
    // The state's g is passed as the start time, so a Long.MIN_VALUE there makes the run wait for
    // the first frame.
    runAnimation(animationState, kc2(spec, animationState.d, animationState.e.value, targetValue, animationState.f), animationState.g) {}
}
// true when no unit type bits are set
fun hasNoUnitType(packedValue: Long): Boolean {
    // Only bits 32 to 39 are tested. The float bits in the low word never affect the result.
    return (packedValue and 0xff00000000L) == 0L
}
fun <T, V : pc> updateFrame(data: ic<T, V>, frameTime: Long, durationScale: Float, spec: fc<T, V>, state: kc<T, V>, onFrame: (ic<T, V>) -> Unit) {
    // A zero scale jumps straight to spec.b(); this also avoids dividing by zero. Otherwise
    // elapsed time is stretched and truncated: 1_000_000 elapsed at scale 2.0 gives 500_000.
    val playTime = if (durationScale == 0f) {
        spec.b()
    } else {
        ((frameTime - data.c) / durationScale).toLong()
    }
    data.g = frameTime
    data.e.value = spec.f(playTime)
    data.f = spec.d(playTime)
    if (spec.e(playTime)) {
        // h is set to this frame's time only on the frame that finishes.
        data.h = data.g
        data.i.value = false
    }
    copyState(data, state)
    onFrame(data)
}
fun <T, V : pc> copyState(data: ic<T, V>, out: kc<T, V>) {
    out.e.value = data.e.value
    val target = out.f
    val source = data.f
    // Components are written one by one into the existing out.f object, and only the first
    // target.b() of them are copied.
    val size = target.b()
    for (index in 0 until size) {
        target.e(source.a(index), index)
    }
    out.h = data.h
    out.g = data.g
    out.i = data.i.value
}
@Composable
fun ProgressBar(progress: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(PlaylistBackgroundColor.surface)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .height(6.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(PlaylistBackgroundColor.accent)
        )
    }
}
@Composable
fun UpdateScreen(
    state: UpdateState,
    info: ReleaseInfo?,
    downloadProgress: Float,
    onUpdate: () -> Unit,
    onSkip: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize().background(PlaylistBackgroundColor.background),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.width(560.dp).padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            AppLogo(40)
            // Every state other than DOWNLOADING and ERROR shows the update offer.
            when (state) {
                UpdateState.DOWNLOADING -> {
                    Text(text = "Baixando atualização…", color = PlaylistBackgroundColor.textPrimary, fontSize = 22.sp, fontWeight = sj0.h)
                    ProgressBar(downloadProgress)
                    Text(
                        text = "${(downloadProgress * 100).toInt()}%",
                        color = PlaylistBackgroundColor.textSecondary,
                        fontSize = 15.sp,
                    )
                    Text(text = "Não desligue a TV.", color = PlaylistBackgroundColor.textMuted, fontSize = 13.sp)
                }
                UpdateState.ERROR -> {
                    Text(text = "Falha na atualização", color = PlaylistBackgroundColor.textPrimary, fontSize = 22.sp, fontWeight = sj0.h)
                    Text(
                        text = "Não foi possível baixar a atualização. Tente novamente.",
                        color = PlaylistBackgroundColor.textSecondary,
                        fontSize = 15.sp,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Button(
                            onClick = onUpdate,
                            colors = ButtonDefaults.colors(containerColor = PlaylistBackgroundColor.accent, contentColor = PlaylistBackgroundColor.onAccent),
                        ) {
                            Text(text = "Tentar novamente")
                        }
                        Button(
                            onClick = onSkip,
                            colors = ButtonDefaults.colors(containerColor = PlaylistBackgroundColor.surface, contentColor = PlaylistBackgroundColor.textPrimary),
                        ) {
                            Text(text = "Continuar")
                        }
                    }
                }
                else -> {
                    Text(text = "Atualização disponível", color = PlaylistBackgroundColor.textPrimary, fontSize = 24.sp, fontWeight = sj0.i)
                    // A blank version name falls back to "Nova versão".
                    val version = info?.versionName?.takeIf { it.isNotBlank() }
                    Text(
                        text = if (version != null) "Versão $version" else "Nova versão",
                        color = PlaylistBackgroundColor.textSecondary,
                        fontSize = 15.sp,
                    )
                    val notes = info?.notes
                    if (!notes.isNullOrBlank()) {
                        Text(
                            text = notes,
                            color = PlaylistBackgroundColor.textPrimary,
                            fontSize = 14.sp,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Button(
                            onClick = onUpdate,
                            colors = ButtonDefaults.colors(containerColor = PlaylistBackgroundColor.accent, contentColor = PlaylistBackgroundColor.onAccent),
                        ) {
                            Text(text = "Atualizar")
                        }
                        Button(
                            onClick = onSkip,
                            colors = ButtonDefaults.colors(containerColor = PlaylistBackgroundColor.surface, contentColor = PlaylistBackgroundColor.textPrimary),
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
    val scale = (coroutineContext[x4.K] as x91?)?.m() ?: 1.0f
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
