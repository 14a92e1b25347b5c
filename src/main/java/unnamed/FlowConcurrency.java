package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

// Flow concurrency default; the system property kotlinx.coroutines.flow.defaultConcurrency is read but its value is not stored.
public abstract class FlowConcurrency {

    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }

}
