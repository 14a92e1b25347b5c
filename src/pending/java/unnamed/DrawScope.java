/*
 * Drawing scope that forwards unit conversions, measurements and draw primitives to one owned
 * CanvasDrawScope, and adds node traversal. drawNodeWithState points the shared draw context at a
 * given canvas, density, direction, size and layer. It then runs a DrawNode against this scope and
 * restores the previous values, so nested calls leave the outer state intact. drawNodes, called
 * while currentNode is set, finds the draw-capable nodes below it and draws each through the
 * owner's shared scope, or else draws the coordinator. The paint helpers build an edge rectangle
 * from an offset and a size.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

public final class DrawScope implements DrawScopeApi {
    /**
     * Node whose draw is in progress; it is set only for the span of drawNodeWithState and read by
     * drawNodes, which fails if it is null.
     */
    public DrawNode currentNode;
    public final CanvasDrawScope canvasDrawScope = new CanvasDrawScope();

    @Override // unnamed.DrawScopeApi
    public final long dpToSp(float value) {
        return this.canvasDrawScope.dpToSp(value);
    }

    @Override // unnamed.DrawScopeApi
    public final float pxIntToDp(int value) {
        return this.canvasDrawScope.pxIntToDp(value);
    }

    @Override // unnamed.DrawScopeApi
    public final float pxToDp(float value) {
        // Divides by density, so at density 2, 30 px gives 15 dp; dpToPx below multiplies instead.
        return value / this.canvasDrawScope.getDensity();
    }

    @Override // unnamed.DrawScopeApi
    public final float getFontScale() {
        return this.canvasDrawScope.getFontScale();
    }

    @Override // unnamed.DrawScopeApi
    public final float dpToPx(float value) {
        return this.canvasDrawScope.getDensity() * value;
    }

    @Override // unnamed.DrawScopeApi
    public final DrawContext getDrawContext() {
        return this.canvasDrawScope.drawContext;
    }

    @Override // unnamed.DrawScopeApi
    public final float getDensity() {
        return this.canvasDrawScope.getDensity();
    }

    @Override // unnamed.DrawScopeApi
    public final long getSize() {
        return this.canvasDrawScope.getSize();
    }

    @Override // unnamed.DrawScopeApi
    public final int roundDpToPx(float value) {
        return this.canvasDrawScope.roundDpToPx(value);
    }

    public final void drawArcPaint(UiHelpers brush, long topLeft, long size, long cornerRadius, float alpha, LazyLayoutKt paint) {
        CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
        CanvasOps canvas = canvasDrawScope.drawParams.canvas;
        // The rectangle runs from topLeft to topLeft plus size: topLeft (10, 20) with size (100,
        // 50) gives left 10, top 20, right 110, bottom 70, and cornerRadius supplies the two extra
        // radii.
        float left = OffsetUtils.getX(topLeft);
        float top = OffsetUtils.getY(topLeft);
        float x = OffsetUtils.getX(topLeft);
        float right = SizeUtils.getWidth(size) + x;
        float y = OffsetUtils.getY(topLeft);
        canvas.drawArc(left, top, right, SizeUtils.getHeight(size) + y, CornerRadii.getX(cornerRadius), CornerRadii.getY(cornerRadius), canvasDrawScope.configurePaint(brush, paint, alpha, null, 3, 1));
    }

    public final void drawNodeWithState(CanvasOps canvasOps, long parentNode, LayoutNode childNode, DrawNode drawNode, DrawLayer density) {
        // The previous currentNode and every context value are captured first, so a nested call
        // for a child node can restore this level afterwards.
        DrawNode prev = this.currentNode;
        this.currentNode = drawNode;
        LayoutDirection2 layoutDirection = childNode.item.layoutDirection;
        CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
        DrawContext drawContext = canvasDrawScope.drawContext;
        DrawParams drawParams = ((CanvasDrawScope) drawContext.drawScope).drawParams;
        DensityValues previousDensity = drawParams.density;
        LayoutDirection2 previousDirection = drawParams.layoutDirection;
        CanvasOps previousCanvas = drawContext.getCanvas();
        DrawContext context = canvasDrawScope.drawContext;
        long previousSize = context.getSize();
        DrawLayer previousLayer = (DrawLayer) context.layer;
        // Note the roles: childNode becomes the density, parentNode the size and density the
        // layer, alongside the canvas and direction.
        context.setDensity(childNode);
        context.setLayoutDirection(layoutDirection);
        context.setCanvas(canvasOps);
        context.setSize(parentNode);
        context.layer = density;
        // Canvas save is paired with restore in finally, so clips or transforms applied by the
        // node's draw do not leak, and the context is put back even if draw throws.
        canvasOps.save();
        try {
            drawNode.draw(this);
        } finally {
            canvasOps.restore();
            context.setDensity(previousDensity);
            context.setLayoutDirection(previousDirection);
            context.setCanvas(previousCanvas);
            context.setSize(previousSize);
            context.layer = previousLayer;
        }
        // currentNode is put back after the finally block, which lets an outer drawNodes continue
        // from its own node.
        this.currentNode = prev;
    }

    public final void drawRectPaint(UiHelpers brush, long topLeft, long size, float alpha, LazyLayoutKt paint) {
        CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
        CanvasOps canvas = canvasDrawScope.drawParams.canvas;
        float left = OffsetUtils.getX(topLeft);
        float top = OffsetUtils.getY(topLeft);
        float x = OffsetUtils.getX(topLeft);
        float right = SizeUtils.getWidth(size) + x;
        float y = OffsetUtils.getY(topLeft);
        // Same edge arithmetic as drawArcPaint, without radii.
        canvas.drawRect(left, top, right, SizeUtils.getHeight(size) + y, canvasDrawScope.configurePaint(brush, paint, alpha, null, 3, 1));
    }

    public final void drawNodes() {
        CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
        CanvasOps canvas = canvasDrawScope.drawContext.getCanvas();
        DrawNode drawNode = this.currentNode;
        drawNode.getClass();
        Node ownerNode = (Node) drawNode;
        // The search starts below this node in its own chain, never at the node itself.
        Node current = ownerNode.node.child;
        // Find the next draw node below this one, stopping at a layout node
        found: {
            // If aggregateKindSet lacks bit 4, the walk is skipped. During the walk, a node with
            // bit 2 ends the search with no result, and the first node with bit 4 is the result.
            if (current != null && (current.aggregateKindSet & 4) != 0) {
                for (; current != null; current = current.child) {
                    int kindSet = current.kindSet;
                    if ((kindSet & 2) != 0) {
                        break;
                    }
                    if ((kindSet & 4) != 0) {
                        break found;
                    }
                }
            }
            current = null;
        }
        if (current != null) {
            MutableVector stack = null;
            // A DrawNode is drawn and the next node comes from the stack; an AggregateNode
            // carrying bit 4 is expanded into those of its delegates that carry bit 4.
            while (current != null) {
                if (current instanceof DrawNode) {
                    DrawNode childDrawNode = (DrawNode) current;
                    // Each child draws into the current canvas and layer with its coordinator's
                    // measured size, through the owner's shared DrawScope, which nests via
                    // drawNodeWithState.
                    DrawLayer layer = (DrawLayer) canvasDrawScope.drawContext.layer;
                    LayoutNode layout = CollectionUtils.requireCoordinator(childDrawNode, 4);
                    long size = DelayHelper.toSize(layout.measuredSize);
                    MeasuredItem item = layout.item;
                    item.getClass();
                    ((AndroidComposeView) OwnerLookup.requireOwner(item)).getSharedDrawScope().drawNodeWithState(canvas, size, layout, childDrawNode, layer);
                } else if ((current.kindSet & 4) != 0 && current instanceof AggregateNode) {
                    Node delegate = ((AggregateNode) current).delegate;
                    // Exactly one matching delegate becomes current directly, with no allocation.
                    // With two or more, the first is moved onto a lazily created 16-slot stack
                    // along with every later one, and current is cleared so the next node is
                    // popped.
                    int count = 0;
                    for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 4) != 0) {
                            if (++count == 1) {
                                current = delegate;
                            } else {
                                if (stack == null) {
                                    stack = new MutableVector<>(new Node[16], 0);
                                }
                                if (current != null) {
                                    stack.add(current);
                                    current = null;
                                }
                                stack.add(delegate);
                            }
                        }
                    }
                    if (count == 1) {
                        continue;
                    }
                }
                // This is reached after a drawn node, after an aggregate with zero or several
                // matches, or after any other node; the loop ends when popNode yields null.
                current = CollectionUtils.popNode(stack);
            }
            return;
        }
        // With no draw node below, the coordinator for this node draws instead; when this node is
        // that coordinator's tail, its wrapped coordinator draws, and it must be non-null.
        LayoutNode layoutNode = CollectionUtils.requireCoordinator(drawNode, 4);
        if (layoutNode.getTail() == ownerNode.node) {
            layoutNode = layoutNode.wrapped;
            layoutNode.getClass();
        }
        layoutNode.draw(canvas, (DrawLayer) canvasDrawScope.drawContext.layer);
    }

    @Override // unnamed.DrawScopeApi
    public final long dpSizeToSize(long value) {
        return this.canvasDrawScope.dpSizeToSize(value);
    }

    @Override // unnamed.DrawScopeApi
    public final float spToDp(long value) {
        return this.canvasDrawScope.spToDp(value);
    }

    @Override // unnamed.DrawScopeApi
    public final long pxToSp(float value) {
        return this.canvasDrawScope.pxToSp(value);
    }

    @Override // unnamed.DrawScopeApi
    public final void drawRect(long color, long topLeft, long size, LazyLayoutKt paint, int blendMode) {
        this.canvasDrawScope.drawRect(color, topLeft, size, paint, blendMode);
    }

    @Override // unnamed.DrawScopeApi
    public final long sizeToDpSize(long value) {
        return this.canvasDrawScope.sizeToDpSize(value);
    }

    @Override // unnamed.DrawScopeApi
    public final float spToPx(long value) {
        return this.canvasDrawScope.spToPx(value);
    }

    @Override // unnamed.DrawScopeApi
    public final LayoutDirection2 getLayoutDirection() {
        // The value is read straight from drawParams, so inside drawNodeWithState it reflects the
        // direction set there.
        return this.canvasDrawScope.drawParams.layoutDirection;
    }

    @Override // unnamed.DrawScopeApi
    public final void drawImage(ImageData image, UiHelpers brush, float alpha, LazyLayoutKt style, int blendMode) {
        this.canvasDrawScope.drawImage(image, brush, alpha, style, blendMode);
    }

    @Override // unnamed.DrawScopeApi
    public final void drawRoundRect(long color, long topLeft, long size, long radius, LazyLayoutKt style) {
        this.canvasDrawScope.drawRoundRect(color, topLeft, size, radius, style);
    }

    @Override // unnamed.DrawScopeApi
    public final void drawCircle(long color, float radius, long center, LazyLayoutKt style) {
        this.canvasDrawScope.drawCircle(color, radius, center, style);
    }

    @Override // unnamed.DrawScopeApi
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, LazyLayoutKt style) {
        this.canvasDrawScope.drawArc(color, startAngle, sweepAngle, topLeft, size, style);
    }

    @Override // unnamed.DrawScopeApi
    public final void drawPathWithAlpha(PathSource path, long first, long second, long third, float alpha, PathStyle style, int blendMode) {
        this.canvasDrawScope.drawPathWithAlpha(path, first, second, third, alpha, style, blendMode);
    }

    @Override // unnamed.DrawScopeApi
    public final void drawImageAt(ImageData image, long offset, LazyLayoutKt style) {
        this.canvasDrawScope.drawImageAt(image, offset, style);
    }

    @Override // unnamed.DrawScopeApi
    public final long getCenter() {
        return this.canvasDrawScope.getCenter();
    }
}
