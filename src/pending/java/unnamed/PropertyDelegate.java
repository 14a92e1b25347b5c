package unnamed;

/**
 * Reads a property from a receiver and exposes its delegate and getter.
 */
public interface PropertyDelegate extends PropertyFlags, ChannelCallback {
    Object get(Object obj);

    Object getDelegate(Object obj);

    PropertyGetter getGetter();
}
