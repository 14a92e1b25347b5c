package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

/**
 * Serializes a JsonObject as a map from string keys to JSON elements.
 */
public final class JsonMapSerializer implements KSerializer {
    public static final JsonMapSerializer INSTANCE = new JsonMapSerializer();
    public static final ObjectDescriptor descriptor = ObjectDescriptor.INSTANCE;

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        FocusUtils.checkDecoder(decoder);
        // The decoded map is wrapped in a new JsonObject. The map serializer is rebuilt on each
        // call.
        return new JsonObject((Map) BuiltinSerializersKt.b(BuiltinSerializersKt.serializer(StringCompanion.INSTANCE), ElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // A null object throws before the encoder is checked.
        jsonObject.getClass();
        FocusUtils.checkEncoder(encoder);
        BuiltinSerializersKt.b(BuiltinSerializersKt.serializer(StringCompanion.INSTANCE), ElementSerializer.INSTANCE).serialize(encoder, jsonObject);
    }
}
