/*
 * Holds four captured values plus an offset and runs one of five branches chosen by caseIndex.
 * Case 0 and the default call a state's measure function and feed the computed bounds to an
 * Arranger. They then place one item at the negated, rounded animated offset: case 0 horizontally
 * with layout direction, the default vertically without it. Case 2 places an array of items at
 * precomputed main-axis positions with cross-axis alignment. Cases 1 and 3 run a focus search and
 * report whether it handled the request.
 */
package unnamed;

import java.io.Serializable;

public final class LayoutLambda extends Lambda implements ChannelCallback {
    public final int caseIndex;
    /**
     * source, holder and payload are typed Object and cast inside each branch. A caseIndex built
     * with the wrong kind of arguments throws ClassCastException on invoke.
     */
    public final Object source;
    public final Object holder;
    public final Object payload;
    public final int offset;

    @Override
    public final Object invoke(Object arg) {
        int kind = caseIndex;
        Unit unit = Unit.INSTANCE;

        ValueSlot bounds = null;
        Object measureResult = null;

        switch (kind) {
            case 0 -> {
                LayoutScope scope = (LayoutScope) arg;
                LayoutItem task = (LayoutItem) this.payload;
                FormatHolder holder = (FormatHolder) this.source;
                MeasureState state = (MeasureState) this.holder;
                int index = state.index;
                Arranger arranger = state.arranger;
                Alignment alignment = state.alignment;

                // measure may return null. Then bounds stays null and computeBounds receives null.
                MeasureResult result = (MeasureResult) state.measure.invoke();
                if (result != null) {
                    bounds = result.value;
                    measureResult = bounds;
                }

                boolean rtl = holder.getLayoutDirection() == LayoutDirection2.Rtl;
                Bounds computed = MeasureHelper.computeBounds(holder, index, alignment, bounds, rtl, task.constraints);
                arranger.update(Orientation.Horizontal, computed, this.offset, task.constraints);

                // Example: offsetAnim at 12.6 gives round(-12.6) = -13, so the item is placed at x
                // = -13. Math.round rounds halves upward, so -12.5 gives -12.
                int width = Math.round(-arranger.offsetAnim.getFloatValue());

                LayoutScope.placeRelative(scope, task, width, 0);
                return unit;
            }
            case 1 -> {
                ScopeCheck scopeCheck = (ScopeCheck) arg;
                boolean handled = KeyEvents.searchChildren(
                        (FocusModifierNode) this.source,
                        (FocusModifierNode) this.holder,
                        this.offset,
                        (FocusRequest) this.payload
                );
                Boolean result = handled;
                // Returns the Boolean when the search handled the request or scopeCheck reports no
                // more content. Otherwise it returns measureResult, which is still null in this
                // branch.
                return handled || !scopeCheck.hasMoreContent() ? result : measureResult;
            }
            case 2 -> {
                LayoutScope scope = (LayoutScope) arg;
                LayoutItem[] items = (LayoutItem[]) this.source;
                SpacingSpec spacing = (SpacingSpec) this.holder;
                int[] positions = (int[]) this.payload;
                int idx = 0;

                for (LayoutItem task : items) {
                    // positions needs at least items.length entries. Items are placed in array
                    // order, each with positions[idx] as its main-axis coordinate.
                    int pos = positions[idx];
                    task.measuredSize();
                    int crossAxisSize = this.offset;
                    // The free cross-axis space is offset minus the item size. With offset 100 and
                    // a size of 40, align receives 0 and 60.
                    int offset = spacing.crossAlignment.align(0, crossAxisSize - task.size);

                    LayoutScope.place(scope, task, pos, offset);
                    idx++;
                }
                return unit;
            }
            case 3 -> {
                ScopeCheck scopeCheck = (ScopeCheck) arg;
                FocusModifierNode focusNode = (FocusModifierNode) this.source;
                Bounds focusBounds = (Bounds) this.holder;
                int delta = this.offset;

                boolean handled = FocusHelper.searchInDirection(
                        delta,
                        (FocusRequest) this.payload,
                        focusNode,
                        focusBounds
                );
                Boolean result = handled;
                return handled || !scopeCheck.hasMoreContent() ? result : measureResult;
            }
            default -> {
                LayoutScope scope = (LayoutScope) arg;
                LayoutItem task = (LayoutItem) this.payload;
                FormatHolder holder = (FormatHolder) this.source;
                PlaceState state = (PlaceState) this.holder;

                int index = state.index;
                Arranger arranger = state.arranger;
                Alignment alignment = state.alignment;

                MeasureResult result = (MeasureResult) state.measure.invoke();
                if (result != null) {
                    bounds = result.value;
                    measureResult = bounds;
                }

                // Unlike case 0, this branch never reads layout direction. It also passes
                // task.size to update where case 0 passes task.constraints.
                boolean rtl = false;
                Bounds computed = MeasureHelper.computeBounds(holder, index, alignment, bounds, rtl, task.constraints);
                arranger.update(Orientation.Vertical, computed, this.offset, task.size);

                int height = Math.round(-arranger.offsetAnim.getFloatValue());
                LayoutScope.placeRelative(scope, task, 0, height);
                return unit;
            }
        }
    }

    /**
     * Maps holder to source, itemHolder to holder and item to payload, and fits the placing
     * branches, which cast payload to LayoutItem.
     */
    public LayoutLambda(FormatHolder holder, ItemHolder itemHolder, LayoutItem item, int offset, int caseIndex) {
        this.source = holder;
        this.holder = itemHolder;
        this.payload = item;
        this.offset = offset;
        this.caseIndex = caseIndex;
        super(1);
    }

    /**
     * Case 2's int[] positions can only come through this constructor, because the other one types
     * payload as LayoutItem.
     */
    public LayoutLambda(Object source, Object holder, int offset, Serializable payload, int caseIndex) {
        this.source = source;
        this.holder = holder;
        this.offset = offset;
        this.payload = payload;
        this.caseIndex = caseIndex;
        super(1);
    }
}
