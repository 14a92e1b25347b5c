/*
 * Adapts a ColorSpace.Rgb transfer function to a DoubleFunction: kind 0 applies the OETF and any
 * other kind the EOTF. colorSpace must be an Rgb instance, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import android.graphics.ColorSpace;

public final class ColorSpaceTransfer implements DoubleFunction {
    public final int kind;
    public final ColorSpace colorSpace;

    public ColorSpaceTransfer(ColorSpace colorSpace, int i) {
        this.kind = i;
        this.colorSpace = colorSpace;
    }

    @Override // unnamed.DoubleConverter
    public final double invoke(double d) {
        switch (this.kind) {
            case 0:
                return ((ColorSpace.Rgb) this.colorSpace).getOetf().applyAsDouble(d);
            default:
                return ((ColorSpace.Rgb) this.colorSpace).getEotf().applyAsDouble(d);
        }
    }
}
