/*
 * Writes unsigned integer values into JSON by reading each signed primitive's bits as unsigned
 * before formatting it in decimal. Every print override masks or converts its argument, then
 * either hands the text to printQuoted or writes it straight to the underlying InternalJsonWriter,
 * depending on quoteNumbers, which is fixed at construction.
 */
package unnamed;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class UnsignedNumberWriter extends Composer
{
    public final boolean quoteNumbers;

    /**
     * @param quoteNumbers Whether to quote numbers or not.
     */
    public UnsignedNumberWriter(InternalJsonWriter writer, boolean quoteNumbers)
    {
        super(writer);
        this.quoteNumbers = quoteNumbers;
    }

    @Override
    public final void print(byte num) {
        // Masking drops sign extension, so the byte -1 prints as 255.
        int value = num & 0xFF;
        if (quoteNumbers)
            printQuoted(String.valueOf(value));
        else
        {
            String result = String.valueOf(value);
            ((InternalJsonWriter) writer).write(result);
        }
    }

    @Override
    public final void print(int num) {
        // Widening to long before masking keeps values above Integer.MAX_VALUE; -1 becomes
        // 4294967295.
        long unsignedInt = ((long)num) & 0xFFFFFFFFL;
        if (quoteNumbers) {
            printQuoted(Long.toString(unsignedInt, 10));
        }
        else
        {
            String result = Long.toString(unsignedInt, 10);
            ((InternalJsonWriter) writer).write(result);
        }
    }

    @Override
    public final void print(long num) {
        if (quoteNumbers)
            printQuoted(toUnsignedString0(num));
        else
        {
            String result = toUnsignedString0(num);
            ((InternalJsonWriter) writer).write(result);
        }
    }

    @Override
    public final void print(short num) {
        // The short -1 becomes 65535.
        int value = num & 0xFFFF;
        if (quoteNumbers)
            printQuoted(String.valueOf(value));
        else
        {
            String result = String.valueOf(value);
            ((InternalJsonWriter) writer).write(result);
        }
    }

    // Formats the value as an unsigned decimal number.
    static String toUnsignedString0(long value)
    {
        if (value == 0L) {
            return "0";
        }
        if (value > 0L) {
            return Long.toString(value, 10);
        }
        char[] buf = new char[64];
        int start = 63;
        // Negative inputs have the top bit set; shifting right unsigned by one and dividing by
        // five gives the unsigned quotient by ten. For -1, read as 18446744073709551615, quot is
        // 1844674407370955161 and the last digit is 5.
        long quot = (value >>> 1) / 5L;
        buf[63] = Character.forDigit((int) (value - quot * 10L), 10);
        // Remaining digits are filled right to left; 64 chars exceeds the 20 any unsigned long
        // needs.
        for (; quot > 0L; quot /= 10L)
        {
            start--;
            buf[start] = Character.forDigit((int) (quot % 10L), 10);
        }
        return new String(buf, start, 64 - start);
    }

}
