/*
 * A draw modifier that paints a background colour and an optional painter. When the shape is the
 * ACTIVE marker it covers the whole bounds; otherwise it fills an outline built from the shape.
 * The outline is cached along with the size, layout direction and shape that produced it, and it
 * is reused while all three still match. On a miss, PainterBuilder computes a new outline inside
 * FocusUtils.observe. onReset clears the cache.
 */
package unnamed;

public final class PainterNode extends ModifierNode implements DrawModifier, ResettableModifier {
    public ShapeSpec shape;
    public long cachedSize;
    public LayoutDirection2 cachedLayoutDirection;
    public PainterParams cachedOutline;
    public ShapeSpec cachedShape;
    public UiHelpers painter;
    public long color;
    public float alpha;

    @Override
    public void draw(DrawScope drawScope) {
        DrawContext drawContext = drawScope.drawContext;
        if (this.shape == ActiveCheck.ACTIVE) {
            if (!ColorOps.isSet(this.color, ColorOps.UNSET)) {
                DrawContext.drawRect$default(drawScope, this.color, 0L, 0L, 126);
            }
            UiHelpers painter = this.painter;
            if (painter != null) {
                DrawContext.drawPainter$default(drawScope, painter, 0L, 0L, this.alpha, null, 118);
            }
        } else {
            // The builder has no return value, so it hands back the outline it computes through
            // objectRef.
            ObjectRef objectRef = new ObjectRef();
            // The cache is used only when all three match: an equal size, the same layout
            // direction and an equal shape.
            if (SizeOps.areEqual(drawContext.size(), this.cachedSize) && drawScope.getLayoutDirection() == this.cachedLayoutDirection && CollectionUtils.areEqual(this.cachedShape, this.shape)) {
                PainterParams providedValue = this.cachedOutline;
                providedValue.getClass();
                objectRef.value = providedValue;
            } else {
                PainterBuilder execute = new PainterBuilder(objectRef, this, drawScope, 0);
                FocusUtils.observe(this, execute);
            }
            // All four cache fields are written on every draw, so the next call is compared
            // against this frame.
            this.cachedOutline = (PainterParams) objectRef.value;
            this.cachedSize = drawContext.size();
            this.cachedLayoutDirection = drawScope.getLayoutDirection();
            this.cachedShape = this.shape;
            Object value = objectRef.value;
            // The outline must be set by this point; getClass throws a NullPointerException if it
            // is not.
            value.getClass();
            PainterParams outline = (PainterParams) value;
            if (!ColorOps.isSet(this.color, ColorOps.UNSET)) {
                long col = this.color;
                // There are three kinds of outline: rectangle, rounded rectangle and path. Any
                // other kind reaches failUnreachable and returns before the painter is drawn or
                // flush is called.
                if (outline instanceof RectParams) {
                    Event area = ((RectParams) outline).area;
                    drawScope.drawRect(col, ListFactory.offset(area.left, area.top), ScopeProvider.size(area.getWidth(), area.getHeight()), DrawStyle.FILL, 3);
                } else if (outline instanceof RoundRectParams) {
                    RoundRectParams roundRectParams = (RoundRectParams) outline;
                    PathWrapper perPixelPath = roundRectParams.path;
                    if (perPixelPath != null) {
                        drawScope.drawPath(perPixelPath, col, DrawStyle.FILL);
                    } else {
                        RoundRect roundRect = roundRectParams.roundRect;
                        // Only the bottom-left corner's x radius is used, and it is applied to
                        // both axes of every corner; the precomputed path is the only route that
                        // draws any other corner shape.
                        float radius = CornerRadii.radiusX(roundRect.bottomLeft);
                        drawScope.drawRoundRect(col, ListFactory.offset(roundRect.left, roundRect.top), ScopeProvider.size(roundRect.getWidth(), roundRect.getHeight()), UiHelpers.packFloats(radius, radius), DrawStyle.FILL);
                    }
                } else {
                    if (!(outline instanceof PathParams)) {
                        ComposeAssert.failUnreachable();
                        return;
                    }
                    drawScope.drawPath(((PathParams) outline).path, col, DrawStyle.FILL);
                }
            }
            UiHelpers painter2 = this.painter;
            if (painter2 != null) {
                UiHelpers2.drawPathOrImage$default(drawScope, outline, painter2, this.alpha, null, 56);
            }
        }
        drawScope.flush();
    }

    @Override
    public void onReset() {
        // All four cache fields are reset together, so they never describe an outline that is
        // partly stale; the next draw stores fresh values in each.
        this.cachedSize = 9205357640488583168L;
        this.cachedLayoutDirection = null;
        this.cachedOutline = null;
        this.cachedShape = null;
        FocusUtils.invalidate(this);
    }
}
