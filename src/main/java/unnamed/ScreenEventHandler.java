package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * One callback whose behaviour is chosen by variant. The meaning of the three held objects changes
 * with each variant. Only variant 0 (the account screen's PIN change result) is here yet; the
 * others wait in src/pending/java/unnamed/ScreenEventHandler.java for their screens.
 */
public final class ScreenEventHandler implements ChannelCallback {
    public final int variant;
    public final Object secondary;
    public final Object tertiary;
    public final Object primary;

    /**
     * This constructor stores the state as primary even though it is the second argument, so its
     * argument order differs from the other constructor.
     */
    public ScreenEventHandler(int i, MutableState mutableState, Object obj, Object other) {
        this.variant = i;
        this.secondary = obj;
        this.tertiary = other;
        this.primary = mutableState;
    }

    @Override // unnamed.ChannelCallback
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object primary = this.primary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        switch (i) {
            case 0:
                MutableState dialogState = (MutableState) primary;
                MutableState messageState = (MutableState) secondary;
                MutableState errorState = (MutableState) tertiary;
                String str = (String) obj;
                // A null result means success: the dialog closes and the confirmation is shown.
                // Any string is shown as the error instead.
                if (str == null) {
                    dialogState.setValue(Boolean.FALSE);
                    messageState.setValue("PIN alterado.");
                } else {
                    errorState.setValue(str);
                }
                return unit;
            default:
                throw new IllegalArgumentException("ScreenEventHandler variant " + i + " is not here yet");
        }
    }
}
