/*
 * Chooses how a loaded image appears in Coil. Failures and memory-cache hits show at once, and
 * other successful loads crossfade over durationMillis.
 */
package unnamed;

import coil3.decode.DataSource;
import coil3.request.ImageResult;
import coil3.request.SuccessResult;
import coil3.transition.CrossfadeTransition;
import coil3.transition.NoneTransition;
import coil3.transition.Transition;
import coil3.transition.TransitionTarget;

public final class TimedCacheFactory implements Transition.Factory {

    public final int durationMillis;

    public TimedCacheFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // Zero or negative durations are rejected at construction, so create never builds a
        // zero-length crossfade.
        if (durationMillis <= 0) {
            ComposeAssert.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final Transition create(TransitionTarget request, ImageResult source) {
        if (!(source instanceof SuccessResult)) {
            return new NoneTransition(request, source);
        }
        DataSource dataSource = ((SuccessResult) source).getDataSource();
        // With 300, a disk or network load fades in over 300 ms.
        return dataSource == DataSource.MEMORY_CACHE ? new NoneTransition(request, source) : new CrossfadeTransition(request, source, durationMillis);
    }
}
