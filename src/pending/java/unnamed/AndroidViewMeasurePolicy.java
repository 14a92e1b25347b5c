/*
 * Measures and places one Android View inside a Compose layout. measure turns the Compose
 * constraints into the view's MeasureSpecs through ToggleOwner.measureSpec, reports the measured
 * size and hands over a PlacementCallback for positioning. The four intrinsic queries measure the
 * view with one axis unspecified. Every call measures the view again, so its measured size
 * reflects the most recent query.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class AndroidViewMeasurePolicy implements LayoutMeasurePolicy {
    public final AndroidView view;
    public final ItemInfo density;

    public AndroidViewMeasurePolicy(AndroidView view, ItemInfo density) {
        this.view = view;
        this.density = density;
    }

    @Override
    public LayoutResult measure(FormatHolder x, List measurables, long listSize) {
        if (view.getChildCount() == 0) {
            return x.layout(Constraints.minWidth(listSize), Constraints.minHeight(listSize), EmptyMap.INSTANCE, PlacementBlocks.EMPTY_BLOCK);
        }

        // Only nonzero minimums are pushed onto the first child, so a minimum of 0 leaves whatever
        // minimum that child already had.
        if (Constraints.minWidth(listSize) != 0) {
            view.getChildAt(0).setMinimumWidth(Constraints.minWidth(listSize));
        }
        if (Constraints.minHeight(listSize) != 0) {
            view.getChildAt(0).setMinimumHeight(Constraints.minHeight(listSize));
        }

        // The view must have layout params: their width and height feed the spec for each axis
        // together with its min and max.
        view.measure(ToggleOwner.measureSpec(view, Constraints.minWidth(listSize),
                Constraints.maxWidth(listSize), view.getLayoutParams().width), ToggleOwner.measureSpec(
                view, Constraints.minHeight(listSize), Constraints.maxHeight(listSize),
                view.getLayoutParams().height));

        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        return x.layout(measuredWidth, measuredHeight, EmptyMap.INSTANCE, new PlacementCallback(view, density, 1));
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        // makeMeasureSpec(0, 0) is size 0 in UNSPECIFIED mode, so the width is free while the
        // height spec comes from 0..height and the layout-param height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                ToggleOwner.measureSpec(view, 0, height,
                        view.getLayoutParams().height));

        int measuredWidth = view.getMeasuredWidth();

        return measuredWidth;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        view.measure(ToggleOwner.measureSpec(view, 0, width,
                view.getLayoutParams().width),
                View.MeasureSpec.makeMeasureSpec(0, 0));

        int measuredHeight = view.getMeasuredHeight();

        return measuredHeight;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        // Identical to maxIntrinsicWidth, so the minimum and maximum intrinsic widths match.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                ToggleOwner.measureSpec(view, 0, height,
                        view.getLayoutParams().height));

        int measuredWidth = view.getMeasuredWidth();

        return measuredWidth;
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        // Identical to maxIntrinsicHeight, so both intrinsic heights match.
        view.measure(ToggleOwner.measureSpec(view, 0, width,
                view.getLayoutParams().width), View.MeasureSpec.makeMeasureSpec(0, 0));

        int measuredHeight = view.getMeasuredHeight();

        return measuredHeight;
    }
}
