package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under its decompiled name. Raw, so a ChannelCallback goes wherever Compose
 * takes a one-argument lambda.
 */
public interface ChannelCallback extends Function1 {
}
