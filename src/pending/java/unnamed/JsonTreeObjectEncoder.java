/*
 * Builds a JSON object out of elements handed in one at a time: a primitive becomes the pending
 * key, the next element is stored under it in the inherited content map, and buildElement wraps
 * that map in a JsonObject. The awaitingTag flag and the tag field carry this state between calls.
 */
package unnamed;

import java.util.Map;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonTreeObjectEncoder extends TreeEncoderBase {
    /**
     * Starts true, so the very first element must be a key.
     */
    public boolean awaitingTag = true;

    public String tag;

    @Override
    public final JsonElement buildElement() {
        return new JsonObject((Map) content);
    }

    @Override
    public final void putElement(String key, JsonElement element) {
        // A null key or element throws NullPointerException here, before any state changes.
        key.getClass();
        element.getClass();
        // Elements arrive alternately as an entry's key and its value
        if (awaitingTag) {
            if (element instanceof JsonPrimitive) {
                // getContent gives the primitive's text, so a numeric key 5 is stored as "5".
                tag = ((JsonPrimitive) element).getContent();
                awaitingTag = false;
            } else if (element instanceof JsonObject) {
                // Object and array keys are rejected before awaitingTag changes, so the encoder
                // still expects a key.
                throw SerializationErrors.invalidKeyKind(JsonMapSerializer.descriptor);
            } else if (element instanceof JsonArray) {
                throw SerializationErrors.invalidKeyKind(JsonListSerializer.descriptor);
            } else {
                Logger2.unexpectedBranch();
            }
        } else {
            Map map = (Map) content;
            String str = tag;
            if (str != null) {
                // Map.put replaces any earlier value, so a repeated key keeps the last element.
                map.put(str, element);
                awaitingTag = true;
            } else {
                Checks.uninitializedProperty("tag");
                throw null;
            }
        }
    }

    public JsonTreeObjectEncoder(JsonCodec jsonCodec, ChannelCallback cb, int n) {
        super(jsonCodec, cb, n);
    }
}
