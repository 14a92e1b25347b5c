package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The first two Updater.set calls of a new layout node (measure policy, then composition locals),
 * as one call. Returns the updater's composer.
 */
public abstract class ComposeNodeUpdater {
    public static Composer initColumnNode(Composer composer, MeasurePolicy policy, Function2 setPolicy, CompositionLocalMap locals, Function2 setLocals) {
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, policy, setPolicy);
        Updater.set_impl_2(updater, locals, setLocals);
        return updater;
    }

    public static Composer initRowNode(Composer composer, MeasurePolicy policy, Function2 setPolicy, CompositionLocalMap locals, Function2 setLocals) {
        return initColumnNode(composer, policy, setPolicy, locals, setLocals);
    }

    public static Composer initBoxNode(Composer composer, MeasurePolicy policy, Function2 setPolicy, CompositionLocalMap locals, Function2 setLocals) {
        return initColumnNode(composer, policy, setPolicy, locals, setLocals);
    }

    /** A focus handler's body (ScreenStateLambda's focus cases): the state is true while the node is focused. */
    public static Unit apply(FocusState focusState, MutableState state) {
        state.setValue(Boolean.valueOf(focusState.isFocused()));
        return Unit.INSTANCE;
    }
}
