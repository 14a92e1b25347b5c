package unnamed

import androidx.compose.runtime.collection.MutableVector

class ItemDispatcher {
    val listeners = MutableVector<Listener>(16)

    /** Delivers [event] to each listener in order. */
    suspend fun dispatchEvent(event: Event) {
        // Delivery is sequential: a listener is reached only after the previous deliver call
        // returns.
        listeners.forEach { DelayHelper.deliver(it, event) }
    }
}
