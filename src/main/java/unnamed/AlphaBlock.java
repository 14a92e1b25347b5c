package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;

/**
 * Graphics-layer block that sets the layer's alpha.
 */
public final class AlphaBlock implements ChannelCallback {
    public final float alpha;

    public AlphaBlock(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object scope) {
        ((GraphicsLayerScope) scope).setAlpha(this.alpha);
        return Unit.INSTANCE;
    }
}
