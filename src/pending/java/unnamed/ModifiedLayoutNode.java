/*
 * Layout coordinator for a node that measures and places its children through the node's layout
 * policy. Hit testing and drawing walk the node's child vector: hits go from the last child to the
 * first and drawing goes from the first child to the last. Intrinsic sizes are obtained from the
 * scope target's measure policy. An optional delegate coordinator, created up front when the node
 * has modifier info or later by ensureDelegate, takes over alignment-line queries when present.
 * The shared BOUNDS_PAINT draws a one-pixel black outline whenever the scope reports that layout
 * bounds should be shown.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

public final class ModifiedLayoutNode extends LayoutCoordinator {
    public static final PaintWrapper BOUNDS_PAINT;
    public final MeasureNode measureNode;
    public DelegateNodeCoordinator delegate;

    static {
        // Built once in the static block and shared by every instance, so a change here affects
        // all bounds drawing.
        PaintWrapper wrapper = ResultUtils.createPaintWrapper();
        wrapper.setColor(ColorOps.BLACK);
        wrapper.paint.setStrokeWidth(1.0f);
        wrapper.setStyle(1);
        BOUNDS_PAINT = wrapper;
    }

    /**
     * The measure node starts with zero flags and points back at this coordinator; the delegate
     * exists from the start only when the modifier carries modifier info.
     */
    public ModifiedLayoutNode(FocusTarget layoutModifier) {
        super(layoutModifier);
        MeasureNode measureNode = new MeasureNode();
        measureNode.flags = 0;
        this.measureNode = measureNode;
        this.measureNode.owner = this;
        DelegateNodeCoordinator delegateNodeCoordinator = null;
        if (layoutModifier.modifierInfo != null) {
            delegateNodeCoordinator = new DelegateNodeCoordinator(this);
        }
        this.delegate = delegateNodeCoordinator;
    }

    @Override
    public void ensureDelegate() {
        if (this.delegate == null) {
            this.delegate = new DelegateNodeCoordinator(this);
        }
    }

    @Override
    public final BaseDelegateCoordinator getDelegate() {
        return this.delegate;
    }

    @Override
    public final ModifierNode getMeasureNode() {
        return this.measureNode;
    }

    /**
     * Source type 10 always tests, and other types are skipped when the node's modifier binder is
     * clearing. A pointer that fails the position or filter check can still count as a hit for
     * touch events when its distance to the measured bounds is finite; in that case the child walk
     * runs with inLayer turned off.
     */
    @Override
    public void hitTestChild(RequestBodyFactory hitTestSource, long pointerPosition, ResultHolder hitTestResult, boolean isTouchEvent, boolean isInLayer) {
        boolean hitInMinimumTouchTarget = false;
        boolean inLayer = isInLayer;
        FocusTarget focusTarget = this.focusTarget;
        boolean shouldHitTest;
        switch (hitTestSource.type) {
            case 10:
                shouldHitTest = true;
                break;
            default:
                ModifierBinder modifierBinder = focusTarget.modifierBinder();
                shouldHitTest = !(modifierBinder != null && modifierBinder.isClearing);
                break;
        }
        if (shouldHitTest) {
            if (GeometryUtils.isValidPosition(pointerPosition)
                    && (this.pointerFilter == null || !this.filterEnabled || this.pointerFilter.accepts(pointerPosition))) {
                hitInMinimumTouchTarget = true;
            } else if (isTouchEvent) {
                float distance = measureDistance(pointerPosition, measureCoordinate());
                if (!Float.isInfinite(distance) && !Float.isNaN(distance)) {
                    inLayer = false;
                    hitInMinimumTouchTarget = true;
                }
            }
        }
        if (hitInMinimumTouchTarget) {
            // The result's depth is saved here and restored after the loop, so changes made while
            // visiting children never leak to the caller.
            int savedDepth = hitTestResult.depth;
            MutableVector children = focusTarget.childrenVector();
            int size = children.getSize();
            if (size > 0) {
                Object[] content = children.getContent();
                // Children are visited from last to first, which is the reverse of the drawing
                // order.
                int index = size - 1;
                do {
                    FocusTarget child = (FocusTarget) content[index];
                    if (child.isAttached()) {
                        switch (hitTestSource.type) {
                            case 10:
                                child.hitTest(pointerPosition, hitTestResult, isTouchEvent, inLayer);
                                break;
                            default:
                                // For non-10 sources, the pointer is converted into the child's
                                // coordinates and the child's children are tested with the
                                // semantics source and the touch flag set to true.
                                long childPosition = child.coordinator.layoutNode.fromParentPosition(pointerPosition);
                                child.coordinator.layoutNode.hitTestChildren(
                                        LayoutCoordinator.SEMANTICS_SOURCE,
                                        childPosition,
                                        hitTestResult,
                                        true,
                                        inLayer
                                );
                                break;
                        }
                        long range = hitTestResult.range();
                        // The packed range holds a float in its upper 32 bits and an int in its
                        // lower 32 bits. When the float is negative and the int is non-zero, the
                        // walk stops unless the result is full; when it is full, depth is set just
                        // below maxDepth and the walk continues.
                        if (Float.intBitsToFloat((int) (range >> 32)) < 0.0f && ((int) (range & 0xffffffffL)) != 0) {
                            if (!hitTestResult.isFull) {
                                break;
                            }
                            hitTestResult.depth = hitTestResult.maxDepth - 1;
                        }
                    }
                } while (--index >= 0);
            }
            hitTestResult.depth = savedDepth;
        }
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        ScopeTarget modifiable = this.focusTarget.getScopeTarget();
        LayoutMeasurePolicy layoutMeasurePolicy = modifiable.policy();
        FocusTarget layoutModifierNode = (FocusTarget) modifiable.target;
        return layoutMeasurePolicy.maxIntrinsicHeight(layoutModifierNode.coordinator.layoutNode, layoutModifierNode.childMeasurables(), width);
    }

    @Override
    public void drawChildren(CanvasOps canvas, DrawLayer graphicsLayer) {
        FocusTarget focusTarget = this.focusTarget;
        ScopeInfo localScope = LayoutScopes.scopeOf(focusTarget);
        MutableVector children = focusTarget.childrenVector();
        int size = children.getSize();
        if (size > 0) {
            Object[] content = children.getContent();
            int i = 0;
            do {
                FocusTarget child = (FocusTarget) content[i];
                if (child.isAttached()) {
                    child.draw(canvas, graphicsLayer);
                }
            } while (++i < size);
        }
        // The scope is cast to HostFragment, so it must be one for this call to succeed.
        if (((HostFragment) localScope).getShowLayoutBounds()) {
            drawBounds(canvas, BOUNDS_PAINT);
        }
    }

    @Override
    public int minIntrinsicHeight(int width) {
        ScopeTarget modifiable = this.focusTarget.getScopeTarget();
        LayoutMeasurePolicy layoutMeasurePolicy = modifiable.policy();
        FocusTarget layoutModifierNode = (FocusTarget) modifiable.target;
        return layoutMeasurePolicy.minIntrinsicHeight(layoutModifierNode.coordinator.layoutNode, layoutModifierNode.childMeasurables(), width);
    }

    @Override
    public void placeAt(long position, float zIndex, ChannelCallback layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        if (this.isPlaced) {
            return;
        }
        invalidateLayer();
        this.focusTarget.layoutState.measureDelegate.updateAlignment();
    }

    @Override
    public int calculateAlignmentLine(AlignmentKey line) {
        DelegateNodeCoordinator delegate = this.delegate;
        if (delegate != null) {
            return delegate.calculateAlignmentLine(line);
        }
        MeasureDelegate measureDelegate = this.focusTarget.layoutState.measureDelegate;
        PassState measurePassDelegate = measureDelegate.pass;
        int mode = measurePassDelegate.mode;
        AlignmentState alignmentState = measureDelegate.alignmentState;
        if (mode == 1) {
            alignmentState.usedByParent = true;
            if (alignmentState.pending) {
                measurePassDelegate.measured = true;
                measurePassDelegate.placed = true;
            }
        } else {
            alignmentState.lookahead = true;
        }
        measureDelegate.current().markAlignment = true;
        measureDelegate.measurePass();
        measureDelegate.current().markAlignment = false;
        Integer value = (Integer) alignmentState.lines.get(line);
        if (value != null) {
            int firstBaseline = value.intValue();
            return firstBaseline;
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public int minIntrinsicWidth(int height) {
        ScopeTarget modifiable = this.focusTarget.getScopeTarget();
        LayoutMeasurePolicy layoutMeasurePolicy = modifiable.policy();
        FocusTarget layoutModifierNode = (FocusTarget) modifiable.target;
        return layoutMeasurePolicy.minIntrinsicWidth(layoutModifierNode.coordinator.layoutNode, layoutModifierNode.childMeasurables(), height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        ScopeTarget modifiable = this.focusTarget.getScopeTarget();
        LayoutMeasurePolicy layoutMeasurePolicy = modifiable.policy();
        FocusTarget layoutModifierNode = (FocusTarget) modifiable.target;
        return layoutMeasurePolicy.maxIntrinsicWidth(layoutModifierNode.coordinator.layoutNode, layoutModifierNode.childMeasurables(), height);
    }

    @Override
    public MeasuredNode measure(long constraints) {
        measureSelf(constraints);
        FocusTarget focusTarget = this.focusTarget;
        MutableVector children = focusTarget.measureChildren();
        int size = children.getSize();
        if (size > 0) {
            Object[] content = children.getContent();
            int i = 0;
            do {
                ((FocusTarget) content[i]).layoutState.measureDelegate.lookaheadState = 3;
            } while (++i < size);
        }
        setMeasureResult(focusTarget.layoutPolicy.measure(this, focusTarget.childMeasurables(), constraints));
        afterMeasure();
        return this;
    }
}
