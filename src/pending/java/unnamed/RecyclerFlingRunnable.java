/*
 * Runs a fling on a RecyclerView frame by frame. fling starts an OverScroller from the origin and
 * posts this runnable for the next animation frame. Each run advances the scroller, turns the
 * position change since the last frame into deltas, lets the view consume them, and then either
 * reposts itself or puts the view back in the idle scroll state. The running and
 * rescheduleRequested flags keep a fling started during a frame from posting a second copy; the
 * request is honoured when that frame ends.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.Arrays;

public final class RecyclerFlingRunnable implements Runnable {
    public final RecyclerView recyclerView;
    /**
     * Replaced together with interpolator whenever the view's H0 differs from the current
     * interpolator, so the two always match.
     */
    public OverScroller scroller;
    public boolean running;
    public boolean rescheduleRequested;
    /**
     * Scroller position at the end of the previous frame; a new fling starts at 0,0, so fling
     * resets both.
     */
    public int lastX;
    public int lastY;
    public Interpolator interpolator;

    public RecyclerFlingRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        ScrollInterpolator scrollInterpolator = RecyclerView.H0;
        this.interpolator = scrollInterpolator;
        this.running = false;
        this.rescheduleRequested = false;
        this.scroller = new OverScroller(recyclerView.getContext(), scrollInterpolator);
    }

    public final void fling(int velocityX, int velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        // 2 is RecyclerView's settling state, set before the scroller starts.
        recyclerView.setScrollState(2);
        this.lastY = 0;
        this.lastX = 0;
        Interpolator interpolator = this.interpolator;
        ScrollInterpolator scrollInterpolator = RecyclerView.H0;
        if (interpolator != scrollInterpolator) {
            this.interpolator = scrollInterpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), scrollInterpolator);
        }
        // Min and max span the full int range, so the positions are not clamped and only the
        // velocities shape the fling.
        this.scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // Outside a frame it drops any pending post and schedules one for the next animation
        // frame, so at most one post is queued; during a frame it only sets rescheduleRequested,
        // which run checks at its end.
        if (!this.running) {
            recyclerView.removeCallbacks(this);
            Field field = ViewCompatStatics.cachedField;
            recyclerView.postOnAnimation(this);
        } else {
            this.rescheduleRequested = true;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        // consumed, preScrollPair and postScrollPair all name the same array u0, so zeroing either
        // pair also zeroes consumed, and each later read of consumed sees what the call just
        // before it wrote.
        int[] consumed = recyclerView.u0;
        // When the view's q is null the fling stops: pending posts are removed and the scroller is
        // aborted, with no change to the scroll state.
        if (recyclerView.q == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        this.rescheduleRequested = false;
        // running stays true until the end of this method, so any fling call made meanwhile only
        // requests a repost.
        this.running = true;
        recyclerView.k();
        OverScroller overScroller = this.scroller;
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // The scroller reports absolute positions, so a frame's delta is the change since the
            // last frame. Example: positions 0, 40 and 95 give a dy of 40 and then 55.
            int dx = currX - this.lastX;
            int dy = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            int unconsumedX = RecyclerView.j(dx, recyclerView.K, recyclerView.M, recyclerView.getWidth());
            int unconsumedY = RecyclerView.j(dy, recyclerView.L, recyclerView.N, recyclerView.getHeight());
            int[] preScrollPair = recyclerView.u0;
            preScrollPair[0] = 0;
            preScrollPair[1] = 0;
            // When this call returns true, the amounts it wrote into the shared array are
            // subtracted before the view scrolls.
            if (recyclerView.p(unconsumedX, unconsumedY, 1, preScrollPair, null)) {
                unconsumedX -= consumed[0];
                unconsumedY -= consumed[1];
            }
            // 2 is View.OVER_SCROLL_NEVER, so this step is skipped when the view never
            // overscrolls.
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.i(unconsumedX, unconsumedY);
            }
            int scrolledX;
            int scrolledY;
            // When p is null nothing is scrolled, and scrolledX and scrolledY stay 0 for the steps
            // below.
            if (recyclerView.p != null) {
                consumed[0] = 0;
                consumed[1] = 0;
                recyclerView.Y(unconsumedX, unconsumedY, consumed);
                scrolledX = consumed[0];
                scrolledY = consumed[1];
                recyclerView.q.getClass();
                unconsumedX -= scrolledX;
                unconsumedY -= scrolledY;
            } else {
                scrolledX = 0;
                scrolledY = 0;
            }
            if (!recyclerView.s.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] postScrollPair = recyclerView.u0;
            postScrollPair[0] = 0;
            postScrollPair[1] = 0;
            recyclerView.q(scrolledX, scrolledY, unconsumedX, unconsumedY, null, 1, postScrollPair);
            // remaining is what neither the view nor the call above consumed; a nonzero value on
            // an axis satisfies that axis in the done test below.
            int remainingX = unconsumedX - consumed[0];
            int remainingY = unconsumedY - consumed[1];
            if (scrolledX != 0 || scrolledY != 0) {
                recyclerView.r(scrolledX, scrolledY);
            }
            if (!RecyclerView.c(recyclerView)) {
                recyclerView.invalidate();
            }
            // Example: X reached its final position while Y is unfinished but left 5 px
            // unconsumed, so both axis tests hold and the fling is done.
            boolean finishedX = overScroller.getCurrX() == overScroller.getFinalX();
            boolean finishedY = overScroller.getCurrY() == overScroller.getFinalY();
            // Done once the scroller stops or each axis either reached its end or hit an edge
            boolean done = overScroller.isFinished() || ((finishedX || remainingX != 0) && (finishedY || remainingY != 0));
            recyclerView.q.getClass();
            if (done) {
                if (recyclerView.getOverScrollMode() != 2) {
                    // The current speed takes the sign of each axis's leftover amount, or 0 when
                    // none is left, and currVelocity is reused for Y. Example: speed 1200 with
                    // remainingX -3 and remainingY 0 gives velocityX -1200 and a Y value of 0.
                    int currVelocity = (int) overScroller.getCurrVelocity();
                    int velocityX;
                    if (remainingX < 0) {
                        velocityX = -currVelocity;
                    } else if (remainingX > 0) {
                        velocityX = currVelocity;
                    } else {
                        velocityX = 0;
                    }
                    if (remainingY < 0) {
                        currVelocity = -currVelocity;
                    } else if (remainingY <= 0) {
                        currVelocity = 0;
                    }
                    // Negative X goes to K and positive X to M, as a positive amount and only when
                    // that object reports finished; Y uses L and N the same way.
                    if (velocityX < 0) {
                        recyclerView.t();
                        if (recyclerView.K.isFinished()) {
                            recyclerView.K.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.u();
                        if (recyclerView.M.isFinished()) {
                            recyclerView.M.onAbsorb(velocityX);
                        }
                    }
                    if (currVelocity < 0) {
                        recyclerView.v();
                        if (recyclerView.L.isFinished()) {
                            recyclerView.L.onAbsorb(-currVelocity);
                        }
                    } else if (currVelocity > 0) {
                        recyclerView.s();
                        if (recyclerView.N.isFinished()) {
                            recyclerView.N.onAbsorb(currVelocity);
                        }
                    }
                    if (velocityX != 0 || currVelocity != 0) {
                        Field field = ViewCompatStatics.cachedField;
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // When F0 is set, a finished fling clears the prefetch registry, filling every
                // slot with -1 and setting the count to 0.
                if (RecyclerView.F0) {
                    PrefetchRegistry prefetchRegistry = recyclerView.h0;
                    int[] prefetchArray = (int[]) prefetchRegistry.prefetchArray;
                    if (prefetchArray != null) {
                        Arrays.fill(prefetchArray, -1);
                    }
                    prefetchRegistry.count = 0;
                }
            } else {
                // running was set at the start of this run, so this sets rescheduleRequested and
                // the repost happens at the end of run.
                if (this.running) {
                    this.rescheduleRequested = true;
                } else {
                    recyclerView.removeCallbacks(this);
                    Field field = ViewCompatStatics.cachedField;
                    recyclerView.postOnAnimation(this);
                }
                androidx.recyclerview.widget.a prefetcher = recyclerView.g0;
                if (prefetcher != null) {
                    prefetcher.a(recyclerView, scrolledX, scrolledY);
                }
            }
        }
        recyclerView.q.getClass();
        this.running = false;
        // A pending request, from this frame or from a fling call made during it, posts the
        // runnable once more; otherwise the view goes to scroll state 0, idle, and d0(1) is
        // called.
        if (this.rescheduleRequested) {
            recyclerView.removeCallbacks(this);
            Field field = ViewCompatStatics.cachedField;
            recyclerView.postOnAnimation(this);
            return;
        }
        recyclerView.setScrollState(0);
        recyclerView.d0(1);
    }
}
