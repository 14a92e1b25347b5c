package unnamed;

import kotlinx.serialization.encoding.Decoder;

/**
 * A Decoder that is also a LoginResponse, whose implementers must supply both readers.
 */
public interface JsonInputDecoder extends Decoder, LoginResponse {
    kotlinx.serialization.json.b readJsonElement();

    BootstrapDecoder readTree();
}
