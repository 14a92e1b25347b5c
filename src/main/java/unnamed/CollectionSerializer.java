/*
 * Abstract kotlinx.serialization serializer for collection-like values that decodes into a mutable
 * builder supplied by subclasses. Deserializing creates a builder and notes its current size as an
 * index offset. It then reads elements one at a time until the decoder signals the end, and
 * converts the builder into the result.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class CollectionSerializer implements KSerializer {
    @Override
    public Object deserialize(Decoder decoder) {
        return this.decodeInto(decoder);
    }

    public final Object decodeInto(Decoder decoder) {
        Object builder = this.createBuilder();
        // Offset added to every decoded index so elements land after anything the new builder
        // already holds; a size of 0 leaves the indices unchanged.
        int startIndex = this.builderSize(builder);
        CompositeDecoder compositeDecoder = decoder.beginStructure(this.getDescriptor());

        while (true) {
            int index = compositeDecoder.decodeElementIndex(this.getDescriptor());
            // -1 is CompositeDecoder.DECODE_DONE; endStructure runs before finish so the decoder's
            // structure is closed before the result is built.
            if (index == -1) {
                compositeDecoder.endStructure(this.getDescriptor());
                return this.finish(builder);
            }

            this.readElement(compositeDecoder, startIndex + index, builder);
        }
    }

    public abstract Object createBuilder();

    public abstract int builderSize(Object builder);

    public abstract Object toSnapshot(Object value);

    public abstract Iterator entryIterator(Object value);

    public abstract int collectionSize(Object value);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object finish(Object builder);
}
