/*
 * Bundles a byte array with an int code and a flag, storing the array reference as given.
 */
package unnamed;

public final class BytePayload {
    public final int code;
    public final byte[] data;
    public final boolean flag;

    public BytePayload(byte[] data, int code, boolean flag) {
        this.code = code;
        this.data = data;
        this.flag = flag;
    }
}
