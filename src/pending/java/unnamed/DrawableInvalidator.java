/*
 * Bridges a Drawable's callbacks to the painter. An invalidation bumps the painter's counter state
 * and refreshes its stored size. Scheduling and unscheduling go to a Handler taken from ya0.a.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.runtime.MutableState;

public final class DrawableInvalidator implements Drawable.Callback {
    public final xa0 painter;

    public DrawableInvalidator(xa0 painter) {
        this.painter = painter;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        who.getClass();
        xa0 painter = this.painter;
        MutableState invalidateTick = painter.j;
        // Incrementing the counter changes observed state, so readers of that state see a new
        // value and can redraw.
        invalidateTick.setValue(((Number) invalidateTick.getValue()).intValue() + 1);
        // The size is read from the painter's own drawable, not from the argument who.
        Drawable drawable = painter.i;
        b01 mainHandler = ya0.a;
        // A negative intrinsic dimension leaves the size unspecified (both halves NaN).
        long size = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? f7.l(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : 9205357640488583168L;
        painter.k.setValue(new j72(size));
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Both arguments are null-checked before the Runnable is posted for the uptime in when,
        // which is the form Handler.postAtTime expects.
        who.getClass();
        what.getClass();
        ((Handler) ya0.a.getValue()).postAtTime(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        who.getClass();
        what.getClass();
        ((Handler) ya0.a.getValue()).removeCallbacks(what);
    }
}
