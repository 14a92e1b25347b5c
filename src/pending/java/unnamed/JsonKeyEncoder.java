/*
 * Encoder that writes one value under a fixed key into a JSON tree writer, in one of two modes
 * chosen by the constructor. Kind 0 stores strings as primitives tagged with the given descriptor,
 * and its serializers module comes from the format. Kind 1 writes byte, short, int and long as
 * unsigned decimal text and keeps the module in the descriptor field. Any call a mode does not
 * handle falls through to the base class.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonKeyEncoder extends CollectionUtils {
    public final String key;
    public final JsonTreeWriter json;
    /**
     * Holds a SerialDescriptor for kind 0 and the serializers module for kind 1; each use casts it
     * to match.
     */
    public final Object descriptor;
    public final int kind;

    @Override
    public final ListenerDispatcher getSerializersModule() {
        switch (this.kind) {
            case 0:
                return this.json.format.module;
            default:
                return (ListenerDispatcher) this.descriptor;
        }
    }

    @Override
    public void encodeString(String value) {
        switch (this.kind) {
            case 0:
                JsonPrimitiveValue primitive = new JsonPrimitiveValue(value, false, (SerialDescriptor) this.descriptor);
                this.json.putElement(this.key, primitive);
                break;
            default:
                super.encodeString(value);
        }

    }

    @Override
    public void encodeShort(short value) {
        switch (this.kind) {
            case 1:
                // Masks to 16 bits, so (short) -1 writes 65535.
                this.putPrimitive(String.valueOf(value & 0xffff));
                break;
            default:
                super.encodeShort(value);
        }

    }

    @Override
    public void encodeByte(byte value) {
        switch (this.kind) {
            case 1:
                // Masks to 8 bits, so (byte) -1 writes 255.
                this.putPrimitive(String.valueOf(value & 0xff));
                break;
            default:
                super.encodeByte(value);
        }

    }

    @Override
    public void encodeInt(int value) {
        switch (this.kind) {
            case 1:
                // Widens to an unsigned 32-bit value, so -1 writes 4294967295.
                this.putPrimitive(Long.toString(value & 0xffffffffL, 10));
                break;
            default:
                super.encodeInt(value);
        }

    }

    @Override
    public void encodeLong(long value) {
        switch (this.kind) {
            case 1:
                String text;
                if (value == 0L) {
                    text = "0";
                } else if (value > 0L) {
                    text = Long.toString(value, 10);
                } else {
                    // negative values are written as unsigned decimal
                    char[] out = new char[64];
                    // Unsigned division by ten: the unsigned shift halves the value and dividing
                    // by 5 finishes the quotient. For -1 (2^64-1) the quotient is
                    // 1844674407370955161 and the last digit is 5.
                    long quotient = (value >>> 1) / 5L;
                    char lastDigit = Character.forDigit((int) (value - quotient * 10L), 10);
                    int start = 63;
                    out[63] = lastDigit;
                    // The remaining digits fill the buffer from the right; 64 slots exceed the 20
                    // digits any unsigned long needs.
                    for (; quotient > 0L; quotient /= 10L) {
                        start--;
                        out[start] = Character.forDigit((int) (quotient % 10L), 10);
                    }
                    text = new String(out, start, 64 - start);
                }

                this.putPrimitive(text);
                break;
            default:
                super.encodeLong(value);
        }

    }

    /**
     * Called only from kind 1 paths; it passes the same false flag as the kind 0 string path but
     * no descriptor.
     */
    public void putPrimitive(String string) {
        JsonPrimitiveValue primitive = new JsonPrimitiveValue(string, false, null);
        this.json.putElement(this.key, primitive);
    }

    public JsonKeyEncoder(JsonTreeWriter json, String key, SerialDescriptor descriptor) {
        super();
        this.kind = 0;
        this.json = json;
        this.key = key;
        this.descriptor = descriptor;
    }

    public JsonKeyEncoder(JsonTreeWriter json, String key) {
        super();
        this.kind = 1;
        this.json = json;
        this.key = key;
        this.descriptor = json.format.module;
    }
}
