/*
 * Checks first and second against firstLimit and secondLimit in four comparisons, each gated by
 * its own flag group; a zero group is skipped, so flags of 0 always match.
 */
package unnamed;

public final class FlagMatcher {
    public int first;
    public int firstLimit;
    public int flags;
    public int second;
    public int secondLimit;

    // Each 3-bit group of flags allows "greater" (1), "equal" (2) or "less" (4) for one comparison.
    public final boolean matches() {
        // Groups sit at bits 0, 4, 8 and 12; for example flags 0x2 with first 5 and firstLimit 5
        // passes, since equal selects bit 2.
        if ((flags & 0x7) != 0 && (flags & ((first > firstLimit ? 1 : (first == firstLimit ? 2 : 4)) << 0)) == 0) {
            return false;
        }
        if ((flags & 0x70) != 0 && (flags & ((first > secondLimit ? 1 : (first == secondLimit ? 2 : 4)) << 4)) == 0) {
            return false;
        }
        if ((flags & 0x700) != 0 && (flags & ((second > firstLimit ? 1 : (second == firstLimit ? 2 : 4)) << 8)) == 0) {
            return false;
        }
        return (flags & 0x7000) == 0 || (flags & ((second > secondLimit ? 1 : (second == secondLimit ? 2 : 4)) << 12)) != 0;
    }
}
