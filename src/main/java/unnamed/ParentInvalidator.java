/*
 * Singleton helper that reports a view to its parent, if it has one, as an invalidated descendant,
 * passing the view as both child and target.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ParentInvalidator {
    public static final ParentInvalidator INSTANCE = new ParentInvalidator();

    public final void invalidateDescendant(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(view, view);
        }
    }
}
