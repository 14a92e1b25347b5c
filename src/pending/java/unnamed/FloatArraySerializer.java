/*
 * kotlinx serializer for float arrays, built on ArraySerializerBase. Encoding writes the first
 * size floats one at a time. Decoding fills a FloatListBuilder, either a new one or one that
 * toBuilder seeded from an existing array, and appends each decoded float.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class FloatArraySerializer extends ArraySerializerBase {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer(BuiltinSerializersKt.serializer(yg0.a));

    @Override
    public final int sizeOf(Object array) {
        float[] values = (float[]) array;
        return values.length;
    }

    @Override
    public final void writeElement(ElementDecoder decoder, int index, Object builderArg) {
        FloatListBuilder builder = (FloatListBuilder) builderArg;
        float f = decoder.decodeFloat(this.descriptor, index);
        // Room is ensured before the write, so position stays inside the buffer.
        BuilderCapacity.ensureRoom(builder);
        builder.buffer[builder.position++] = f;
    }

    @Override
    public final Object toBuilder(Object array) {
        float[] values = (float[]) array;
        FloatListBuilder builder = new FloatListBuilder();
        builder.buffer = values;
        // Position starts at the array's length, so decoded floats are appended after the existing
        // values.
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new float[0];
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object array, int size) {
        float[] values = (float[]) array;
        for (int index = 0; index < size; index++) {
            encoder.encodeFloat(this.descriptor, index, values[index]);
        }
    }

    public FloatArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
