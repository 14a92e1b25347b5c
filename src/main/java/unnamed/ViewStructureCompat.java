/*
 * Static helpers that hand each argument unchanged to the matching method of the given
 * ViewStructure, so callers can fill in a node's class name, description, text, text style,
 * geometry or extras through one type.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureCompat {

    public static Bundle getExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }

    public static void setClassName(ViewStructure viewStructure, String className) {
        viewStructure.setClassName(className);
    }

    public static void setContentDescription(ViewStructure viewStructure, CharSequence contentDescription) {
        viewStructure.setContentDescription(contentDescription);
    }

    /**
     * Arguments follow the platform call's order: position first, then scroll offset, then size.
     */
    public static void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
        viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public static void setText(ViewStructure viewStructure, CharSequence text) {
        viewStructure.setText(text);
    }

    public static void setTextStyle(ViewStructure viewStructure, float size, int fgColor, int bgColor, int style) {
        viewStructure.setTextStyle(size, fgColor, bgColor, style);
    }
}
