package unnamed;

public interface Scheduler {
    /**
     * Each scheduled timeout gets a handle. cancel identifies the work by token and task.
     */
    ScheduledHandle schedule(long delayMillis, TimeoutCoroutine timeout, CancelCause cause);

    void cancel(long token, TaskRef task);
}
