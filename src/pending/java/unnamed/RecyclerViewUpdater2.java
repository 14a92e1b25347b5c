/*
 * Schedules a RecyclerView's pending adapter updates. With animation posting enabled and a
 * fixed-size, attached view, it posts the view's update runnable for the next animation frame.
 * Otherwise it marks an adapter update during measure and requests a layout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public final class RecyclerViewUpdater2 extends UpdaterBase {
    public final RecyclerView recyclerView;

    public final void scheduleLayout() {
        boolean postOnAnimation = RecyclerView.POST_UPDATES_ON_ANIMATION;
        RecyclerView recyclerView = this.recyclerView;
        if (postOnAnimation && recyclerView.mHasFixedSize && recyclerView.mIsAttached) {
            RecyclerViewUpdater updater = recyclerView.mUpdateChildViewsRunnable;
            Field field = ViewCompatFields.reflectedField;
            recyclerView.postOnAnimation(updater);
            return;
        }
        // The flag is set before requestLayout so it is already in place when the requested layout
        // runs.
        recyclerView.mAdapterUpdateDuringMeasure = true;
        recyclerView.requestLayout();
    }

    public RecyclerViewUpdater2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
