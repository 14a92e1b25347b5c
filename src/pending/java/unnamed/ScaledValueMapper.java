/*
 * Maps a number through a scale in one of two directions. Mode 0 clamps the input to the scale's
 * range and then applies the encode transfer. Any other mode applies the decode transfer and then
 * clamps the output.
 */
package unnamed;

public final class ScaledValueMapper extends KLambda implements ChannelCallback {
    public final int mode;
    public final ScaleSpec scale;

    @Override
    public final Object invoke(Object input) {
        int mode = this.mode;
        ScaleSpec scale = this.scale;
        switch (mode) {
            case 0:
                {
                    double value = ((Number) input).doubleValue();
                    // With a range of 0 to 1, an input of 1.5 becomes 1 before encoding.
                    return scale.encodeTransfer.apply(FocusUtils.coerceIn(value, scale.min, scale.max));
                }
            default:
                {
                    double value = ((Number) input).doubleValue();
                    // Clamping after decoding keeps every result inside the scale's range,
                    // whatever the transfer returns.
                    return FocusUtils.coerceIn(scale.decodeTransfer.apply(value), scale.min, scale.max);
                }
        }
    }

    public ScaledValueMapper(ScaleSpec scale, int mode) {
        super(1);
        this.mode = mode;
        this.scale = scale;
    }
}
