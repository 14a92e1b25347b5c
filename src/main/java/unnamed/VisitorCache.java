/*
 * Immutable pair of a string and a long, with equality and hashing over both fields. value must be
 * non-null, or equals and hashCode throw.
 */
package unnamed;

public final class VisitorCache {
    public final String value;
    public final long expiresAtMs;

    public VisitorCache(String str, long j) {
        this.value = str;
        this.expiresAtMs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VisitorCache) {
                VisitorCache visitorCache = (VisitorCache) obj;
                return this.value.equals(visitorCache.value) && this.expiresAtMs == visitorCache.expiresAtMs;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.value.hashCode() * 31;
        long j = this.expiresAtMs;
        return Long.hashCode(j) + iHashCode;
    }

    @Override
    public final String toString() {
        return "VisitorCache(value=" + this.value + ", expiresAtMs=" + this.expiresAtMs + ")";
    }
}
