/*
 * Runs Float animations frame by frame against an AnimationState, draws a full-screen update
 * prompt with a download progress bar, and packs a float with a unit tag into one Long. animateTo
 * builds a target-based animation from the state's current value and velocity and hands it to
 * runAnimation. runAnimation waits on withFrameNanos for each frame and calls updateFrame, which
 * computes play time with the scale from getAnimationScale and mirrors the shared AnimationScope
 * into the state through copyState. UpdateScreen chooses its content from a DownloadState and
 * reuses ProgressBar. The file-level suppression is what lets calls to otherwise invisible members
 * and setters compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import android.view.View
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation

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
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import androidx.lifecycle.LifecycleOwner
import com.fenravel.tv.R
import com.fenravel.tv.data.model.ReleaseInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Walks from the view up through each parent that is itself a View and returns the first
 * LifecycleOwner stored under the view_tree_lifecycle_owner tag. The walk ends at the first parent
 * that is not a View, and the result is null when no level holds such a tag.
 */
fun findOwner(view: View): LifecycleOwner? = generateSequence(view) { currentView -> currentView.parent as? View }.mapNotNull { it.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }.firstOrNull()
/**
 * Drives the animation until the shared AnimationScope stops running. The first update either uses
 * startTime directly or waits for a frame and takes that frame's time as the start; each later
 * frame goes through updateFrame. Value and velocity at play time zero seed the scope.
 */
suspend fun <T, V : AnimationVector> runAnimation(animationState: AnimationState<T, V>, spec: Animation<T, V>, startTime: Long, onFrame: (AnimationScope<T, V>) -> Unit) {
    val initialValue = spec.getValueFromNanos(0L)
    val initialVelocity = spec.getVelocityVectorFromNanos(0L)
    // Null only until the first update runs; both start branches assign it before the loop, which
    // is why the loop can read it with !!.
    var data: AnimationScope<T, V>? = null
    try {
        // Long.MIN_VALUE: the start time is taken from the first frame
        if (startTime == Long.MIN_VALUE) {
            // Read once here for the first frame only; the loop below reads the scale again for
            // its own frames.
            val durationScale = getAnimationScale(coroutineContext)
            val firstFrame: (Long) -> Unit = { frameTime ->
                data = AnimationScope(initialValue, spec.typeConverter, initialVelocity, frameTime, spec.targetValue, frameTime, true) { animationState.isRunning = false }
                    .apply { updateFrame(this, frameTime, durationScale, spec, animationState, onFrame) }
            }
            if (spec.isInfinite) {
                if (coroutineContext[InfiniteAnimationPolicy] != null) {
                    throw ClassCastException()
                }
                withFrameNanos(firstFrame)
            } else {
                withFrameNanos { frameTime -> firstFrame(frameTime) }
            }
        } else {
            data = AnimationScope(initialValue, spec.typeConverter, initialVelocity, startTime, spec.targetValue, startTime, true) { animationState.isRunning = false }
                .apply { updateFrame(this, startTime, getAnimationScale(coroutineContext), spec, animationState, onFrame) }
        }
        while (data!!.isRunning) {
            // The scale is read again before every frame, so a change to MotionDurationScale in
            // the context takes effect on the next frame.
            val durationScale = getAnimationScale(coroutineContext)
            val nextFrame: (Long) -> Unit = { frameTime ->
                updateFrame(data!!, frameTime, durationScale, spec, animationState, onFrame)
            }
            if (spec.isInfinite) {
                if (coroutineContext[InfiniteAnimationPolicy] != null) {
                    throw ClassCastException()
                }
                withFrameNanos(nextFrame)
            } else {
                withFrameNanos { frameTime -> nextFrame(frameTime) }
            }
        }
    } catch (e: CancellationException) {
        data?.isRunning = false
        if (data?.lastFrameTimeNanos == animationState.lastFrameTimeNanos) {
            animationState.isRunning = false
        }
        throw e
    }
}
/**
 * Passes the state's last frame time as startTime; when that is Long.MIN_VALUE, runAnimation takes
 * the start from the first frame instead. The empty callback means progress is seen only through
 * the state itself.
 */
suspend fun <V : AnimationVector> animateTo(animationState: AnimationState<Float, V>, targetValue: Float, spec: AnimationSpec<Float>) {
    runAnimation(animationState, TargetBasedAnimation(spec, animationState.typeConverter, animationState.value, targetValue, animationState.velocityVector), animationState.lastFrameTimeNanos) {}
}
// true when no unit type bits are set
fun hasNoUnitType(packedValue: Long): Boolean {
    // Masks bits 32 to 39. For example, packInt(5) gives 0x140A00000, and the mask leaves
    // 0x100000000, so the result is false; the bare float bits 0x40A00000 give true.
    return (packedValue and 0xff00000000L) == 0L
}
/**
 * Play time is elapsed frame time divided by the scale. For example, start 1_000_000_000, frame
 * 1_032_000_000 and scale 2 give 16_000_000 ns. A scale of zero jumps straight to the spec's full
 * duration, so the animation finishes on that frame.
 */
fun <T, V : AnimationVector> updateFrame(data: AnimationScope<T, V>, frameTime: Long, durationScale: Float, spec: Animation<T, V>, state: AnimationState<T, V>, onFrame: (AnimationScope<T, V>) -> Unit) {
    val playTime = if (durationScale == 0f) {
        spec.durationNanos
    } else {
        ((frameTime - data.startTimeNanos) / durationScale).toLong()
    }
    data.lastFrameTimeNanos = frameTime
    data.value = spec.getValueFromNanos(playTime)
    data.velocityVector = spec.getVelocityVectorFromNanos(playTime)
    // Finishing records the frame time as the finish time and clears the running flag, which ends
    // runAnimation's loop.
    if (spec.isFinishedFromNanos(playTime)) {
        data.finishedTimeNanos = data.lastFrameTimeNanos
        data.isRunning = false
    }
    // The state is updated before onFrame runs, so the callback and the state see the same frame.
    copyState(data, state)
    onFrame(data)
}
/**
 * Velocity is copied element by element into the state's existing vector, sized by that vector, so
 * the state keeps its own vector object instead of taking the scope's.
 */
fun <T, V : AnimationVector> copyState(data: AnimationScope<T, V>, out: AnimationState<T, V>) {
    out.value = data.value
    val target = out.velocityVector
    val source = data.velocityVector
    val size = target.size
    for (index in 0 until size) {
        target.set(index, source.get(index))
    }
    out.finishedTimeNanos = data.finishedTimeNanos
    out.lastFrameTimeNanos = data.lastFrameTimeNanos
    out.isRunning = data.isRunning
}
/**
 * Draws a 6 dp rounded track in the surface colour with a fill whose width is the clamped fraction
 * of the track. For example, 1.4 fills the whole track and -0.2 draws no visible fill.
 */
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
/**
 * Centres a 560 dp column on the background colour with the logo on top, then picks content by
 * state. DOWNLOADING shows progress and no buttons. ERROR offers a retry that calls onUpdate and a
 * skip that calls onSkip. Every other state shows the update offer with the same two callbacks.
 */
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
            when (state) {
                DownloadState.DOWNLOADING -> {
                    Text(text = "Baixando atualização…", color = Color(PlaylistBackgroundColor.textPrimary.toULong()), fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
                    ProgressBar(downloadProgress)
                    // The percentage uses the unclamped value and truncates, so 0.437 shows 43%.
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
                    // A missing or blank version name falls back to the generic label.
                    val version = info?.versionName?.takeIf { it.isNotBlank() }
                    Text(
                        text = if (version != null) "Versão $version" else "Nova versão",
                        color = Color(PlaylistBackgroundColor.textSecondary.toULong()),
                        fontSize = 15.sp,
                    )
                    val notes = info?.notes
                    // Notes appear only when present and not blank, so an empty release note adds
                    // no empty line.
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
/**
 * Defaults to 1 when the context has no MotionDurationScale. check throws IllegalStateException
 * for a negative factor, so updateFrame only ever divides by a non-negative scale, and it treats
 * zero there as an immediate finish.
 */
fun getAnimationScale(coroutineContext: CoroutineContext): Float {
    val scale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1.0f
    check(scale >= 0) { "negative scale factor" }
    return scale
}
/**
 * Sets only bit 32 as the unit type. The value passes through Float, so large Ints lose precision;
 * for example, 16777217 is stored as 16777216.
 */
fun packInt(value: Int): Long = packUnit(4294967296L, value.toFloat())
/**
 * Narrows the Double to Float the same way. packUnit masks the float's bits to 32 because toLong
 * sign-extends: -1f is 0xBF800000 but would widen to 0xFFFFFFFFBF800000 and overwrite the unit
 * bits.
 */
fun packDouble(value: Double): Long = packUnit(4294967296L, value.toFloat())
// unit type in the high bits, the float's bits in the low 32
fun packUnit(unitType: Long, value: Float): Long = unitType or (value.toBits().toLong() and 0xffffffffL)
