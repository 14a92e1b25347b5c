/*
 * Zero-argument callback bound to a SelectionController and a fixed action index, which invoke
 * uses to choose an edit action. Indexes 0 to 3 run paste, copy, cut or select-all and return
 * Boolean.TRUE. Indexes 4 to 6 run cut, select-all or paste, then hide the toolbar and return
 * Unit. Any other index shows the toolbar.
 */
package unnamed;

public final class ActionLambda extends Lambda implements BackAction {
    public final int actionIndex;
    public final SelectionController owner;

    public ActionLambda(SelectionController controller, int i) {
        super(0);
        this.actionIndex = i;
        this.owner = controller;
    }

    @Override // unnamed.BackAction
    public final Object invoke() {
        int i = this.actionIndex;
        Unit unit = Unit.INSTANCE;
        SelectionController controller = this.owner;
        // The return type differs by case, so callers must accept either Boolean.TRUE or Unit.
        switch (i) {
            case 0:
                controller.paste();
                return Boolean.TRUE;
            case 1:
                controller.copy(true);
                return Boolean.TRUE;
            case 2:
                controller.cut(true);
                return Boolean.TRUE;
            case 3:
                controller.selectAll();
                return Boolean.TRUE;
            case 4:
                controller.cut(true);
                controller.hideToolbar();
                return unit;
            case 5:
                controller.selectAll();
                controller.hideToolbar();
                return unit;
            case 6:
                controller.paste();
                controller.hideToolbar();
                return unit;
            default:
                controller.showToolbar();
                return unit;
        }
    }
}
