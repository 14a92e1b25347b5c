package unnamed;

import kotlin.jvm.functions.Function1;

// Kotlin's Function1 under the name its callers use.
public interface ChannelCallback extends Function1 {
}
