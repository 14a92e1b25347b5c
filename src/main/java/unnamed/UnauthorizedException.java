/*
 * Checked exception whose message is always "unauthorized" and which carries no cause.
 */
package unnamed;

public final class UnauthorizedException extends Exception {
    public UnauthorizedException() {
        super("unauthorized");
    }
}
