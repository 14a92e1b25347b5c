/*
 * Adapts a platform Magnifier to MagnifierBase, splitting long offsets into float x and y
 * coordinates for show.
 */
package unnamed;

import android.widget.Magnifier;

public final class MagnifierWrapper extends MagnifierBase {
    public MagnifierWrapper(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void show(long sourceCenter, long magnifierCenter) {
        if (!Float.isNaN(Float.NaN)) {
            this.magnifier.setZoom(Float.NaN);
        }
        // An unspecified magnifier center uses the two-argument show, which leaves placement to
        // the platform; otherwise the magnifier is drawn at the given center.
        if (ListFactory.isSpecified(magnifierCenter)) {
            this.magnifier.show(OffsetUtils.getX(sourceCenter), OffsetUtils.getY(sourceCenter), OffsetUtils.getX(magnifierCenter), OffsetUtils.getY(magnifierCenter));
        } else {
            this.magnifier.show(OffsetUtils.getX(sourceCenter), OffsetUtils.getY(sourceCenter));
        }
    }
}
