/*
 * Runs a measure block for a subcomposition, first copying the measuring scope's layout direction,
 * density and font scale into the subcomposition's scope, then wrapping the block's result with
 * the state and the slot index read afterwards.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurePolicy2 extends NamedMeasurePolicy {

    public final Function2 measureBlock;
    public final SubcompositionState node;

    public LayoutMeasurePolicy2(SubcompositionState subcompositionState, Function2 function2, String str) {
        super(str);
        this.node = subcompositionState;
        this.measureBlock = function2;
    }

    @Override
    public final ContentSource measure(FormatHolder x, List list, long constraints) {
        SubcompositionState state = this.node;
        SubcomposeScope scope = state.scope;
        scope.layoutDirection = x.getLayoutDirection();
        scope.density = x.getDensity();
        scope.fontScale = x.getFontScale();
        boolean lookingAhead = x.isLookingAhead();
        Function2 function2 = this.measureBlock;
        // Looking ahead, or a root with no lookahead root, uses the main scope and slotIndex;
        // otherwise the pass uses lookaheadScope and lookaheadSlotIndex.
        if (lookingAhead || state.root.lookaheadRoot == null) {
            // Zeroed before the block so the index read back afterwards reflects only this pass.
            state.slotIndex = 0;
            ContentSource result = (ContentSource) function2.invoke(scope, new ConstraintsBox(constraints));
            int index = state.slotIndex;
            // The last argument, 1 here and 0 below, records which of the two paths built the
            // result.
            return new MeasureResultWrapper(result, state, index, result, 1);
        }
        state.lookaheadSlotIndex = 0;
        ContentSource lookaheadResult = (ContentSource) function2.invoke(state.lookaheadScope, new ConstraintsBox(constraints));
        int lookaheadIndex = state.lookaheadSlotIndex;
        return new MeasureResultWrapper(lookaheadResult, state, lookaheadIndex, lookaheadResult, 0);
    }
}
