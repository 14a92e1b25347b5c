/*
 * Process-wide singleton that exposes its own lifecycle registry as its lifecycle and keeps counts
 * of started and resumed activities. activityResumed acts only when the resumed count reaches
 * exactly one. The first such transition dispatches ON_RESUME. Later ones cancel a pending
 * stop-delay callback on the handler.
 */
package unnamed;

import android.os.Handler;

public final class AppForegroundTracker implements CompositionContextHolder {
    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    public boolean firstResume = true;
    public boolean stopped = true;
    public int startedCount;
    public int resumedCount;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public Handler handler;
    public final StopDelayRunnable stopDelayRunnable = new StopDelayRunnable(this, 23);
    public final StartRunnable startRunnable = new StartRunnable(this, 26);

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final void activityResumed() {
        ++resumedCount;
        // Counts above one mean another activity was already resumed, so nothing else happens.
        if (resumedCount == 1) {
            if (firstResume) {
                lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                firstResume = false;
            } else {
                Handler handler = this.handler;
                // handler must be set before any resume transition after the first.
                handler.removeCallbacks(stopDelayRunnable);
            }

        }
    }
}
