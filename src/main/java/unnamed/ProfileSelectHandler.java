/*
 * A profile callback with two behaviors picked by mode. A chosen Profile is either held in
 * selection or passed to onSelect. In any other mode a String is written to isSelecting, selection
 * is set to "video", and the String goes to onSelect. Both paths return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.fenravel.tv.data.model.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileSelectHandler implements Function1 {
    public final int mode;
    public final Function1 onSelect;
    public final MutableState isSelecting;
    public final MutableState selection;

    public ProfileSelectHandler(Function1 onSelect, MutableState isSelecting, MutableState selection, int switchId) {
        this.mode = switchId;
        this.onSelect = onSelect;
        this.isSelecting = isSelecting;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        MutableState mutableState = this.selection;
        MutableState mutableState2 = this.isSelecting;
        Function1 onSelect = this.onSelect;
        switch (i) {
            // Profile clicks: while isSelecting holds true the profile only replaces selection and
            // onSelect is not called; otherwise onSelect receives it at once.
            case 0:
                ((Profile) obj).getClass();
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue((Profile) obj);
                } else {
                    onSelect.invoke((Profile) obj);
                }
                return unit;
            // Any mode other than 0 expects a String argument, so a Profile arriving here fails
            // the cast with ClassCastException.
            default:
                String profile = (String) obj;
                profile.getClass();
                mutableState2.setValue(profile);
                mutableState.setValue("video");
                onSelect.invoke(profile);
                return unit;
        }
    }
}
