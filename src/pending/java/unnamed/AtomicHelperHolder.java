/*
 * Chooses one shared atomic helper when the class loads: a ReflectiveAtomicHelper built on field
 * updaters for d and e, or a SynchronizedAtomicHelper if building it throws anything.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class AtomicHelperHolder extends BaseHelper {
    public static final LoggerHolder logger = new LoggerHolder(AtomicHelperHolder.class);

    public static final AppUtils atomicHelper;

    // The field names "d" and "e" are looked up by the field updaters below.
    public volatile Set d;

    public volatile int e;

    static {
        AppUtils helper;
        Throwable thrown = null;
        try {
            helper = new ReflectiveAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(AtomicHelperHolder.class, Set.class, "d"), AtomicIntegerFieldUpdater.newUpdater(AtomicHelperHolder.class, "e"));
        } catch (Throwable e) {
            thrown = e;
            // Catching Throwable keeps the class loadable with the fallback whatever the updaters
            // fail with; the failure is then logged at SEVERE once atomicHelper is set.
            helper = new SynchronizedAtomicHelper();
        }
        atomicHelper = helper;
        if (thrown != null) {
            logger.getLogger().log(Level.SEVERE, "SafeAtomicHelper is broken!", thrown);
        }
    }
}
