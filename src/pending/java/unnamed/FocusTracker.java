/*
 * Tracks a focus position that moves by step over a list of items. The items are either the
 * attached views or, when attachedViews is null, positions fetched from the recycler.
 * findNextFocusableView returns the view at focusPosition and then moves focusPosition on. With
 * attached views it uses adjustFocusPosition to jump to the nearest one ahead.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class FocusTracker {
	
	public List attachedViews;
	public boolean hasFocus;
	public int itemCount;
	public int focusPosition;
	public boolean isRecycled;
	public int spanCount;
	public int pendingIndex;
	public int anchorIndex;
	public int step;
	public int scrollOffset;
	public int firstVisibleIndex;
	public int lastVisibleIndex;
	
	// Moves focusPosition to the nearest attached view ahead in the step direction, or -1 if none.
	public final void adjustFocusPosition(final View child) {
		
		View candidate = null;
		int minDistance = Integer.MAX_VALUE;
		final int size = attachedViews.size();
		
		for (int index = 0; index < size; ++index) {
			
			final View view = ((androidx.recyclerview.widget.g) attachedViews.get(index)).itemView;
			final RecyclerLayoutParams lp = (RecyclerLayoutParams) view.getLayoutParams();
			
			if (view != child && !lp.viewHolder.isRemoved()) {
				
				// Multiplying by step makes positions ahead in the direction of travel
				// non-negative. Example: focusPosition 5 and step -1, with views at 3 and 7, gives
				// deltas 2 and -2, so position 3 is chosen.
				final int delta = (lp.viewHolder.getLayoutPosition() - focusPosition) * step;
				
				if (delta >= 0 && delta < minDistance) {
					
					candidate = view;
					minDistance = delta;
					
					// No delta beats 0, so the search stops here.
					if (delta == 0) {
						break;
					}
				}
			}
		}
		
		if (candidate == null) {
			focusPosition = -1;
		} else {
			focusPosition = ((RecyclerLayoutParams) candidate.getLayoutParams()).viewHolder.getLayoutPosition();
		}
	}
	
	public final View findNextFocusableView(final androidx.recyclerview.widget.f recycler) {
		
		if (attachedViews != null) {
			
			final int size = attachedViews.size();
			
			for (int index = 0; index < size; ++index) {
				
				View view = ((androidx.recyclerview.widget.g) attachedViews.get(index)).itemView;
				final RecyclerLayoutParams lp = (RecyclerLayoutParams) view.getLayoutParams();
				
				// Removed holders are skipped. The returned view becomes the excluded child, so
				// focusPosition moves to the next view ahead of it.
				if (!lp.viewHolder.isRemoved() && focusPosition == lp.viewHolder.getLayoutPosition()) {
					this.adjustFocusPosition(view);
					return view;
				}
			}
			
			return null;
		} else {
			
			// With no attached list, the view is taken from the recycler at focusPosition, and
			// then focusPosition moves by step.
			View view = recycler.k(focusPosition, Long.MAX_VALUE).itemView;
			focusPosition += step;
			return view;
		}
	}

}
