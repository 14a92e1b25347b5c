/*
 * Zero-argument callback that reads its Compose State at each invoke, not at construction, and
 * turns the current value into a result chosen by kind, from returning it as is to wrapping it or
 * calling a callback stored in it.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class StateLambda extends KLambda implements Callback0 {
    public final int kind;
    public final State state;

    public StateLambda(State state, int kind) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        State state = this.state;
        switch (kind) {
            case 0:
                Boolean value = (Boolean) state.getValue();
                // Unboxing here makes a null Boolean throw at once instead of reaching the caller.
                value.booleanValue();
                return value;
            case 1:
                return new CallbackHolder((ChannelCallback) state.getValue());
            case 2:
                return (ItemProvider) ((Callback0) state.getValue()).invoke();
            case 3:
                return new LazyListBuilder((ChannelCallback) state.getValue());
            case 4:
                return (StateContent) state.getValue();
            case 5:
                // The packed long is copied into a fresh PackedOffset; any kind other than 0 to 5
                // does the same.
                long packed = ((PackedOffset) state.getValue()).packedValue;
                return new PackedOffset(packed);
            default:
                OffsetConfig config = OffsetDefaults.DEFAULT;
                long defaultPacked = ((PackedOffset) state.getValue()).packedValue;
                return new PackedOffset(defaultPacked);
        }
    }
}
