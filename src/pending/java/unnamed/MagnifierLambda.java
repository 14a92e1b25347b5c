/*
 * Supplies the two callbacks of a Compose magnifier. Mode 0 is a size listener: it converts a
 * packed size with density.toDp and stores it in the shared MutableState. Any other mode builds a
 * MagnifierElement whose size listener is a mode-0 instance over the same density and state.
 */
package unnamed;

import android.os.Build;

import androidx.compose.foundation.MagnifierElement;
import androidx.compose.runtime.MutableState;

public final class MagnifierLambda extends Lambda implements ChannelCallback {
    public final int mode;
    public final DensityScope density;
    public final MutableState state;
    public MagnifierLambda(DensityScope density, MutableState state, int mode) {
        super(1);
        this.mode = mode;
        this.density = density;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        MutableState state = this.state;
        DensityScope density = this.density;
        switch (mode) {
            case 0: {
                long packedValue = ((LayoutSize) value).packedValue;
                // The high 32 bits hold the width's float bits and the low 32 bits hold the
                // height's. For example, 0x42C8000043480000 unpacks to 100 and 200 before toDp.
                float dpSize = Float.intBitsToFloat(
                    (int) (packedValue >> 32));
                float width = density.toDp(dpSize);
                float dpSize2 = Float.intBitsToFloat(
                    (int) ((packedValue & 0xFFFFFFFFL)));
                float height = density.toDp(dpSize2);
                long packedSize = PackingUtils.packFloats(width, height);
                state.setValue(new ScaledSize(packedSize));
                return Unit.INSTANCE;
            }
            default: {
                BackAction runnable = (BackAction) value;
                PositionLambda positionProvider = new PositionLambda(
                    runnable, 1);
                MagnifierLambda sizeListener = new MagnifierLambda(
                    density, state, 0);
                // Below API 28 this branch throws instead of returning a modifier, so callers must
                // check support first.
                if (!MagnifierSupport.isApi28OrAbove()) {
                    throw new UnsupportedOperationException(
                        "Magnifier is only supported on API level 28 and higher.");
                }
                // Exactly API 28 gets MagnifierFactory.API_28; every later level gets DEFAULT.
                MagnifierFactory style = Build.VERSION.SDK_INT ==
                    28 ? MagnifierFactory.API_28 :
                    MagnifierFactory.DEFAULT;
                Object magnifierElement = MagnifierSupport.isApi28OrAbove() ?
                    new MagnifierElement(
                    positionProvider, sizeListener, style) :
                    BaseModifier.NONE;
                return magnifierElement;
            }
        }
    }
}
