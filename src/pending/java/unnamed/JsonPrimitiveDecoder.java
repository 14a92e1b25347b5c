/*
 * Decodes a single JSON element as a primitive: the constructor pushes the one tag it accepts,
 * lookups under that tag return the stored element, and any other tag fails through
 * ComposeAssert.fail.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonPrimitiveDecoder extends JsonTreeDecoder {
    public final kotlinx.serialization.json.b element;

    public JsonPrimitiveDecoder(BootstrapDecoder bootstrapDecoder, kotlinx.serialization.json.b element, String name) {
        super(bootstrapDecoder, name);
        this.element = element;
        tagStack.add("primitive");
    }

    @Override
    public final kotlinx.serialization.json.b currentElement(String tag) {
        // Compared by identity with the constant tag pushed in the constructor
        if (tag == "primitive") {
            return this.element;
        }
        ComposeAssert.fail("This input can only handle primitives with 'primitive' tag");
        return null;
    }

    @Override
    public final kotlinx.serialization.json.b currentValue() {
        return this.element;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        // Always reports index 0, whatever the descriptor.
        return 0;
    }
}
