/*
 * Serves system-gesture, mandatory system-gesture and tappable-element insets from the platform
 * WindowInsets held in c, each converted through ft0.c.
 */
package unnamed;

import android.view.WindowInsets;

public class ep2 extends cp2 {
    // Each value is read from the platform insets on first access and then cached.
    public ft0 o = null;
    public ft0 p = null;
    public ft0 q = null;

    public ep2(kp2 compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public ft0 h() {
        if (p == null) {
            p = ft0.c(c.getMandatorySystemGestureInsets());
        }
        return p;
    }

    @Override
    public ft0 j() {
        if (o == null) {
            o = ft0.c(c.getSystemGestureInsets());
        }
        return o;
    }

    @Override
    public ft0 l() {
        if (q == null) {
            q = ft0.c(c.getTappableElementInsets());
        }
        return q;
    }

    /**
     * The empty body means any insets passed to r are discarded rather than stored.
     */
    @Override
    public void r(ft0 insets) {}
}
