/*
 * Interface whose four methods all have defaults. The rate and offset queries return 0, and the
 * two Continuation-taking calls return a VelocityUtils holding 0.
 */
package unnamed;

public interface OffsetProvider {
    default long rateAt(int sessionId, long streamId) {
        return 0L;
    }
    default long offsetOf(long playbackPosition, long streamId, int subtitleIndex) {
        return 0L;
    }
    default Object emitAt(long sessionId, long streamId, Continuation c) {
        return new VelocityUtils(0L);
    }
    default Object flushAt(long sessionId, Continuation c) {
        return new VelocityUtils(0L);
    }
}
