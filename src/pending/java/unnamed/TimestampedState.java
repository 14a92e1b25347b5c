/*
 * Adds a mutable long timestamp to BaseState, 0 until assigned.
 */
package unnamed;

public final class TimestampedState extends BaseState {

    public long timestamp;

}
