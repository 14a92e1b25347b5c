package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * LoadingScreen's effect: fades the logo and message in from the alpha's start of 0 when
 * animations are on. With animations off the alpha starts at 1 and nothing runs. The completion
 * and kind arguments are those of a compiled suspend lambda (none yet, case 0).
 */
class LoadingEffect(
    private val animate: Boolean,
    private val alpha: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : BiCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        ::fadeIn.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun fadeIn() {
        if (animate) {
            alpha.animateTo(1f, tween(durationMillis = 600))
        }
    }
}
