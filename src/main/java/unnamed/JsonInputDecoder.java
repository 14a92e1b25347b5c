package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * A Decoder that is also a CompositeDecoder, whose implementers must supply both readers.
 */
public interface JsonInputDecoder extends Decoder, CompositeDecoder {
    JsonElement readJsonElement();

    Json readTree();
}
