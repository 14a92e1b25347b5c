package unnamed;

public final class FloatStateMapper extends ModifierNode implements ParentDataNode {
    public float alpha;

    public boolean enabled;

    @Override
    public Object modifyParentData(Object parentData) {
        RowColumnParentData data;
        if (parentData instanceof RowColumnParentData) {
            data = (RowColumnParentData) parentData;
        } else {
            data = null;
        }

        if (data == null) {
            data = new RowColumnParentData();
            data.weight = 0.0F;
            data.fill = true;
        }

        data.weight = this.alpha;
        data.fill = this.enabled;
        return data;
    }
}
