/*
 * Maps the JSON null literal to and from the JsonNull singleton for kotlinx.serialization. The
 * descriptor is built once at class initialization, as an ENUM kind with no element descriptors,
 * and getDescriptor returns it. Both directions first require a JSON-specific decoder or encoder,
 * then either write null or check that the input is null.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.internal.JsonDecodingException;

public final class JsonNullSerializer implements KSerializer
{
    public static final JsonNullSerializer INSTANCE;
    static {
        JsonNullSerializer var = new JsonNullSerializer();
        INSTANCE = var;
        descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }
    public static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder)
    {
        JsonElementSerializersKt.asJsonDecoder(decoder);
        // decodeNotNullMark returns true when the next token is not null, so any other value, such
        // as a number or string, fails here.
        if (decoder.decodeNotNullMark()) {
            throw new JsonDecodingException("Expected 'null' literal");
        }
        decoder.decodeNull();
        return JsonNull.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonElementSerializersKt.asJsonEncoder(encoder);
        encoder.encodeNull();
    }
}
