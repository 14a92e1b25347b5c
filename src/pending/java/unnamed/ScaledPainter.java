/*
 * Painter that reports the wrapped renderable's pixel size as its intrinsic size and draws it
 * stretched to fill the canvas.
 */
package unnamed;

public final class ScaledPainter extends Painter {
    public final Renderable renderable;

    public ScaledPainter(Renderable renderable) {
        this.renderable = renderable;
    }

    @Override
    public final long getIntrinsicSize() {
        Renderable renderable = this.renderable;
        int intrinsicHeight = renderable.getHeight();
        // A non-positive dimension becomes NaN instead of a size.
        float first = intrinsicHeight > 0 ? intrinsicHeight : Float.NaN;
        int intrinsicWidth = renderable.getWidth();
        return JsonBuilderExt.packSize(intrinsicWidth > 0 ? intrinsicWidth : Float.NaN, first);
    }

    @Override
    public final void drawWithScale(DrawScope drawScope) {
        CanvasDrawScope canvas = drawScope.canvas;
        Renderable renderable = this.renderable;
        int intrinsicHeight = renderable.getHeight();
        int intrinsicWidth = renderable.getWidth();
        // Scale factors are canvas size divided by intrinsic size, or 1 when that side has no
        // size: a 200 by 100 canvas and a 50 by 50 renderable give 4 horizontally and 2
        // vertically.
        float width = intrinsicWidth > 0 ? SizeOps.getWidth(canvas.getSize()) / intrinsicWidth : 1.0f;
        float height = intrinsicHeight > 0 ? SizeOps.getHeight(canvas.getSize()) / intrinsicHeight : 1.0f;
        TextBoundaryHelper drawContext = canvas.drawContext;
        long saveState = drawContext.saveState();
        drawContext.getCanvas().save();
        try {
            ((MatrixTransform) drawContext.transform).scale(width, height, 0L);
            renderable.draw(CanvasAdapter.wrap(canvas.drawContext.getCanvas()));
            // State is restored on both success and failure, so the scale never carries over into
            // later drawing.
            ComposeRememberHelper.restoreState(drawContext, saveState);
        } catch (Throwable th) {
            ComposeRememberHelper.restoreState(drawContext, saveState);
            throw th;
        }
    }
}
