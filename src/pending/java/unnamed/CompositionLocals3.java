/*
 * Declares a static composition local for app state, defaulting to DefaultFactories.localAppState
 * when unprovided.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals3 {
   public static final ProvidableCompositionLocal LocalAppState = CompositionLocalKt.staticCompositionLocalOf(DefaultFactories.localAppState);
}
