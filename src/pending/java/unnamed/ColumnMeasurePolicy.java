/*
 * Measures and places children in a vertical column, where the main axis runs top to bottom and
 * the horizontal alignment governs the cross axis. Measurement is handed to
 * ActiveCheck.measureLayout together with this policy, and the vertical arrangement supplies both
 * the spacing and the child positions. The intrinsic methods share one rule: children whose factor
 * from AppUtils.getWidthOrZero is zero are sized by their own content, while those with a positive
 * factor split what is left in proportion to it; negative factors are ignored.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements LayoutMeasurePolicy, AxisMeasurePolicy {
    public final HorizontalBias horizontalAlignment;
    public final ColumnArrangement verticalArrangement;

    public ColumnMeasurePolicy(ColumnArrangement verticalArrangement, HorizontalBias horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public final void arrange(int totalSize, FormatHolder formatHolder, int[] sizes, int[] positions) {
        // The vertical arrangement alone decides how sizes map to positions.
        this.verticalArrangement.arrange(totalSize, formatHolder, sizes, positions);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int available) {
        // Returns the largest cross-axis size any child needs once main-axis space is shared out;
        // spacing, rounded to pixels, is reserved first and capped at the available space.
        int spacing = scope.roundToPx(this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        // With three children and 10 px spacing, 20 px is set aside.
        int min = Math.min((list.size() - 1) * spacing, available);
        int size = list.size();
        float f = 0.0f;
        int crossSize = 0;
        for (int index = 0; index < size; index++) {
            ChildMeasurable child = (ChildMeasurable) list.get(index);
            float widthOrZero = AppUtils.getWidthOrZero(AppUtils.asSizeOrNull(child));
            // Zero-factor children are measured first, each taking at most its preferred main size
            // and at most what is still free, which then shrinks.
            if (widthOrZero == 0.0f) {
                int remaining = Integer.MAX_VALUE;
                // An unbounded available size leaves each such child unbounded too, so no
                // subtraction from Integer.MAX_VALUE happens.
                if (available != Integer.MAX_VALUE) {
                    remaining = available - min;
                }
                int min2 = Math.min(child.maxMainAxisSize(Integer.MAX_VALUE), remaining);
                min += min2;
                crossSize = Math.max(crossSize, child.maxCrossAxisSize(min2));
            } else if (widthOrZero > 0.0f) {
                f += widthOrZero;
            }
        }
        // Per-unit share of leftover space: 0 when no child has a positive factor, unbounded when
        // available is unbounded, else leftover over the factor sum, rounded. Example: available
        // 300, 20 reserved, a 100 px zero-factor child, factors 1 and 2 give round(180 / 3) = 60.
        int round = f == 0.0f ? 0 : available == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(available - min, 0) / f);
        int size2 = list.size();
        for (int index = 0; index < size2; index++) {
            ChildMeasurable child2 = (ChildMeasurable) list.get(index);
            float widthOrZero2 = AppUtils.getWidthOrZero(AppUtils.asSizeOrNull(child2));
            if (widthOrZero2 > 0.0f) {
                // Each weighted child is asked at share times factor, so factors 1 and 2 above get
                // 60 and 120 px.
                crossSize = Math.max(crossSize, child2.maxCrossAxisSize(round != Integer.MAX_VALUE ? Math.round(round * widthOrZero2) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final FormatMeasure measure(FormatHolder formatHolder, List list, long constraints) {
        // Height bounds come ahead of width bounds in each min and max pair, matching the vertical
        // main axis; the array holds one placed result per child.
        return ActiveCheck.measureLayout(this, ConstraintValues.minHeight(constraints), ConstraintValues.minWidth(constraints), ConstraintValues.maxHeight(constraints), ConstraintValues.maxWidth(constraints), formatHolder.roundToPx(this.verticalArrangement.getSpacing()), formatHolder, list, new PlacedChild[list.size()], list.size());
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int available) {
        // Same two-pass sharing as maxIntrinsicHeight, but each child reports its minimum
        // cross-axis size for the main size it receives.
        int spacing = scope.roundToPx(this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int min = Math.min((list.size() - 1) * spacing, available);
        int size = list.size();
        float f = 0.0f;
        int crossSize = 0;
        for (int index = 0; index < size; index++) {
            ChildMeasurable child = (ChildMeasurable) list.get(index);
            float widthOrZero = AppUtils.getWidthOrZero(AppUtils.asSizeOrNull(child));
            if (widthOrZero == 0.0f) {
                int remaining = Integer.MAX_VALUE;
                if (available != Integer.MAX_VALUE) {
                    remaining = available - min;
                }
                int min2 = Math.min(child.maxMainAxisSize(Integer.MAX_VALUE), remaining);
                min += min2;
                crossSize = Math.max(crossSize, child.minCrossAxisSize(min2));
            } else if (widthOrZero > 0.0f) {
                f += widthOrZero;
            }
        }
        int round = f == 0.0f ? 0 : available == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(available - min, 0) / f);
        int size2 = list.size();
        for (int index = 0; index < size2; index++) {
            ChildMeasurable child2 = (ChildMeasurable) list.get(index);
            float widthOrZero2 = AppUtils.getWidthOrZero(AppUtils.asSizeOrNull(child2));
            if (widthOrZero2 > 0.0f) {
                crossSize = Math.max(crossSize, child2.minCrossAxisSize(round != Integer.MAX_VALUE ? Math.round(round * widthOrZero2) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final FormatMeasure placeChildren(PlacedChild[] children, FormatHolder formatHolder, int[] positions, int mainAxisSize, int crossAxisSize) {
        // The cross size becomes the layout width and the main size its height; ColumnPlacement
        // positions the children from the computed offsets.
        return formatHolder.layout(crossAxisSize, mainAxisSize, DefaultCategory.EMPTY, new ColumnPlacement(children, this, crossAxisSize, formatHolder, positions));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ColumnMeasurePolicy) {
            ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) obj;
            return this.verticalArrangement.equals(columnMeasurePolicy.verticalArrangement) && this.horizontalAlignment.equals(columnMeasurePolicy.horizontalAlignment);
        }
        return false;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int available) {
        // Returns the main-axis total: zero-factor children add their minimum sizes, weighted
        // children get enough per unit of factor that each reaches its own minimum, and the
        // spacing between children is added.
        int spacing = scope.roundToPx(this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int fixedTotal = 0;
        int maxPerWeight = 0;
        float f = 0.0f;
        for (int index = 0; index < size; index++) {
            ChildMeasurable child = (ChildMeasurable) list.get(index);
            float widthOrZero = AppUtils.getWidthOrZero(AppUtils.asSizeOrNull(child));
            int childSize = child.minMainAxisSize(available);
            if (widthOrZero == 0.0f) {
                fixedTotal += childSize;
            } else if (widthOrZero > 0.0f) {
                f += widthOrZero;
                // Keeps the largest size per unit of factor: a factor-2 child needing 100 px asks
                // 50 per unit.
                maxPerWeight = Math.max(maxPerWeight, Math.round(childSize / widthOrZero));
            }
        }
        // Example with 10 px spacing: a 50 px fixed child plus factor 1 needing 40 and factor 2
        // needing 100 gives round(50 * 3) + 50 + 20 = 220.
        return Math.round(maxPerWeight * f) + fixedTotal + ((list.size() - 1) * spacing);
    }

    @Override
    public final long childConstraints(boolean prioritized, int mainMin, int mainMax, int crossMax) {
        if (!prioritized) {
            // Unprioritized children get a cross range from 0 to crossMax and the main range
            // unchanged.
            return ScopeProvider.createConstraints(0, crossMax, mainMin, mainMax);
        }
        // Prioritized children have their main bounds capped at 262142, an unbounded max staying
        // unbounded.
        int min = Math.min(mainMin, 262142);
        if (mainMax != Integer.MAX_VALUE) {
            mainMax = Math.min(mainMax, 262142);
        }
        // The limit from maxAllowedForSize, based on the capped max or on the capped min when max
        // is unbounded, then bounds the cross maximum unless that is unbounded.
        int allowed = ScopeProvider.maxAllowedForSize(mainMax == Integer.MAX_VALUE ? min : mainMax);
        return ScopeProvider.createConstraints(Math.min(allowed, 0), crossMax != Integer.MAX_VALUE ? Math.min(allowed, crossMax) : Integer.MAX_VALUE, min, mainMax);
    }

    @Override
    public final int getWidth(PlacedChild child) {
        return child.width;
    }

    public final int hashCode() {
        return Float.hashCode(this.horizontalAlignment.bias) + (this.verticalArrangement.hashCode() * 31);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int available) {
        // Same sum as minIntrinsicWidth, built from each child's maximum main size.
        int spacing = scope.roundToPx(this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int fixedTotal = 0;
        int maxPerWeight = 0;
        float f = 0.0f;
        for (int index = 0; index < size; index++) {
            ChildMeasurable child = (ChildMeasurable) list.get(index);
            float widthOrZero = AppUtils.getWidthOrZero(AppUtils.asSizeOrNull(child));
            int childSize = child.maxMainAxisSize(available);
            if (widthOrZero == 0.0f) {
                fixedTotal += childSize;
            } else if (widthOrZero > 0.0f) {
                f += widthOrZero;
                maxPerWeight = Math.max(maxPerWeight, Math.round(childSize / widthOrZero));
            }
        }
        return Math.round(maxPerWeight * f) + fixedTotal + ((list.size() - 1) * spacing);
    }

    @Override
    public final int getHeight(PlacedChild child) {
        return child.height;
    }

    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ")";
    }
}
