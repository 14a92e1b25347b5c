/*
 * Applies a float State to a graphics layer. Most kinds set both X and Y scale to the state's
 * value, while kind 1 hands the state and layer to the live-dot alpha helper instead. The state is
 * read each time the callback runs rather than captured once, so the layer follows its latest
 * value.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.fenravel.player.chrome.LiveBadgeKt;

import kotlin.Unit;

public final class GraphicsLayerUpdater implements ChannelCallback {
    /**
     * Only 1 changes behaviour; 0, 2 through 7 and every other value run the same uniform-scale
     * code.
     */
    public final int kind;
    /**
     * Must hold a Number, because getValue is cast to Number and any other value type throws
     * ClassCastException.
     */
    public final State state;

    public GraphicsLayerUpdater(State<Float> state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object scopeArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        State state = this.state;
        // The argument must be a GraphicsLayerScope, or this cast throws before any kind is
        // checked.
        GraphicsLayerScope layerScope = (GraphicsLayerScope) scopeArg;
        switch (kind) {
            // Example: a state holding 1.2 sets scaleX and scaleY both to 1.2, which keeps the
            // aspect ratio, while 0 shrinks the layer to zero size.
            case 0:
                ((GraphicsLayerScope) layerScope).setScaleX(((Number) state.getValue()).floatValue());
                ((GraphicsLayerScope) layerScope).setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            case 1:
                // Returns whatever the helper returns, not the unit value the other kinds return.
                return LiveBadgeKt.applyLiveDotAlpha(state, layerScope);
            case 2:
                ((GraphicsLayerScope) layerScope).setScaleX(((Number) state.getValue()).floatValue());
                ((GraphicsLayerScope) layerScope).setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            case 3:
                ((GraphicsLayerScope) layerScope).setScaleX(((Number) state.getValue()).floatValue());
                ((GraphicsLayerScope) layerScope).setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            case 4:
                ((GraphicsLayerScope) layerScope).setScaleX(((Number) state.getValue()).floatValue());
                ((GraphicsLayerScope) layerScope).setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            case 5:
                ((GraphicsLayerScope) layerScope).setScaleX(((Number) state.getValue()).floatValue());
                ((GraphicsLayerScope) layerScope).setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            case 6:
                ((GraphicsLayerScope) layerScope).setScaleX(((Number) state.getValue()).floatValue());
                ((GraphicsLayerScope) layerScope).setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            case 7:
                ((GraphicsLayerScope) layerScope).setScaleX(((Number) state.getValue()).floatValue());
                ((GraphicsLayerScope) layerScope).setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            default:
                ((GraphicsLayerScope) layerScope).setScaleX(((Number) state.getValue()).floatValue());
                ((GraphicsLayerScope) layerScope).setScaleY(((Number) state.getValue()).floatValue());
                return unit;
        }
    }
}
