/*
 * Passes a press to the node's interaction source, raw or wrapped, and a null source makes both
 * calls no-ops.
 */
package unnamed

class ActionInvoker(
    private val node: PressInteractionNode,
    private val press: PressEvent,
) {
    suspend fun invokeDirect() {
        node.interactionSource?.invoke(press)
    }

    suspend fun invokeWrapped() {
        node.interactionSource?.invoke(
            PressInteractionWrapper(press),
        )
    }
}
