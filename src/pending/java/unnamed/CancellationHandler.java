/*
 * Handles CancellationSignal cancellation in one of two ways, chosen by the kind given at
 * construction. Kind 0 treats the target as a CancellableJob and cancels it with a null cause.
 * Every other kind treats the target as a SelectionController and resets both offsets of its state
 * to TextRange.Zero.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHandler implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancellationHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        int i = this.kind;
        Object obj = this.target;
        // In either branch the cast throws ClassCastException if the target does not match the
        // kind.
        switch (i) {
            case 0:
                ((CancellableJob) obj).cancel(null);
                return;
            default:
                // A null controller, or a null state at either read, skips that reset without
                // error; state is read again before the second write.
                SelectionController controller = (SelectionController) obj;
                if (controller != null) {
                    ScrollStateHolder scrollStateHolder = controller.state;
                    if (scrollStateHolder != null) {
                        long zero = TextRange.Zero;
                        scrollStateHolder.maximumOffset.setValue(new TextRange(zero));
                    }
                    ScrollStateHolder scrollStateHolder2 = controller.state;
                    if (scrollStateHolder2 != null) {
                        long zero2 = TextRange.Zero;
                        scrollStateHolder2.minimumOffset.setValue(new TextRange(zero2));
                    }
                }
                return;
        }
    }
}
