/*
 * Marker interface that adds no members to BackgroundJob.
 */
package unnamed;

public interface CoroutineHolder extends BackgroundJob {
}
