package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A no-argument callback that hands one captured value to a callback; kind 1 is the category
 * chooser's tile (null for "Todas as categorias").
 */
public final class SelectionCallback implements BackAction {
    public final Function1 onSelect;
    public final Object value;
    public final int kind;

    public SelectionCallback(Function1 onSelect, Object value, int kind) {
        this.onSelect = onSelect;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.value);
        return Unit.INSTANCE;
    }
}
