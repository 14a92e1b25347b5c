/*
 * Applies one shared FocusRequester in a way chosen by kind. Kinds 0, 1, 4, 5 and the default set
 * it as a neighbour on the FocusProperties argument, while kinds 2 and 3 request focus on it
 * directly.
 */
package unnamed;

public final class StateAction implements ChannelCallback {
    public final int kind;
    public final FocusRequester state;

    public StateAction(FocusRequester state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusRequester state = this.state;
        switch (this.kind) {
            case 0: {
                FocusProperties properties = (FocusProperties) obj;
                properties.setNext(state);
                properties.setUp(state);
                return Unit.INSTANCE;
            }
            // Kind 1 resets next to DEFAULT and points previous at the shared requester.
            case 1: {
                FocusProperties properties = (FocusProperties) obj;
                properties.setNext(FocusRequester.DEFAULT);
                properties.setPrevious(state);
                return Unit.INSTANCE;
            }
            // Any exception from requestFocus is swallowed, so a failed request still returns Unit
            // without telling the caller.
            case 2:
                try {
                    state.requestFocus();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            case 3:
                try {
                    state.requestFocus();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            case 4:
                ((FocusProperties) obj).setDown(state);
                return Unit.INSTANCE;
            case 5:
                ((FocusProperties) obj).setUp(state);
                return Unit.INSTANCE;
            // Unlisted kinds behave like kind 5.
            default:
                ((FocusProperties) obj).setUp(state);
                return Unit.INSTANCE;
        }
    }
}
