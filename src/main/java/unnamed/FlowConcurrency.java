package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

// Flow concurrency default; read from the system property kotlinx.coroutines.flow.defaultConcurrency.
public abstract class FlowConcurrency {

    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = (int) SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }

}
