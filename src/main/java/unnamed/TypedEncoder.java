/*
 * Single type that joins kotlinx serialization's Encoder and CompositeEncoder interfaces.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface TypedEncoder extends Encoder, CompositeEncoder {
}
