package unnamed;

/**
 * Hex digits by byte: TABLE_2[b] holds the two lower-case digits of b, the first in the high byte,
 * as a UUID's text is written.
 */
public final class ByteTable {
    public static final int[] TABLE_2 = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int b = 0; b < 256; b++) {
            TABLE_2[b] = digits.charAt(b >> 4) << 8 | digits.charAt(b & 15);
        }
    }

    private ByteTable() {}
}
