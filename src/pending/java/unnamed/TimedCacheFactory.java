package unnamed;

/**
 * Chooses how a loaded result appears on screen.
 */
public final class TimedCacheFactory implements TransitionFactory {

    public final int durationMillis;

    public TimedCacheFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // The field is assigned before the check. A duration of 0 or less always ends in an
        // exception.
        if (durationMillis <= 0) {
            ComposeAssert.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final ImageTransition create(TransitionTarget request, RequestResult source) {
        // Non-successful results and memory-cache hits appear at once. Every other successful
        // source animates over durationMillis.
        if (!(source instanceof SuccessfulResult)) {
            return new InstantTransition(request, source);
        }
        ResultSource dataSource = ((SuccessfulResult) source).dataSource;
        return dataSource == ResultSource.MEMORY_CACHE ? new InstantTransition(request, source) : new TimedTransition(request, source, durationMillis);
    }
}
