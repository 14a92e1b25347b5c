package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function3;

/**
 * LazyListScope.item as the decompiled calls make it, with the default-argument mask (bit 1: no
 * content type) the compiled call carries.
 */
public abstract class ContentScope {
    public static void item(LazyListScope scope, Object key, Object content, int defaults) {
        scope.item(key, null, (Function3) content);
    }
}
