/*
 * Interface for reading a property's value, its delegate and its getter from a given receiver.
 */
package unnamed;

import kotlin.reflect.KProperty1;

public interface PropertyDelegate extends PropertyFlags, ChannelCallback {
    Object get(Object obj);

    Object getDelegate(Object obj);

    KProperty1.Getter getGetter();
}
