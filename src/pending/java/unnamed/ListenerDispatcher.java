package unnamed;

import java.util.List;

public abstract class ListenerDispatcher {
    public abstract void dispatch(ListenerOwner listener, List list);

    /**
     * A dispatcher of any other type fails here with ClassCastException. A null dispatcher passes
     * the cast and then fails on getClass.
     */
    public static void bind(ListenerDispatcher dispatcher, ListenerOwner listenerOwner) {
        // Only verifies that the dispatcher is the default implementation.
        ((DefaultListenerDispatcher) dispatcher).getClass();
    }
}
