package unnamed;

public final class HeadNode extends ModifierNode {

    @Override
    public final String toString() {
        return "<Head>";
    }

}
