/*
 * No-argument callback bound to a ScreenViewModel, whose body is chosen by variant so one class
 * can serve several callbacks. Variant 0 launches an IndexedSuspendBlock in the view model's
 * viewModelScope. Every other value calls refresh directly.
 */
package unnamed;

public final class DispatchingFunction0 extends BoundFunctionReference implements BackAction {
    public final int variant;

    public DispatchingFunction0(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        // The super constructor takes the arguments in another order than this constructor: flags
        // comes second and receiver fourth.
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // The bound receiver must be a ScreenViewModel. Any other receiver fails with
        // ClassCastException in every branch.
        Object receiver = this.receiver;
        switch (variant) {
            case 0:
                {
                    ScreenViewModel viewModel = (ScreenViewModel) receiver;
                    Coroutines.launch(ScopeProvider.viewModelScope(viewModel), null, new IndexedSuspendBlock(viewModel, null, 9), 3);
                    return unit;
                }
            case 1:
                ((ScreenViewModel) receiver).refresh();
                return unit;
            default:
                ((ScreenViewModel) receiver).refresh();
                return unit;
        }
    }
}
