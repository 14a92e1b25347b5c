/*
 * Adapts a ChannelCallback to DoubleUnaryOperator: the operand is boxed as a Double, passed to the
 * callback, and the returned Number is read back as a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class FunctionDoubleOperator implements DoubleUnaryOperator {
    public final int variant;
    public final ChannelCallback function;

    public FunctionDoubleOperator(ChannelCallback channelCallback, int i) {
        this.variant = i;
        this.function = channelCallback;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double operand) {
        int i = this.variant;
        ChannelCallback channelCallback = this.function;
        // Each variant takes the same path. A callback result that is not a Number throws
        // ClassCastException, and a null result throws NullPointerException on unboxing.
        switch (i) {
            case 0:
                return ((Number) channelCallback.invoke(Double.valueOf(operand))).doubleValue();
            default:
                return ((Number) channelCallback.invoke(Double.valueOf(operand))).doubleValue();
        }
    }
}
