/*
 * Holds a lock manager and two flags. When run, it hands them to the static c method of either
 * WakeLockManager or WifiLockManager, chosen by caseIndex. All fields are final, so every run
 * passes the same values.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

public final class LockToggleTask implements Runnable {
    public final int caseIndex;
    public final Object manager;
    public final boolean wasPlaying;
    public final boolean ready;

    @Override
    public final void run() {
        int id = caseIndex;
        boolean ready = this.ready;
        boolean wasPlaying = this.wasPlaying;
        Object lockManager = manager;

        switch (id) {
            // caseIndex 0 selects WakeLockManager, and any other value falls here. manager must be
            // an instance of the chosen class or the cast throws ClassCastException.
            default:
                WifiLockManager.c((WifiLockManager) lockManager, wasPlaying, ready);
                break;
            case 0:
                WakeLockManager.c((WakeLockManager) lockManager, wasPlaying, ready);
                break;
        }
    }

    public LockToggleTask(Object lockManager, boolean wasPlaying, boolean ready, int kind) {
        this.caseIndex = kind;
        this.manager = lockManager;
        this.wasPlaying = wasPlaying;
        this.ready = ready;
    }
}
