package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * LazyListScope.item as the decompiled calls make it, with the default-argument mask (bit 1: no
 * content type) the compiled call carries.
 */
object ContentScope {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun item(scope: LazyListScope, key: Any?, content: Any, defaults: Int) {
        scope.item(key, null, content as @Composable LazyItemScope.() -> Unit)
    }
}
