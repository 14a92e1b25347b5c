package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Node-based version of establishTextInputSession.
 *
 * This function starts a text input session for this node.
 *
 * It performs several checks before starting:
 * - The node must be attached; otherwise a precondition error is raised and the
 *   session is not started.
 * - No session may already be present in [localTextInputSession]; otherwise the
 *   session is not started and an active session is reported.
 */
suspend fun TextInputModifierNode.establishTextInputSession(
    onStartInputSession: InputSessionBlock
) {
    if (!node.isAttached) {
        ComposeAssert.preconditionError("establishTextInputSession called from an " +
                    "unattached node")
        // This return also covers the case where the precondition call does not throw.
        return
    }
    val textInputService = requireOwnerView()
    // Any non-null value means a session is already active. The local defaults to null, so a node
    // with no provider always starts one.
    val textInputSessionMutex = requireLayoutNode().compositionLocals.get(localTextInputSession)
    if (textInputSessionMutex == null) {
        textInputService.runInputSession(
            onStartInputSession,
        )
    } else {
        Assertions.sessionAlreadyActive()
    }
}

val localTextInputSession = staticCompositionLocalOf<Any?> { null }

/**
 * The cast throws ClassCastException for any owner that is not a ComposeOwnerView.
 */
suspend fun ComposeOwner.runInputSession(
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    (this as ComposeOwnerView).textInputSession(block)
}
