/*
 * Builds a bit mask with one bit per element of a serial descriptor, with every bit past the
 * element count set in advance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BitMaskSet {
    public final long[] words;
    public final Function2 owner;
    public final SerialDescriptor descriptor;
    public long head;
    public static final long[] EMPTY = new long[0];
    public BitMaskSet(SerialDescriptor descriptor, Function2 backHandler) {
        descriptor.getClass();
        this.descriptor = descriptor;
        this.owner = backHandler;
        int computeLength = descriptor.getElementsCount();
        if (computeLength <= 64) {
            // Java masks long shift counts to six bits, so -1L << 64 would stay all ones; hence 0
            // for exactly 64 elements. With 3 elements head is ...11111000.
            long maskRest = computeLength != 64
                ? (0xFFFFFFFFFFFFFFFFL << computeLength)
                : 0L;
            this.head = maskRest;
            this.words = BitMaskSet.EMPTY;
        } else {
            this.head = 0L;
            int sizeMinusOne = computeLength - 1;
            // head holds elements 0 to 63 and words holds the rest: 100 elements give one word
            // whose bits 36 to 63 are set.
            long[] w = new long[sizeMinusOne >>> 6];
            int rem = computeLength & 0x3F;
            if (rem != 0) {
                int lastWord = sizeMinusOne >>> 6;
                w[lastWord - 1] = 0xFFFFFFFFFFFFFFFFL << rem;
            }
            this.words = w;
        }
    }
}
