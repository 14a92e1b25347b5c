package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under its decompiled name. Raw, so a BackAction goes wherever Compose takes a
 * no-argument lambda.
 */
public interface BackAction extends Function0 {
}
