package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// PLACEHOLDER so MainActivity builds: the app's root content is written elsewhere and replaces
// this file. It composes nothing.
object ContentHolder {
    @JvmField
    val contentLambda: ComposableLambda = composableLambdaInstance(0, false) { _: Composer, _: Int -> }
}
