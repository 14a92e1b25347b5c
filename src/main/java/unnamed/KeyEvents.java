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

    /**
     * The Compose key event type of a native key event: 2 for a key down, 1 for a key up.
     */
    public static int actionOf(android.view.KeyEvent event) {
        int action = event.getAction();
        return action == android.view.KeyEvent.ACTION_DOWN ? 2 : action == android.view.KeyEvent.ACTION_UP ? 1 : 0;
    }
}
