/*
 * A listener contract with a settable active flag and hooks for enter, exit, start, stop, error
 * and warning. Every hook has an empty default, so an implementer must supply only setActive and
 * isActive.
 */
package unnamed;

public interface PlayerListener {
    void setActive(boolean active);

    boolean isActive();

    default void onEnter(FocusRequester requester) {
    }

    default void onError(ForwardingLambda error) {
    }

    default void onExit(FocusRequester requester) {
    }

    default void onStart(FocusRequester requester) {
    }

    default void onStop(FocusRequester requester) {
    }

    default void onWarning(ForwardingLambda error) {
    }
}
