/*
 * Measure policy that pushes a fixed layout direction to its owner during measurement. It ignores
 * the children and constraints and always reports a zero-by-zero layout with no alignment lines
 * and nothing to place.
 */
package unnamed;

import java.util.List;

public final class LayoutDirectionMeasurePolicy implements LayoutMeasurePolicy {

    public final LayoutNodeOwner owner;

    public final LayoutDirection2 layoutDirection;

    public LayoutDirectionMeasurePolicy(LayoutNodeOwner layoutNodeOwner, LayoutDirection2 layoutDirection2) {
        this.owner = layoutNodeOwner;
        this.layoutDirection = layoutDirection2;
    }

    @Override
    public final ContentSource measure(FormatHolder formatHolder, List list, long j) {
        this.owner.setParentLayoutDirection(this.layoutDirection);
        return formatHolder.layout(0, 0, EmptyMap.INSTANCE, EmptyPlacement.INSTANCE);
    }
}
