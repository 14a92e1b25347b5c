package unnamed;

public interface SizeMeasurer {

    /**
     * Takes packed constraints and a packed measurable and returns a packed long result.
     */
    long measure(MeasureScope layoutModifierNode, long constraints, LayoutDirection2 layoutDirection, long measurable);

}
