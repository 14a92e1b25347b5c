/*
 * Represents a text range packed into one long, with the high 32 bits read as start and the low 32
 * bits as end. The static helpers take the raw long, so callers can query a range without creating
 * an instance. Equality, hashing and the string form all depend on the packed value alone.
 */
package unnamed;

import androidx.compose.ui.text.TextRangeKt;

public final class TextRange {
    public static final int STABILITY = 0;
    public static final long ZERO = TextRangeKt.TextRange(0, 0);
    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Compares two packed values; the parameter names do not change what is compared.
     */
    public static final boolean areEqual(long start, long end) {
        return start == end;
    }

    public static final boolean isCollapsed(long packedValue) {
        // The shift keeps the high word and the mask keeps the low word. For example
        // 0x0000000300000007 gives start 3 and end 7.
        int start = (int) (packedValue >> 32);
        int end = (int) (packedValue & 0xFFFFFFFFL);
        return start == end;
    }

    public static final int getLength(long packedValue) {
        // The length does not depend on direction: (7, 3) and (3, 7) both give 4.
        return getMax(packedValue) - getMin(packedValue);
    }

    public static final int getMax(long packedValue) {
        // Here the high word goes into end and the low word into start; the larger of the two is
        // the same either way.
        int end = (int) (packedValue >> 32);
        int start = (int) (packedValue & 0xFFFFFFFFL);
        return end > start ? end : start;
    }

    public static final int getMin(long packedValue) {
        int end = (int) (packedValue >> 32);
        int start = (int) (packedValue & 0xFFFFFFFFL);
        return end > start ? start : end;
    }

    public static final boolean isReversed(long packedValue) {
        int start = (int) (packedValue >> 32);
        int end = (int) (packedValue & 0xFFFFFFFFL);
        // True only when the high word is larger, for example (7, 3).
        return start > end;
    }

    public static String describe(long packedValue) {
        int start = (int) (packedValue >> 32);
        int end = (int) (packedValue & 0xFFFFFFFFL);
        return new StringBuilder("TextRange(").append(start).append(", ").append(end).append(')').toString();
    }

    public boolean equals(Object other) {
        return (other instanceof TextRange) && this.packedValue == ((TextRange) other).packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return describe(this.packedValue);
    }
}
