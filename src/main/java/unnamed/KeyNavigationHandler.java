package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key_androidKt;

/**
 * The live player's channel keys (ColorValue): channel down and up move the channel number by one
 * and select it (in row mode, a list of channels, they only select), next and previous select and
 * move on or back, and the guide key is taken so that the device's own guide does not open.
 */
public final class KeyNavigationHandler implements ChannelCallback {
    public final BackAction $onNext;
    public final ChannelCallback $onNumberCommit;
    public final BackAction $onPrevious;
    public final BackAction $onSelectChannel;
    public final boolean $row;

    public KeyNavigationHandler(boolean row, ChannelCallback callback, BackAction selectChannel, BackAction next, BackAction previous) {
        this.$row = row;
        this.$onNumberCommit = callback;
        this.$onSelectChannel = selectChannel;
        this.$onNext = next;
        this.$onPrevious = previous;
    }

    /**
     * Returning true marks the key as consumed. Only events of type 2 are handled; other types and
     * unmatched keys return false.
     */
    @Override
    public final Object invoke(Object p1) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) p1).getNativeKeyEvent();
        event.getClass();
        int type = KeyEvents.actionOf(event);
        boolean z = false;
        if (type == 2) {
            long key = Key_androidKt.Key(event.getKeyCode());
            if (ColorValue.matches(key, ColorValue.decrementKey)) {
                // In row mode the decrement and increment keys only select the channel. Otherwise
                // the number is first moved by -1 or +1.
                if (!this.$row) {
                    this.$onNumberCommit.invoke(-1);
                }
                this.$onSelectChannel.invoke();
                z = true;
            } else if (ColorValue.matches(key, ColorValue.incrementKey)) {
                if (!this.$row) {
                    this.$onNumberCommit.invoke(1);
                }
                this.$onSelectChannel.invoke();
                z = true;
            } else if (ColorValue.matches(key, ColorValue.primaryKey)) {
                this.$onSelectChannel.invoke();
                this.$onNext.invoke();
                z = true;
            } else if (ColorValue.matches(key, ColorValue.secondaryKey) || ColorValue.matches(key, ColorValue.alternateSecondaryKey)) {
                this.$onSelectChannel.invoke();
                this.$onPrevious.invoke();
                z = true;
            } else if (ColorValue.matches(key, ColorValue.consumedKey)) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
