/*
 * One measuring call taking scope, constraints, layout direction and a long.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

public interface SizeMeasurer {

    long measure(MeasureScope layoutModifierNode, long constraints, androidx.compose.ui.unit.LayoutDirection layoutDirection, long measurable);

}
