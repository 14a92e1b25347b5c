/*
 * Back action that writes a fixed string into a Compose MutableState when invoked and returns
 * Unit, so any composable reading that state sees the new value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

public final class SetStateAction implements BackAction {
    public final int variant;
    public final String value;
    public final MutableState state;

    public SetStateAction(String str, MutableState mutableState, int i) {
        this.variant = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override // unnamed.BackAction
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        MutableState mutableState = this.state;
        // Each variant takes the same path. It reads YoutubeTvScreenKt.navItems, which ensures
        // that class is initialized, then stores value into state.
        switch (i) {
            case 0:
                List list = YoutubeTvScreenKt.navItems;
                mutableState.setValue(str);
                return unit;
            default:
                List list2 = YoutubeTvScreenKt.navItems;
                mutableState.setValue(str);
                return unit;
        }
    }
}
