/*
 * Holds one composition local whose default comes from ComposeNodeFactory.defaultFactory.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

object CompositionLocals {
    val LocalCompositionValue = compositionLocalOf(defaultFactory = ComposeNodeFactory.defaultFactory)
}
