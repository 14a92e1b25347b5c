/*
 * Zero-argument callback over a ViewOffsetNode, with kind selecting the action. Kind 0 returns the
 * root position of the local origin of the node's coordinates, and kind 1 returns its stored
 * offset, each wrapped in SoftwareController. Any other kind updates the offset and returns Unit.
 */
package unnamed;

public final class ViewStateAccessor extends LambdaBase implements BackAction {
    public final int kind;
    public final ViewOffsetNode node;

    public ViewStateAccessor(ViewOffsetNode viewOffsetNode, int i) {
        super(0);
        this.kind = i;
        this.node = viewOffsetNode;
    }

    @Override
    public final Object invoke() {
        ViewOffsetNode viewOffsetNode = this.node;
        switch (this.kind) {
            case 0:
                PositionedLayout coordinates = (PositionedLayout) viewOffsetNode.pointerState.getValue();
                // Falls back to a fixed sentinel value when nothing is attached
                return new SoftwareController(coordinates != null ? coordinates.localToRoot(0L) : 9205357640488583168L);
            case 1:
                return new SoftwareController(viewOffsetNode.offset);
            default:
                // Only this branch changes the node; the other two just read it.
                viewOffsetNode.updateOffset();
                return UnitResult.INSTANCE;
        }
    }
}
