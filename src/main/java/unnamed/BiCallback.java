package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 under its decompiled name (suspend lambdas with their continuation, among
 * others). Raw, so a BiCallback goes wherever Compose takes a two-argument lambda.
 */
public interface BiCallback extends Function2 {
}
