/*
 * kotlinx.serialization serializer for int arrays, built on ArraySerializerBase with the built-in
 * Int serializer as its element serializer. Encoding writes the first i elements with
 * encodeIntElement. Decoding goes through an IntArrayBuilder from toBuilder, and each decoded int
 * is appended at the builder's position.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class IntArraySerializer extends ArraySerializerBase {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(BuiltinSerializersKt.serializer(IntSerializer.INSTANCE));

    public IntArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override // unnamed.ArraySerializerBase
    public final int sizeOf(Object obj) {
        int[] iArr = (int[]) obj;
        iArr.getClass();
        return iArr.length;
    }

    @Override // unnamed.ArraySerializerBase
    public final void writeElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        IntArrayBuilder intArrayBuilder = (IntArrayBuilder) obj;
        intArrayBuilder.getClass();
        // Decodes the int at index i, passes the builder to BuilderChecks.checkBuilder, then
        // stores the value at position and advances position by one.
        int iDecodeIntElement = compositeDecoder.decodeIntElement(this.descriptor, i);
        BuilderChecks.checkBuilder(intArrayBuilder);
        int i2 = intArrayBuilder.position;
        intArrayBuilder.position = i2 + 1;
        intArrayBuilder.buffer[i2] = iDecodeIntElement;
    }

    @Override // unnamed.ArraySerializerBase
    public final Object toBuilder(Object obj) {
        int[] iArr = (int[]) obj;
        iArr.getClass();
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        // The builder starts on the given array with position at its end, so decoded values are
        // appended after the existing ones. ensureCapacity(10) is called before the builder is
        // returned.
        intArrayBuilder.buffer = iArr;
        intArrayBuilder.position = iArr.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override // unnamed.ArraySerializerBase
    public final Object emptyArray() {
        return new int[0];
    }

    @Override // unnamed.ArraySerializerBase
    public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        int[] iArr = (int[]) obj;
        compositeEncoder.getClass();
        iArr.getClass();
        // Only indices below i are written. i comes from the caller and must not exceed the array
        // length, or the read throws ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            compositeEncoder.encodeIntElement(this.descriptor, i2, iArr[i2]);
        }
    }
}
