/*
 * Contract for laying out a row: arrange writes each child's position into outPositions from the
 * given sizes, and spacing defaults to zero.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface HorizontalArrangement {
    default float getSpacing() {
        return 0.0f;
    }

    void arrange(Density dp, int size, int[] sizes, androidx.compose.ui.unit.LayoutDirection direction, int[] outPositions);
}
