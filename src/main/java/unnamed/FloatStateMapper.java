/*
 * Layout modifier node that hands its alpha and enabled values to the parent layout as the weight
 * and fill of a RowColumnParentData, reusing the object already passed along the chain when there
 * is one.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class FloatStateMapper extends Modifier.Node implements ParentDataModifierNode {
    public float alpha;

    public boolean enabled;

    @Override
    public Object modifyParentData(Density density, Object parentData) {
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

        // Existing weight and fill are overwritten, not combined.
        data.weight = this.alpha;
        data.fill = this.enabled;
        return data;
    }
}
