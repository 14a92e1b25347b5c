/*
 * Declares one static composition local, appLocal, that yields AppDefaults.DEFAULT wherever no
 * provider supplies another value.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals2 {
    public static final ProvidableCompositionLocal appLocal = CompositionLocalKt.staticCompositionLocalOf(AppDefaults.DEFAULT);
}
