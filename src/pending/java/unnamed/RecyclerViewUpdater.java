/*
 * Runnable posted against a RecyclerView that does one of two jobs chosen by mode. Mode 0 checks
 * the view's flags and then either requests a layout, sets a flag or calls a method on the view.
 * Any other mode drains the item animator's pending removals, moves, changes and additions.
 * Removals fade out at once; moves and changes wait until removals end; additions wait for
 * removals plus the larger of two further delays. Each batch is handed to a
 * PendingAnimationsRunner.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class RecyclerViewUpdater implements Runnable {
    /**
     * 0 selects the layout path; any other value selects the animation path.
     */
    public final int mode;
    public final RecyclerView recyclerView;

    public RecyclerViewUpdater(
            RecyclerView recyclerView,
            int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        RecyclerView recyclerView = this.recyclerView;
        switch (mode) {
            case 0:
                // Does nothing when x is false or a layout is already requested; otherwise exactly
                // one of requestLayout, setting z, or k runs, chosen by v and then A.
                if (recyclerView.x && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.v) {
                        recyclerView.requestLayout();
                        return;
                    } else if (recyclerView.A) {
                        recyclerView.z = true;
                        return;
                    } else {
                        recyclerView.k();
                        return;
                    }
                }
                return;
            default:
                // Starts the pending remove, move, change and add animations of the item animator.
                androidx.recyclerview.widget.d itemAnimator = recyclerView.O;
                if (itemAnimator != null) {
                    // The cast requires the item animator to be a ListItemAnimator; any other
                    // subclass would throw ClassCastException here.
                    ListItemAnimator animator = (ListItemAnimator) itemAnimator;
                    // d serves both as the fade duration of each removal and as the delay before
                    // moves and changes start.
                    long removeDuration = animator.d;
                    ArrayList pendingRemovals = animator.pendingRemovals;
                    boolean noRemovals = pendingRemovals.isEmpty();
                    ArrayList pendingMoves = animator.pendingMoves;
                    boolean noMoves = pendingMoves.isEmpty();
                    ArrayList pendingChanges = animator.pendingChanges;
                    boolean noChanges = pendingChanges.isEmpty();
                    ArrayList pendingAdditions = animator.pendingAdditions;
                    boolean noAdditions = pendingAdditions.isEmpty();
                    if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
                        int size = pendingRemovals.size();
                        int index = 0;
                        while (index < size) {
                            Object item = pendingRemovals.get(index);
                            index++;
                            androidx.recyclerview.widget.g holder = (androidx.recyclerview.widget.g) item;
                            View view = holder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            animator.removeAnimations.add(holder);
                            // Each removed holder is recorded in removeAnimations before its fade
                            // to alpha 0 starts, so the listener can find it when the animation
                            // ends.
                            animate.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(animator, holder, animate, view)).start();
                        }
                        pendingRemovals.clear();
                        if (!noMoves) {
                            // The batch is copied so the pending list can be cleared and refilled
                            // while the runner still works on this snapshot, which is also kept in
                            // movesList.
                            ArrayList moves = new ArrayList();
                            moves.addAll(pendingMoves);
                            animator.movesList.add(moves);
                            pendingMoves.clear();
                            PendingAnimationsRunner movesRunner = new PendingAnimationsRunner(animator, moves, 0);
                            if (!noRemovals) {
                                // The list is non-empty here because noMoves is false, so get(0)
                                // is safe; the first holder's view carries the delayed post.
                                View view2 = ((PendingMove) moves.get(0)).holder.itemView;
                                Field field = ViewFields.reflectedField;
                                view2.postOnAnimationDelayed(movesRunner, removeDuration);
                            } else {
                                movesRunner.run();
                            }
                        }
                        if (!noChanges) {
                            ArrayList changes = new ArrayList();
                            changes.addAll(pendingChanges);
                            animator.changesList.add(changes);
                            pendingChanges.clear();
                            // Same pattern as moves, with runner type 1 and the snapshot kept in
                            // changesList.
                            PendingAnimationsRunner changesRunner = new PendingAnimationsRunner(animator, changes, 1);
                            if (!noRemovals) {
                                View view3 = ((PendingChange) changes.get(0)).holder.itemView;
                                Field field2 = ViewFields.reflectedField;
                                view3.postOnAnimationDelayed(changesRunner, removeDuration);
                            } else {
                                changesRunner.run();
                            }
                        }
                        if (!noAdditions) {
                            ArrayList additions = new ArrayList();
                            additions.addAll(pendingAdditions);
                            animator.additionsList.add(additions);
                            pendingAdditions.clear();
                            // Runner type 2; additions run at once only when nothing else is
                            // pending.
                            PendingAnimationsRunner additionsRunner = new PendingAnimationsRunner(animator, additions, 2);
                            if (noRemovals && noMoves && noChanges) {
                                additionsRunner.run();
                            } else {
                                long removeDelay = noRemovals ? 0L : removeDuration;
                                // Example: with d = 120, moves pending with e = 250 and no
                                // changes, the delay is 250 + 120 = 370 ms; with no removals it is
                                // just 250.
                                long otherDelay = Math.max(!noMoves ? animator.e : 0L, !noChanges ? animator.f : 0L);
                                View view4 = ((androidx.recyclerview.widget.g) additions.get(0)).itemView;
                                Field field3 = ViewFields.reflectedField;
                                view4.postOnAnimationDelayed(additionsRunner, otherDelay + removeDelay);
                            }
                        }
                    }
                }
                // Reset on every run of this path, even when there is no item animator or nothing
                // is pending.
                recyclerView.o0 = false;
                return;
        }
    }
}
