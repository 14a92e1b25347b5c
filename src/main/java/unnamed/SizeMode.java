/*
 * Wraps an int with shared MIN (0) and MAX (1) instances; there is no equals override, so equality
 * is by reference.
 */
package unnamed;

public final class SizeMode {

    public final int value;

    public static final SizeMode MIN = new SizeMode( 0);
    public static final SizeMode MAX = new SizeMode(1);

    public SizeMode(int value) {
        this.value = value;
    }
}
