/*
 * Serializer for kotlin.Nothing, a type with no values. It reports the Nothing descriptor, and
 * both deserialize and serialize end in an exception on every input.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.NothingSerialDescriptor;

public final class NothingSerializer implements KSerializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingSerialDescriptor descriptor = NothingSerialDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A non-Void value fails the cast with ClassCastException, and null fails getClass with
        // NullPointerException, before the SerializationException below is reached.
        Void nothing = (Void) value;
        nothing.getClass();
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }
}
