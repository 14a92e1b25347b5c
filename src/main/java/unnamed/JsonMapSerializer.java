/*
 * Serializes a kotlinx JsonObject by treating it as a map from string keys to JsonElement values,
 * while reporting JsonObject's own descriptor. Both directions first require the JSON form of the
 * encoder or decoder, so use with a non-JSON format fails before any data is read or written.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class JsonMapSerializer implements KSerializer {
    public static final JsonMapSerializer INSTANCE = new JsonMapSerializer();
    public static final SerialDescriptor descriptor = JsonObjectSerializer.INSTANCE.getDescriptor();

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // Throws when the decoder is not a JSON decoder; the returned value is not needed.
        JsonElementSerializersKt.asJsonDecoder(decoder);
        return new JsonObject((Map) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        // Rejects a null value with NullPointerException before anything is written.
        jsonObject.getClass();
        JsonElementSerializersKt.asJsonEncoder(encoder);
        // A JsonObject is itself a Map, so it goes straight through the map serializer.
        BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).serialize(encoder, jsonObject);
    }
}
