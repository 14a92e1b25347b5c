package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;

/**
 * Serializer for the JsonNull singleton. Decoding always yields JsonNull.INSTANCE or throws.
 */
public final class JsonNullSerializer implements KSerializer
{
    public static final JsonNullSerializer INSTANCE;
    static {
        JsonNullSerializer var = new JsonNullSerializer();
        INSTANCE = var;
        // descriptor is assigned here, before its declaration below. Java allows this only if the
        // declaration keeps no initializer.
        descriptor = CollectionUtils.buildDescriptor("kotlinx.serialization.json.JsonNull", SerialKinds.NULL, new SerialDescriptor[0]);
    }
    public static final BuiltDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder)
    {
        FocusUtils.checkDecoder(decoder);
        if (decoder.t()) {
            throw new JsonDecodingException("Expected 'null' literal");
        }
        return JsonNull.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FocusUtils.checkEncoder(encoder);
        encoder.d();
    }
}
