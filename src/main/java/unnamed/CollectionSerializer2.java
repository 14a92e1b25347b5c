/*
 * Serializes a collection by opening a collection structure sized by collectionSize, writing each
 * element from entryIterator with the shared element serializer, and then closing the structure.
 * Decoding reads one element at a given index and passes it, with the builder, to the subclass's
 * putElement.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class CollectionSerializer2 extends CollectionSerializer {
    public final KSerializer elementSerializer;

    public CollectionSerializer2(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public void readElement(CompositeDecoder compositeDecoder, int i, Object builder) {
        putElement(i, builder, compositeDecoder.decodeSerializableElement((SerialDescriptor) getDescriptor(), i, this.elementSerializer, null));
    }

    public abstract void putElement(int index, Object builder, Object element);

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.getClass();
        int size = collectionSize(value);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginCollection(descriptor, size);
        Iterator iterator = entryIterator(value);
        // The loop runs by the reported size rather than by iterator.hasNext, so collectionSize
        // and entryIterator must agree; an iterator with fewer elements than the size fails on
        // next().
        for (int i = 0; i < size; i++) {
            compositeEncoder.encodeSerializableElement((SerialDescriptor) getDescriptor(), i, this.elementSerializer, iterator.next());
        }
        compositeEncoder.endStructure(descriptor);
    }
}
