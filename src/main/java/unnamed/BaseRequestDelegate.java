/*
 * Wraps a coroutine Job as a coil RequestDelegate value whose equality, hash code and string form
 * all come from that Job.
 */
package unnamed;

import coil3.request.RequestDelegate;
import kotlinx.coroutines.Job;

public final class BaseRequestDelegate implements RequestDelegate {
    public final Job job;

    public BaseRequestDelegate(Job job) {
        this.job = job;
    }

    @Override
    public final boolean equals(Object other) {
        // A null or non-delegate argument gives false; otherwise the two wrapped jobs are compared
        // with Job.equals.
        if (other instanceof BaseRequestDelegate) {
            Job job = ((BaseRequestDelegate) other).job;
            return this.job.equals(job);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public final String toString() {
        Job job = this.job;
        return "BaseRequestDelegate(job=" + job + ")";
    }
}
