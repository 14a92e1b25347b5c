package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public abstract class KeyEvents {
    /**
     * Row's default arrangement: children packed at the start.
     */
    public static final Arrangement.Horizontal LayoutBox = Arrangement.INSTANCE.getStart();
    /**
     * Column's default arrangement: children packed at the top.
     */
    public static final Arrangement.Vertical LayoutColumn = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical centerArrangement = Arrangement.INSTANCE.getCenter();
}
